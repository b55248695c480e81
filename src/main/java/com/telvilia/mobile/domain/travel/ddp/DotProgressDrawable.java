/*
 * Draws a horizontal progress bar with dotCount + 1 evenly spaced dots, filled from the left in
 * proportion to the drawable level. The level's 0 to 10000 range is scaled to a fraction; the bar
 * left of that point uses the active color and the rest the inactive color. Each dot takes the
 * active or inactive color depending on whether its position is within the fill, and every dot
 * gets a small translucent white center.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class DotProgressDrawable extends Drawable {
    private int dotCount = 0;
    private final int activeColor;
    private final int inactiveColor;
    private final Paint paint = new Paint();
    private final RectF filledRect = new RectF();
    private final RectF emptyRect = new RectF();


    public DotProgressDrawable(int dotCount, int activeColor, int inactiveColor) {
        this.dotCount = dotCount;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public void setDotCount(int count) {
        // Negative counts are clamped to 0; the constructor stores its count unchecked.
        this.dotCount = count < 0 ? 0 : count;
    }

    @Override
    public void draw(Canvas canvas) {
        // For example level 5000 gives 0.5, half the width filled.
        float level = (float) getLevel() / 10000f;

        Rect rect = getBounds();
        // Spacing between dots; for width 400 and 4 dots, gap is 100 and dots sit at x 0, 100,
        // 200, 300 and 400.
        float gap = (float) rect.width() / dotCount;
        float width = rect.width() * level;

        float center = rect.centerY();
        // The bar spans height above and below the center, so it is twice this value tall, and the
        // dot radius equals it.
        float height = rect.height() - WidgetUtil.pxToDp(2);
        int dotRadius = (int) height;

        filledRect.set(0, center - height, gap, center + height);
        emptyRect.set(0, center - height, gap, center + height);

        paint.setColor(activeColor);
        canvas.drawRect(filledRect.left, filledRect.top, filledRect.left + width, filledRect.bottom, paint);

        paint.setColor(inactiveColor);
        float start = filledRect.left + width;
        canvas.drawRect(start, emptyRect.top, rect.width(), emptyRect.bottom, paint);

        // The loop is inclusive, drawing dotCount + 1 dots from the left edge to the right edge.
        for (int ix = 0; ix <= dotCount; ix++) {
            float cx = gap * ix;

            // A dot is active when its fraction of the way along is at most the level; with 4 dots
            // at level 0.5, dots 0, 1 and 2 (fractions 0, 0.25, 0.5) are active.
            if (ix / (float) dotCount <= level) {
                paint.setColor(activeColor);
                canvas.drawCircle(cx, rect.centerY(), dotRadius, paint);

                paint.setColor(WidgetUtil.parseColor("#99ffffff"));
                canvas.drawCircle(cx, rect.centerY(), dotRadius / 4f, paint);
            } else {
                paint.setColor(inactiveColor);
                canvas.drawCircle(cx, rect.centerY(), dotRadius, paint);

                paint.setColor(WidgetUtil.parseColor("#99ffffff"));
                canvas.drawCircle(cx, rect.centerY(), dotRadius / 4f, paint);
            }
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Redraws on every level change; returning true tells Drawable the appearance changed.
        invalidateSelf();
        return true;
    }

    /**
     * Alpha and color filter are ignored, and the drawable always reports itself translucent.
     */
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter colorFilter) {}
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
