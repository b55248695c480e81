/*
 * Draws an ImageSpan's drawable vertically centered in the line's text height instead of on the
 * baseline. The drawable comes from getDrawable and is held by a weak reference, so draw reuses it
 * until it is garbage collected.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 이미지 가운데 정렬
 * Center the image vertically
 */
public class CenteredImageSpan extends ImageSpan {

    @Nullable
    private WeakReference<Drawable> cachedDrawable;

    protected CenteredImageSpan() {
        super((Bitmap) null);
    }

    @NonNull
    private Drawable resolveDrawable() {
        // The weak reference is cleared once the drawable is collected, and then getDrawable is
        // called again.
        Drawable local = this.cachedDrawable != null ? cachedDrawable.get() : null;
        if (local == null) {
            local = getDrawable();
            this.cachedDrawable = new WeakReference<>(local);
        }

        return local;
    }

    @Override
    public void draw(@NonNull final Canvas canvas, @NonNull final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, @NonNull final Paint paint) {

        final Drawable drawable = this.resolveDrawable();

        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Offset = (descent − ascent − drawable height) / 2 + (ascent − top). For example, ascent
        // −30, descent 10, top −34 and drawable bottom 20 give 20 / 2 + 4 = 14. The top and y
        // parameters are not used.
        final int dy = (fm.descent - fm.ascent - drawable.getBounds().bottom) / 2 + fm.ascent - fm.top;

        canvas.translate(x, dy);

        drawable.draw(canvas);

        canvas.restore();
    }
}
