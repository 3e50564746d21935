// Stand-in for the Aliyun player's InfoCode (com.aliyun.player.bean), written for this app; the Aliyun video
// player is a renderer/device that is not rebuilt here, and this is a plain stand-in for it.
package com.aliyun.player.bean;

/**
 * Only one code here; Aliyun's InfoCode has many more.
 */
public enum InfoCode {
    /** extra value: the play position in milliseconds. */
    CurrentPosition
}
