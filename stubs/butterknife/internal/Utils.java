// Stand-in for butterknife.internal.Utils: the lookups used by the generated _ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view " + idName(source, id) + " for " + who + " was not found");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + idName(view, id) + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName(), e);
        }
    }

    static String idName(View view, int id) {
        try {
            return "'" + view.getResources().getResourceEntryName(id) + "' (0x" + Integer.toHexString(id) + ")";
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }
}
