/*
 * Draws a circular progress ring: a thin blue full circle with a white arc over it. The arc starts
 * at the top and sweeps clockwise in proportion to progress over maxProgress. Both progress
 * setters store the value and request a redraw; one is for the UI thread and the other can be
 * called from any thread.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class CircleProgressBar extends View {
    private int maxProgress = 100;
    private int progress = 0;

    RectF arcBounds = new RectF();

    Paint paint = new Paint();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int viewWidth = getWidth();
        final int viewRadius = viewWidth / 2;
        final int strokeWidthOneHalf = Dp.dpToPx(getContext(), 1) / 2;
        // Subtracting half the stroke keeps the 1dp stroke inside the view, with the center
        // derived from the width alone. For a width of 100px and 1dp = 3px, half the stroke is 1
        // by integer division, so the circle's radius is 49.
        final int ringWidth = viewRadius - strokeWidthOneHalf;

        paint.setColor(getResources().getColor(R.color.blue_206dbc));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Dp.dpToPx(getContext(), 1));
        paint.setAntiAlias(true);
        canvas.drawCircle(viewRadius, viewRadius, ringWidth, paint);

        paint.setStrokeWidth(Dp.dpToPx(getContext(), 1));
        paint.setColor(0xffffffff);
        RectF arcRect = new RectF(viewRadius - ringWidth, viewRadius - ringWidth, viewRadius + ringWidth, viewRadius + ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        // This uses integer math: with progress 25 of 100, the sweep is 360 * 25 / 100 = 90
        // degrees. maxProgress must be nonzero, since the sweep divides by it.
        canvas.drawArc(arcRect, -90, 360 * progress / maxProgress, false, paint);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        // postInvalidate schedules the redraw on the UI thread, so this setter may be called from
        // a background thread.
        postInvalidate();
    }
}
