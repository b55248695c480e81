/*
 * Draws a flat background colour and then fills an arrow-shaped path over it with its own paint.
 * The path's vertices come from the current bounds and the chosen direction. It is rebuilt on
 * every bounds change, and also built lazily in draw if no bounds change has happened yet. The
 * colour, alpha and colour-filter setters all go to the arrow paint, and the reported opacity is
 * worked out from that paint.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class ArrowDrawbleView extends ColorDrawable {

    /**
     * Direction codes read by the switch in buildArrowPath; AUTO has no case there, so it leaves
     * an empty path.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int AUTO = 4;

    private Paint paint;
    private Path path;
    private int backgroundColor;
    private int arrowDirection;

    @Override
    public void draw(Canvas canvas) {
        // The background covers the whole canvas clip before the arrow is drawn on top of it.
        canvas.drawColor(backgroundColor);

        // Covers a draw that comes before any onBoundsChange call, so drawPath is never handed a
        // path that was never built.
        if (this.path == null) {
            this.buildArrowPath(getBounds());
        }

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Every vertex is taken from the bounds' width and height, so a size change without a
        // rebuild would keep drawing the old shape.
        this.buildArrowPath(bounds);
    }

    @Override
    public void setColor(int color) {
        // Colours the arrow paint only; the backgroundColor used by draw stays as it is.
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift isolates the alpha byte, so 0x80FF0000 >>> 24 = 128, which falls
        // through to TRANSLUCENT.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;

            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Coordinates start at (0,0) rather than rect.left/top and use integer division; for example,
     * RIGHT with a 40x20 rect gives (0,0), (20,5), (0,10), back to (0,0).
     */
    private synchronized void buildArrowPath(Rect rect) {
        path = new Path();

        switch (arrowDirection) {
            case LEFT:
                path.moveTo(rect.width(), rect.height());
                path.lineTo(0, rect.height() / 4);
                path.lineTo(rect.width() / 2, 0);
                path.lineTo(rect.width() / 2, rect.height() / 2);
                break;

            case TOP:
                path.moveTo(0, rect.height() / 2);
                path.lineTo(rect.width() / 4, 0);
                path.lineTo(rect.width() / 2, rect.height() / 2);
                path.lineTo(0, rect.height() / 2);
                break;

            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(rect.width() / 2, rect.height() / 4);
                path.lineTo(0, rect.height() / 2);
                path.lineTo(0, 0);
                break;

            case BOTTOM:
                path.moveTo(0, 0);
                path.lineTo(rect.width() / 4, rect.height() / 2);
                path.lineTo(rect.width() / 2, 0);
                path.lineTo(0, 0);
                break;

            // AUTO and any unlisted value leave the path empty, so only the background shows.
            default:
                break;
        }

        path.close();
    }


}
