package com.example.aiinformation.aliyunplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The player's control bar: a play / pause button and the position "mm:ss/mm:ss". The player view
 * tells it the position and the state; MySocketService reads the position to report progress.
 */
public class ControlView extends LinearLayout {
    private final TextView mPlayStateBtn;
    private final TextView mPosition;
    private int mVideoPosition;
    private int mDuration;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels by the screen density, e.g. 21 px at density 2.625.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mPlayStateBtn = new TextView(context);
        mPlayStateBtn.setTextColor(Color.WHITE);
        mPlayStateBtn.setPadding(pad, pad / 2, pad, pad / 2);
        // The same label setPlaying gives when not playing, so the initial label matches an idle
        // player.
        mPlayStateBtn.setText("播放");
        addView(mPlayStateBtn);
        mPosition = new TextView(context);
        mPosition.setTextColor(Color.WHITE);
        mPosition.setPadding(pad, 0, 0, 0);
        addView(mPosition);
        // Shows 00:00/00:00 until a duration and a position arrive.
        showPosition();
    }

    /**
     * The button that plays or pauses; the player view listens to it.
     */
    TextView getPlayStateBtn() {
        return mPlayStateBtn;
    }

    /**
     * Colour of the button, from the player's theme.
     */
    void setThemeColor(int color) {
        mPlayStateBtn.setBackgroundColor(color);
    }

    void setPlaying(boolean playing) {
        mPlayStateBtn.setText(playing ? "暂停" : "播放");
    }

    void setVideoPosition(int position) {
        mVideoPosition = position;
        showPosition();
    }

    void setDuration(int duration) {
        mDuration = duration;
        showPosition();
    }

    /**
     * @return the play position in milliseconds
     */
    public int getVideoPosition() {
        return mVideoPosition;
    }

    private void showPosition() {
        mPosition.setText(time(mVideoPosition) + "/" + time(mDuration));
    }

    private static String time(int ms) {
        // Rounds down to whole seconds: 125,999 ms shows 02:05. Minutes do not wrap at 60, so
        // 3,725,000 ms shows 62:05.
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
