package com.example.aiinformation.aliyunplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidSts;

/**
 * The video player of the course and knowledge-video screens: an AliPlayer with a control bar
 * (play / pause and the position). The screens set the source with setVidSts once they have STS
 * credentials, and hear the player through the listeners they set here. A vertical drag on the
 * left half of the view changes the screen brightness through OnScreenBrightnessListener.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /**
     * Only Blue exists; setTheme changes nothing for any other value.
     */
    public enum Theme {
        Blue
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    /**
     * brightness is always within 0-255, clamped before the call.
     */
    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    private AliPlayer mAliyunVodPlayer;
    private ControlView mControlView;
    /**
     * Mirrors the player's last reported state; only the state listener writes it, and the play
     * button and onStop decide from it.
     */
    private int mPlayerState = IPlayer.idle;
    /**
     * Set when onStop paused a playing video, so onResume plays it on.
     */
    private boolean mPausedByStop;

    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnInfoListener mOnInfoListener;
    private IPlayer.OnPreparedListener mOnPreparedListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;

    /**
     * Starts mid-range, 128 of 255, until the screen passes the real value through
     * setScreenBrightness.
     */
    private int mScreenBrightness = 128;
    /**
     * mDownBrightness and mDownY are taken on ACTION_DOWN so each drag is measured from where it
     * began, not summed move by move.
     */
    private int mDownBrightness;
    private float mDownY;
    private boolean mDragBrightness;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mControlView = new ControlView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlView, params);
        // The click switches the player first, then tells the listener the state as it stands.
        mControlView.getPlayStateBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayerState();
                if (mOnPlayStateBtnClickListener != null) {
                    mOnPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
                }
            }
        });
        // The control bar must exist before initPlayer, since the player callbacks write to it.
        initPlayer(context);
    }

    private void initPlayer(Context context) {
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);
        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // The only writer of mPlayerState; the button label follows it so the two never
                // disagree.
                mPlayerState = newState;
                mControlView.setPlaying(newState == IPlayer.started);
            }
        });
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // A new source starts at position 0 and shows its length once prepared; before
                // that getDuration is 0.
                mControlView.setVideoPosition(0);
                mControlView.setDuration(getDuration());
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
        mAliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onRenderingStart();
                }
            }
        });
        mAliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Only position events move the bar; every info event still reaches the screen's
                // listener.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    mControlView.setVideoPosition((int) infoBean.getExtraValue());
                }
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(infoBean);
                }
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
    }

    /**
     * Any other state, such as idle, stopped or error, ignores the click.
     */
    private void switchPlayerState() {
        if (mPlayerState == IPlayer.started) {
            mAliyunVodPlayer.pause();
        } else if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared
                || mPlayerState == IPlayer.completion) {
            mAliyunVodPlayer.start();
        }
    }

    /**
     * The knowledge-video screen is landscape only and asks for its mode here; this view has no
     * orientation switch to hide, so nothing changes.
     */
    public void setKnowledgeActivity(boolean knowledgeActivity) {
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    /**
     * The view listens to no player errors, so an expired STS token is never reported to this
     * listener.
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOnTimeExpiredErrorListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    /**
     * Every caller turns the cache off, and the player keeps none, so nothing is set up.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTheme(Theme theme) {
        if (theme == Theme.Blue) {
            mControlView.setThemeColor(Color.parseColor("#1E88E5"));
        }
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    /**
     * The brightness (0-255) now in force; the next drag starts from it.
     */
    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    /**
     * Plays this source, from its start, once prepared (if auto play is on).
     */
    public void setVidSts(VidSts vidSts) {
        // prepare comes after the source is set; the length is known only once prepared.
        mAliyunVodPlayer.setDataSource(vidSts);
        mAliyunVodPlayer.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    /**
     * Plays the current video again from its start.
     */
    public void rePlay() {
        // Seek before start so playback begins at 0, not where it stopped.
        mAliyunVodPlayer.seekTo(0);
        mAliyunVodPlayer.start();
    }

    /**
     * @param position in milliseconds
     */
    public void seekTo(int position) {
        // The bar moves at once, so it shows the target before the player's next position event.
        mAliyunVodPlayer.seekTo(position);
        mControlView.setVideoPosition(position);
    }

    /**
     * @return the length in milliseconds, 0 before the video is prepared
     */
    public int getDuration() {
        // The player reports a long; an int holds lengths up to about 24 days of milliseconds.
        return (int) mAliyunVodPlayer.getDuration();
    }

    /**
     * @return one of the IPlayer states (IPlayer.started 3, IPlayer.paused 4, ...)
     */
    public int getPlayerState() {
        return mPlayerState;
    }

    public AliPlayer getmAliyunVodPlayer() {
        return mAliyunVodPlayer;
    }

    public ControlView getControlView() {
        return mControlView;
    }

    public void onResume() {
        // Only a video that onStop paused is played on; one the user paused stays paused.
        if (mPausedByStop) {
            mPausedByStop = false;
            mAliyunVodPlayer.start();
        }
    }

    public void onStop() {
        // A video the user already paused is left alone and not marked.
        if (mPlayerState == IPlayer.started) {
            mPausedByStop = true;
            mAliyunVodPlayer.pause();
        }
    }

    public void onDestroy() {
        // Stop before release; no method of this view should be called after this.
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownBrightness = mScreenBrightness;
                // Only a press on the left half starts a brightness drag; the right half is
                // ignored.
                mDragBrightness = event.getX() < getWidth() / 2f;
                // Returning true on DOWN is needed to receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // getHeight() > 0 guards the division below.
                if (mDragBrightness && mOnScreenBrightnessListener != null && getHeight() > 0) {
                    // Dragging up raises brightness, with the full view height mapping to 255. For
                    // a 600 px view, a 300 px drag up from 100 gives 100 + 127 = 227.
                    int change = (int) ((mDownY - event.getY()) * 255 / getHeight());
                    // Clamped to 0-255. The result is not stored here; the next drag starts from
                    // it only if the screen passes it back through setScreenBrightness.
                    int brightness = Math.max(0, Math.min(255, mDownBrightness + change));
                    mOnScreenBrightnessListener.onScreenBrightness(brightness);
                }
                return true;
            // UP, CANCEL and other actions get the default handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
