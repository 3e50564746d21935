// Stand-in for the Aliyun player's AliPlayer (com.aliyun.player), written for this app; the Aliyun video player
// is a renderer/device that is not rebuilt here, and this is a plain stand-in for it (see AliPlayerFactory).
package com.aliyun.player;

import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {

    /**
     * Only VidSts here.
     */
    void setDataSource(VidSts source);
}
