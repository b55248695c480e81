/*
 * Draws a filled triangle on top of a solid background inside a ColorDrawable. draw fills the
 * canvas with backgroundColor and then paints the cached path with the shared Paint. updatePath
 * rebuilds that path from the bounds on every bounds change, and draw builds it once if no bounds
 * change came first. The setColor, setAlpha and setColorFilter calls all go to the same Paint, and
 * getOpacity reads that Paint to report the pixel format.
 */
package com.telvilia.mobile.domain.order.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

public class ArrowDrawbleView extends ColorDrawable {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int AUTO = 4;
    private Paint paint;
    private Path path;
    private int backgroundColor;
    /**
     * Chooses which of the four shapes updatePath builds, and starts as LEFT.
     */
    private int direction = LEFT;

    /**
     * Starts a new Path on each call, in local coordinates with the origin at 0,0 rather than at
     * bounds.left/top, and uses integer division. For example, RIGHT with 40x40 bounds gives (0,0)
     * to (20,10) to (0,20) and back to (0,0): a right-pointing triangle in the upper-left area.
     */
    private synchronized void updatePath(Rect bounds) {
        path = new Path();
        switch (direction) {
            case LEFT:
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 4);
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width() / 2, bounds.height() / 2);
                break;
            case TOP:
                path.moveTo(0, bounds.height() / 2);
                path.lineTo(bounds.width() / 4, 0);
                path.lineTo(bounds.width() / 2, bounds.height() / 2);
                path.lineTo(0, bounds.height() / 2);
                break;
            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height() / 4);
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(0, 0);
                break;
            case BOTTOM:
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 4, bounds.height() / 2);
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(0, 0);
                break;
        }
        // close joins the last point back to the first, so the fill is one closed shape.
        path.close();
    }

    @Override
    public void draw(final Canvas canvas) {
        // The background is painted first so the triangle lands on top of it.
        canvas.drawColor(backgroundColor);
        // path stays null until the first bounds change, so the first draw builds it from the
        // current bounds.
        if (path == null) {
            updatePath(getBounds());
        }
        canvas.drawPath(path, paint);
    }


    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift takes the alpha byte as 0..255 and never as a negative value. For
        // example, 0x80FF0000 gives 128, which falls through to TRANSLUCENT.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The path is rebuilt here so that the shape follows the new size before the next draw.
        updatePath(bounds);
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(@ColorInt final int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
