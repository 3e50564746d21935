// Stand-in for me.crosswall.lib.coverflow.core.PagerContainer (crosswall Android-Coverflow), written for this app.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a (usually narrower) ViewPager given in the layout and lets its neighbouring pages show at
 * the sides: nothing is clipped, and a touch anywhere in the container is passed on to the pager,
 * so the side pages can be swiped too.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager mPager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPager();
    }

    private ViewPager findPager() {
        if (mPager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ViewPager) {
                    mPager = (ViewPager) child;
                    mPager.setClipChildren(false);
                    break;
                }
            }
        }
        return mPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewPager pager = findPager();
        if (pager == null) {
            return super.onTouchEvent(ev);
        }
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(-pager.getLeft(), -pager.getTop());
        boolean handled = pager.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }
}
