// Stand-in for the resources of EaseUI: its strings are the app's own resources.
package com.hyphenate.easeui;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ease_default_avatar = com.landavel.sungufengji.R.drawable.ease_default_avatar;
    }

    public static final class string {
        private string() {
        }

        public static final int Cant_chat_with_yourself = com.landavel.sungufengji.R.string.Cant_chat_with_yourself;
    }
}
