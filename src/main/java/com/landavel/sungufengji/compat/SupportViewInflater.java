package com.landavel.sungufengji.compat;

import android.content.Context;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * View inflater for activities built on the OLD support library (android.support.v7.app.AppCompatActivity).
 *
 * <p>The app merges the support library's and androidx's resources in one aapt run, and both define the
 * same layout names (abc_screen_simple, abc_action_menu_item_layout, design_* ...). androidx wins, so those
 * layouts name androidx / material classes, which support code cannot use (it casts to
 * android.support.v7.widget.ContentFrameLayout etc.). Support themes name this class in
 * {@code viewInflaterClass}; it maps such class names back to their support-library twins.
 */
public class SupportViewInflater extends AppCompatViewInflater {

    private static final Map<String, Constructor<? extends View>> CACHE = new HashMap<>();
    private static final String[] DESIGN_PACKAGES = {
            "android.support.design.widget.", "android.support.design.internal.", "android.support.design.",
    };

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        String mapped = supportName(name);
        if (mapped == null) {
            return null; // not an androidx/material class: default inflation
        }
        try {
            Constructor<? extends View> c = constructor(context, mapped);
            return c == null ? null : c.newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + mapped + " for " + name, e);
        }
    }

    /** androidx / material class name -> support-library class name, or null. */
    static String supportName(String name) {
        if (name.startsWith("androidx.appcompat.")) {
            return "android.support.v7." + name.substring("androidx.appcompat.".length());
        }
        if (name.startsWith("androidx.recyclerview.widget.")) {
            return "android.support.v7.widget." + name.substring("androidx.recyclerview.widget.".length());
        }
        if (name.startsWith("androidx.cardview.widget.")) {
            return "android.support.v7.widget." + name.substring("androidx.cardview.widget.".length());
        }
        if (name.equals("androidx.coordinatorlayout.widget.CoordinatorLayout")) {
            return "android.support.design.widget.CoordinatorLayout";
        }
        if (name.startsWith("androidx.core.widget.")) {
            return "android.support.v4.widget." + name.substring("androidx.core.widget.".length());
        }
        if (name.startsWith("com.google.android.material.")) {
            String simple = name.substring(name.lastIndexOf('.') + 1);
            String sub = name.substring("com.google.android.material.".length());
            for (String pkg : DESIGN_PACKAGES) {
                String candidate = pkg.equals("android.support.design.") ? pkg + sub : pkg + simple;
                if (exists(candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    private static boolean exists(String className) {
        try {
            Class.forName(className, false, SupportViewInflater.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static Constructor<? extends View> constructor(Context context, String className)
            throws ReflectiveOperationException {
        synchronized (CACHE) {
            Constructor<? extends View> c = CACHE.get(className);
            if (c == null && !CACHE.containsKey(className)) {
                Class<?> cls;
                try {
                    cls = Class.forName(className, false, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    cls = null;
                }
                if (cls != null && View.class.isAssignableFrom(cls)) {
                    c = cls.asSubclass(View.class).getConstructor(Context.class, AttributeSet.class);
                    c.setAccessible(true);
                }
                CACHE.put(className, c);
            }
            return c;
        }
    }
}
