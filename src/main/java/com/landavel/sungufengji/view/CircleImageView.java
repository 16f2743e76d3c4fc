package com.landavel.sungufengji.view;

import android.content.Context;
import android.util.AttributeSet;

import com.landavel.sungufengji.utils.CircularImage;

/**
 * Round avatar image; the same view as {@link CircularImage}.
 */
public class CircleImageView extends CircularImage {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
