/*
 * A Handler on the main looper drives the loop. startAutoScroll posts mNext after the still time,
 * and each run advances the index, sets the next line through the switcher's animations, and posts
 * itself again. setList resets the index and shows the first line without animation.
 * stopAutoScroll clears the flag and the pending run.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

/**
 * One line of text that scrolls up to the next line of a list, in a loop: each line stays for
 * the still time, and the change takes the animation time.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> mList;
    private int mIndex;
    private long mStillTime = 3000;
    private long mAnimTime = 300;
    /**
     * mNext checks this flag too, so no further runs are posted once it is false.
     */
    private boolean mScrolling;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // A null or empty list ends the loop here, before the modulo could divide by zero.
            if (!mScrolling || mList == null || mList.isEmpty()) {
                return;
            }
            // The index wraps around: with three lines it goes 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mList.size();
            setText(mList.get(mIndex));
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        applyAnimations();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(13);
        return textView;
    }

    public void setList(List<String> list) {
        mList = list;
        mIndex = 0;
        if (list != null && !list.isEmpty()) {
            // setCurrentText swaps the text without animation, so the first line appears at once.
            // A null or empty list leaves the current text as it is.
            setCurrentText(list.get(0));
        }
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    public void setAnimTime(long time) {
        mAnimTime = time;
        // The animations are rebuilt because their duration is fixed when they are created.
        applyAnimations();
    }

    public void startAutoScroll() {
        mScrolling = true;
        // Removing first leaves only one pending run, so calling start twice does not double the
        // speed.
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mStillTime);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    private void applyAnimations() {
        // The new line enters from one view height below and the old one leaves one height upward,
        // both taking mAnimTime.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(mAnimTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(mAnimTime);
        setInAnimation(in);
        setOutAnimation(out);
    }
}
