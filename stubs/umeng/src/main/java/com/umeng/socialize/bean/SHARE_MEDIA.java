// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), written for this app; Umeng share is a
// service that is not rebuilt here, and this is a plain stand-in for it. The platforms the app lists.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The name shown on the share board. */
    public String getLabel() {
        return label;
    }
}
