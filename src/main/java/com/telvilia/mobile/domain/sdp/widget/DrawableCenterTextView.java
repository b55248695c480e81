/*
 * Centers the text together with its compound drawable by shifting the canvas before the normal
 * TextView drawing. A left drawable centers the pair horizontally. Otherwise a top drawable
 * centers it vertically. With neither, the text draws unchanged.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

    @NonNull
    private final Rect textBounds = new Rect();

    public DrawableCenterTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        final Drawable[] drawables = getCompoundDrawables();
        // Index 0 is the left drawable and index 1 the top drawable; when both are set, the left
        // one wins.
        Drawable leftDrawable = drawables[0];
        Drawable topDrawable = drawables[1];
        if (leftDrawable != null) {
            final float textWidth = getPaint().measureText(getText().toString());
            final float drawablePadding = getCompoundDrawablePadding();
            final float drawableWidth = leftDrawable.getIntrinsicWidth();
            // Example: view width 300, text 100, padding 8, drawable 24 gives a body of 132 and a
            // shift of (300 − 132) / 2 = 84.
            final float bodyWidth = textWidth + drawablePadding + drawableWidth;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        } else if (topDrawable != null) {
            // text height is taken from the measured text bounds
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            // The bounds height covers the ink of these glyphs, not the font's full line height.
            final float textHeight = textBounds.height();
            final float drawablePadding = getCompoundDrawablePadding();
            final float drawableHeight = topDrawable.getIntrinsicHeight();
            final float bodyHeight = textHeight + drawablePadding + drawableHeight;
            // The vertical shift follows the same pattern, for example height 100 with body 60
            // moves the content down by 20.
            canvas.translate(0, (getHeight() - bodyHeight) / 2);
        }

        super.onDraw(canvas);
    }
}
