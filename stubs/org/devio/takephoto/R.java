// Stand-in for the takephoto library's resource ids: the app's own ids of the same name.
package org.devio.takephoto;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int image = com.landavel.sungufengji.R.id.image;
    }
}
