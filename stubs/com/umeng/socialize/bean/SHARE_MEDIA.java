// Stand-in for Umeng's share targets (only the ones the app shares to).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
