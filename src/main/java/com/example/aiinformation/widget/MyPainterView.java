/*
 * Collects all finger strokes into one Path. A down event starts a new subpath, and each move
 * event adds a straight segment to it. onDraw strokes the whole path on every frame, so strokes
 * stay on screen until clear resets the path.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch pad laid over the question page: the finger draws strokes, clear() wipes them.
 */
public class MyPainterView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds every stroke drawn since the last clear.
     */
    private final Path mPath = new Path();

    public MyPainterView(Context context) {
        this(context, null);
    }

    public MyPainterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Sets a 3 dp line.
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void clear() {
        mPath.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new subpath so the new stroke is not joined to the end of the last one.
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps getting the move events that follow
        // the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }
}
