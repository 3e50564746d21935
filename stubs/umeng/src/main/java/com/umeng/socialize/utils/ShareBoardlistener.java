// Stand-in for Umeng share's ShareBoardlistener (com.umeng.socialize.utils), written for this app; Umeng share
// is a service that is not rebuilt here, and this is a plain stand-in for it.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    /** An entry of the board was picked; share_media is null for a button added with addButton. */
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
