// Stand-in for the Aliyun player's IPlayer (com.aliyun.player), written for this app; the Aliyun video player is
// a renderer/device that is not rebuilt here, and this is a plain stand-in for it (see AliPlayerFactory).
package com.aliyun.player;

import com.aliyun.player.bean.InfoBean;

public interface IPlayer {

    /**
     * The real IPlayer also has an error state, which these constants omit.
     */
    int idle = 0;
    int initialized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    /** Start on its own once prepared. */
    void setAutoPlay(boolean autoPlay);

    /** Prepares the source set last; OnPreparedListener follows on the main thread. */
    void prepare();

    void start();

    void pause();

    /** Stops and forgets the position; prepare() again to play. */
    void stop();

    void seekTo(long position);

    /** In milliseconds; 0 until prepared. */
    long getDuration();

    void release();
}
