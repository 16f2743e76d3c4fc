package com.landavel.sungufengji.constants;

/**
 * Request code of the last picture request (gallery or camera), set before the request starts.
 */
public class SelectPictureConstant {
    public static int REQUEST_CODE = 0;
}
