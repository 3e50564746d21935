/*
 * Draws a percentage ring. setPercentage clamps the value and asks for a redraw. onDraw fits a
 * square into the smaller padded side and strokes a full background circle. It then draws an arc
 * from the top that sweeps in proportion to the value, and prints the number with a percent sign
 * centred inside the ring. The three paints are set up once in the constructor; onDraw recomputes
 * only the text size, from the radius.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top to the given percentage (0-100), with the number in
 * the middle.
 */
public class CirclePercentView extends View {
    /**
     * Paint for the background ring. Its stroke width is also what onDraw uses to inset the radius
     * of both rings, so the two paints' widths are kept equal.
     */
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Holds 0 to 100 once it is set through setPercentage, and starts at 0.
     */
    private int mPercentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(4 * density);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(4 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.parseColor("#3D8BFF"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPercentage(int percentage) {
        // Clamps the value, so 130 becomes 100 and -5 becomes 0, and the sweep never goes past one
        // full turn.
        mPercentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBgPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // If there is no room beyond the stroke, the radius would be zero or negative, so nothing
        // is drawn.
        if (size <= stroke) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke lies outside the radius, so taking off one full stroke keeps the ring
        // inside the square. For example, size 100 with stroke 8 gives radius 46, and the outer
        // edge then reaches 50.
        float radius = (size - stroke) / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mBgPaint);
        // An angle of -90 degrees is twelve o'clock. For example, 25 percent gives a 90 degree
        // sweep that ends at three o'clock.
        canvas.drawArc(mRect, -90, 360f * mPercentage / 100f, false, mArcPaint);
        mTextPaint.setTextSize(radius * 0.6f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent is positive, so subtracting their half-sum moves the
        // baseline until the glyphs sit centred on cy.
        canvas.drawText(mPercentage + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
