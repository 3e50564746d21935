/*
 * An indicator dot sized from 6 dp. It asks to be twice as wide as it is tall, and draws a circle
 * of the smaller side centred in its bounds. The dot is white when selected and half-transparent
 * white otherwise, so callers switch it with setSelected.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner page indicator dot: filled white when selected, translucent otherwise.
 */
public class Point extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot's diameter in pixels.
     */
    private final int mDot;

    public Point(Context context) {
        this(context, null);
    }

    public Point(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDot = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the dot plus the same again as spacing around it
        setMeasuredDimension(resolveSize(mDot * 2, widthMeasureSpec), resolveSize(mDot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is chosen on each draw, so a setSelected change shows at the next redraw.
        mPaint.setColor(isSelected() ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        // In the default 12 by 6 dp box, the radius is 3 dp and the dot is centred horizontally,
        // with 3 dp clear on each side.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
    }
}
