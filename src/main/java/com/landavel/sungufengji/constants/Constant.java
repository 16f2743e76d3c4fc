package com.landavel.sungufengji.constants;

import android.graphics.Color;

/**
 * App-wide session and display state shared by the old-stack screens. Login fills the account
 * fields; MainActivity fills the theme fields from the server's tab data.
 */
public class Constant {
    // 登录状态
    public static boolean isLogin = false;
    public static boolean isWXlogin = false;
    public static String uid = "";
    public static String ticket = "";
    public static String openid = "";
    public static String union_id = "";
    public static String sex = "";
    public static String province = "";
    public static String city = "";
    /**
     * Set once the pay password has been set up.
     */
    public static boolean hasUserSecurity = false;

    // 店铺
    public static String StoreId = "";
    public static String physical_id = "";
    /**
     * 1 when the store runs gift (礼包) membership.
     */
    public static int is_gift = 0;
    /**
     * 1 when the user is a member of the store.
     */
    public static int is_member = 0;
    /**
     * Custom names that replace "分销" / "分销商" in the distribution screens; may be null or "null".
     */
    public static String DIY_FX_NAME = null;
    public static String DIY_FX_SELLER_NAME = null;

    // 主题
    /**
     * Theme colour as "#RRGGBB", from the server's tab data.
     */
    public static String themeColor = "#E4393C";
    /**
     * "0": main-colour title bar with white text; anything else: white bar with black text.
     */
    public static String navigatorBarType = "0";
    /**
     * True once the window is drawn under a translucent status bar.
     */
    public static boolean canTransparent = false;
    /**
     * Screen width in px, set at application start.
     */
    public static int width = 1080;

    // 定位
    public static double latitude = 0;
    public static double lontitude = 0;

    // 支付完成后打开的结果页
    public static String payReturnUrl = "";

    /**
     * Intent extra key for a group live-code label.
     */
    public static final String label = "label";
    /**
     * Request code for the map screen.
     */
    public static final int MAP_REQUEST_CODE = 1001;

    /**
     * The theme colour as a colour int; the default red when themeColor is not a colour.
     */
    public static int getMaincolor() {
        try {
            return Color.parseColor(themeColor);
        } catch (Exception e) {
            return Color.parseColor("#E4393C");
        }
    }

    /**
     * Tab indexes of AllOrderActivity.
     */
    public static class Order {
        public static final int all = 0;
        public static final int daifukuan = 1;
        public static final int daifahuo = 2;
        public static final int yifahuo = 3;
        public static final int yiwancheng = 4;
    }
}
