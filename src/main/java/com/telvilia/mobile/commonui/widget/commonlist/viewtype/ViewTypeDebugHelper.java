/*
 * Holds a host view and an inner Drawable that paints one or two text lines on a background box.
 * If the widest line exceeds the host's measured width, each draw shifts the text one pixel left
 * and posts another invalidate, so it keeps scrolling; otherwise the text stays at offset 0.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewtype;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewTypeDebugHelper {
    private View hostView;

    private final class TextDrawable extends Drawable {

        ViewTypeDebugHelper owner;

        /**
         * The rects, paints and strings must be non-null before draw runs, since draw reads them
         * all without checks.
         */
        private Rect primaryBounds;
        private Rect secondaryBounds;
        private Paint textPaint;
        private Paint backgroundPaint;
        private String primaryText;
        private String secondaryText;
        private float scrollOffset;

        @Override
        public void draw(Canvas canvas) {
            textPaint.getTextBounds(primaryText, 0, primaryText.length(), primaryBounds);
            textPaint.getTextBounds(secondaryText, 0, secondaryText.length(), secondaryBounds);

            int width = Math.max(primaryBounds.width(), secondaryBounds.width());

            // A negative value means overflow. For example, a 200 px host and 260 px text give
            // -60, so scrollOffset steps -1, -2 and on down to -60, then restarts at -1.
            int disabledWidth = owner.hostView.getMeasuredWidth() - width;
            // A measured width of 0 means the host has not been measured yet, so the text is not
            // scrolled.
            if (owner.hostView.getMeasuredWidth() == 0 || disabledWidth >= 0) {
                scrollOffset = 0;
            } else {
                scrollOffset -= 1;
                if (scrollOffset <= disabledWidth) {
                    scrollOffset = -1;
                }
            }

            if (secondaryText.isEmpty()) {
                // Twice primaryBounds.left is added to the box width; the box is one text row tall
                // here and two rows tall below.
                canvas.drawRect(
                        0,
                        0,
                        width + (primaryBounds.left * 2),
                        primaryBounds.height(),
                        backgroundPaint);
                canvas.drawText(
                        primaryText,
                        scrollOffset,
                        primaryBounds.height() - primaryBounds.bottom,
                        textPaint);
            } else {
                canvas.drawRect(
                        0,
                        0,
                        width + (primaryBounds.left * 2),
                        primaryBounds.height() * 2,
                        backgroundPaint);
                canvas.drawText(
                        primaryText,
                        scrollOffset,
                        primaryBounds.height() - primaryBounds.bottom,
                        textPaint);
                canvas.drawText(
                        secondaryText,
                        scrollOffset,
                        primaryBounds.height() - primaryBounds.bottom + primaryBounds.height(),
                        textPaint);
            }
            // Each draw with a nonzero offset posts the next invalidate, which keeps the scroll
            // going.
            if (scrollOffset != 0) {
                owner.hostView.postInvalidate();
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
