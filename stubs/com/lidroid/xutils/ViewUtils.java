// Stand-in for xUtils 2 ViewUtils: inject(Activity) binds fields and handlers marked with xUtils'
// view annotations. No class of this project carries such an annotation, so there is nothing to bind.
package com.lidroid.xutils;

import android.app.Activity;

public class ViewUtils {

    public static void inject(Activity activity) {
    }
}
