// Stand-in for the Aliyun player's InfoBean (com.aliyun.player.bean), written for this app; the Aliyun video
// player is a renderer/device that is not rebuilt here, and this is a plain stand-in for it.
package com.aliyun.player.bean;

public class InfoBean {

    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
