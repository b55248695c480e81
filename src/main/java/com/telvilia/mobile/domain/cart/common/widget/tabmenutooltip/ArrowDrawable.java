/*
 * Draws a filled triangle pointing in one of four directions inside its bounds; the cutoff tooltip
 * uses it as the arrow under its bubble. The path is rebuilt on every bounds change and built
 * lazily on first draw if still missing. Color, alpha and color filter calls all go to one
 * anti-aliased paint, which does the drawing.
 */
package com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

public class ArrowDrawable extends ColorDrawable {

    public static final int LEFT = 0x00; // 화살표가 왼쪽
    public static final int TOP = 0x01; // 화살표가 위
    public static final int RIGHT = 0x02; // 화살표가 오른쪽
    public static final int BOTTOM = 0x03; // 화살표가 아래
    /**
     * AUTO has no case in the path builder, so it yields an empty path.
     */
    public static final int AUTO = 0x04; // 화살표 자동으로 결정, 미지원

    private final int direction;
    private final int backgroundColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;

    /**
     * The given color fills the arrow through the paint; the background drawn behind it is always
     * transparent.
     */
    ArrowDrawable(@ColorInt final int backgroundColor, final int direction) {
        super();

        this.paint.setColor(backgroundColor);
        this.backgroundColor = Color.TRANSPARENT;
        this.direction = direction;
    }

    private synchronized void buildArrowPath(final Rect bound) {

        path = new Path();

        switch (direction) {
            case TOP:
                path.moveTo(0, bound.height() / 2);
                path.lineTo(bound.width() / 4, 0);
                path.lineTo(bound.width() / 2, bound.height() / 2);
                path.lineTo(0, bound.height() / 2);
                break;
            // Points down: for bounds 60x30 the triangle is (0,0), (15,15), (30,0), so the tip
            // sits at a quarter of the width and the shape fills only the top-left half of the
            // bounds. Integer division rounds odd sizes down.
            case BOTTOM:
                path.moveTo(0, 0);
                path.lineTo(bound.width() / 4, bound.height() / 2);
                path.lineTo(bound.width() / 2, 0);
                path.lineTo(0, 0);
                break;
            case LEFT:
                path.moveTo(bound.width(), bound.height());
                path.lineTo(0, bound.height() / 4);
                path.lineTo(bound.width() / 2, 0);
                path.lineTo(bound.width() / 2, bound.height() / 2);
                break;
            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(bound.width() / 2, bound.height() / 4);
                path.lineTo(0, bound.height() / 2);
                path.lineTo(0, 0);
                break;
            default:
                break;
        }

        path.close();

    }

    @Override
    public void draw(Canvas canvas) {

        canvas.drawColor(backgroundColor);

        if (path == null) {
            buildArrowPath(this.getBounds());
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // Opacity follows the paint's alpha byte: 255 is opaque, 0 transparent, anything between
        // translucent. A paint with a color filter is always reported as translucent.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;

            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        buildArrowPath(rect);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Overridden so the color reaches the paint that draws the arrow rather than the
     * ColorDrawable's own color.
     */
    @Override
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
