/*
 * Draws a drawable inline in text as a replacement span, placed vertically against the font
 * metrics by one of three alignment modes and padded by a horizontal margin on each side. getSize
 * re-reads the drawable's bounds, reports the width and grows the line's metrics so the image
 * fits; draw then translates the canvas to the baseline plus the same vertical offset and paints
 * the drawable there.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BoundaryImageSpan extends ReplacementSpan {

    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    private final int alignment;
    private final Drawable drawable;
    private int imageWidth;
    private int imageHeight;
    private int horizontalMargin;
    /**
     * Filled from the paint on every draw call and reused across calls.
     */
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    @Retention(RetentionPolicy.SOURCE)
    public @interface BetterImageSpanAlignment {
    }

    public BoundaryImageSpan(@NonNull final Drawable drawable, @BetterImageSpanAlignment int alignment) {
        this.drawable = drawable;
        this.alignment = alignment;

        // Width and height come from the drawable's current bounds, so bounds must already be set
        // or the span measures as zero until getSize reads them again.
        updateBounds();
    }

    /**
     * Returns the image top relative to the baseline, negative meaning above it. With ascent -20,
     * descent 6 and a 16 px image, center gives -20 + (26 - 16) / 2 = -15, bottom gives 6 - 16 =
     * -10, and baseline or any other value gives -16 so the image rests on the baseline.
     */
    private int calculateVerticalOffset(@NonNull Paint.FontMetricsInt fm) {
        switch (alignment) {
            case ALIGN_CENTER:
                return fm.ascent + ((fm.descent - fm.ascent) - imageHeight) / 2;

            case ALIGN_BOTTOM:
                return fm.descent - imageHeight;

            case ALIGN_BASELINE:
            default:
                return -imageHeight;
        }
    }

    public void setHorizontalMargin(final int margin) {
        horizontalMargin = margin;
    }
    public void updateBounds() {
        final Rect b = drawable.getBounds();
        imageWidth = b.width();
        imageHeight = b.height();
    }

    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text, final int start, final int end, final float x,
                     final int top, final int y, final int bottom, @NonNull final Paint paint) {
        paint.getFontMetricsInt(fontMetrics);
        final float fontMetricsOffSet = calculateVerticalOffset(fontMetrics);
        final float transY = (y + fontMetricsOffSet);
        final float transX = x + horizontalMargin;
        canvas.translate(transX, transY);
        drawable.draw(canvas);
        // Undo the translation so text drawn after this span is not shifted.
        canvas.translate(-transX, -transY);
    }

    @Override
    public int getSize(@NonNull final Paint paint, final CharSequence text, final int start, final int end,
                       final Paint.FontMetricsInt fm) {
        updateBounds();
        if (fm == null) {
            return imageWidth + (2 * horizontalMargin);
        }

        int offset = calculateVerticalOffset(fm);
        final int drawableBottom = offset + imageHeight;

        // The metrics are only enlarged, never shrunk, so the line grows to fit a tall image but
        // keeps its own height around a small one.
        if (offset < fm.ascent) {
            fm.ascent = offset;
        }

        if (offset < fm.top) {
            fm.top = offset;
        }

        if (drawableBottom > fm.descent) {
            fm.descent = drawableBottom;
        }

        if (drawableBottom > fm.bottom) {
            fm.bottom = drawableBottom;
        }
        return imageWidth + (2 * horizontalMargin);
    }
}
