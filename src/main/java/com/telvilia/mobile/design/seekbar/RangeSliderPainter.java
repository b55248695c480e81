/*
 * Draws a RangeSlider onto a Canvas on each onDraw. It reads the configuration from the slider's
 * attrs, the geometry and thumb ratios from viewInfo, and the pressed thumb from touchHandler.
 * drawSlider paints the full track, then the selected span over it, then the thumbs through
 * drawThumb, and last the labels through drawLabel, pushing the labels apart when they would
 * collide. The paints, paths, matrix and label builders are created once and reused on every draw.
 */
package com.telvilia.mobile.design.seekbar;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Draws the track, thumbs and labels of a RangeSlider.
 */
public class RangeSliderPainter {

    /**
     * One paint serves the track, the bitmaps and the text; its colour is set again before each
     * use.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder minLabel = new StringBuilder();
    private final StringBuilder maxLabel = new StringBuilder();
    private final Paint shadowPaint = new Paint();
    private final Path circlePath = new Path();

    private final Matrix matrix = new Matrix();
    private final Path shadowPath = new Path();

    private final RangeSlider slider;

    RangeSliderPainter(RangeSlider slider) {
        this.slider = slider;
        // The software layer ensures the shadow's BlurMaskFilter is applied, since
        // hardware-accelerated drawing does not support it on every Android version.
        slider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(slider.attrs.shadowColor);
        shadowPaint.setMaskFilter(new BlurMaskFilter(slider.attrs.shadowRadius, BlurMaskFilter.Blur.NORMAL));
        // The circle is built once around the origin with the half height known at construction
        // time; on each draw the matrix moves it into place.
        circlePath.addCircle(0, 0, slider.viewInfo.thumbHalfHeight, Path.Direction.CW);
    }

    private void drawLabel(Canvas canvas, String value, boolean pressed, float x, float y) {
        if (pressed) {
            textPaint.setColor(slider.attrs.textSelectedColor);

        } else {
            textPaint.setColor(slider.attrs.textColor);
        }

        canvas.drawText(value, x, y, textPaint);
    }

    private void drawThumb(Canvas canvas, float x, boolean pressed, boolean enabled) {
        Bitmap bitmap = enabled ? slider.attrs.thumbBitmap : slider.attrs.disabledThumbBitmap;
        // Only the thumb being pressed gets a shadow, centred on the thumb and shifted by the
        // shadow offsets.
        if (pressed) {
            matrix.setTranslate(x + slider.attrs.shadowOffsetX,
                    slider.viewInfo.trackTop + slider.viewInfo.thumbHalfHeight + slider.attrs.shadowOffsetY);
            shadowPath.set(circlePath);
            shadowPath.transform(matrix);
            canvas.drawPath(shadowPath, shadowPaint);
        }
        // The left edge sits thumbRadius left of x, so x is the thumb's centre; the top edge
        // aligns with trackTop.
        canvas.drawBitmap(bitmap,
                x - (slider.viewInfo.thumbRadius),
                slider.viewInfo.trackTop, textPaint);
    }

    void drawSlider(Canvas canvas) {
        textPaint.setTextSize(slider.attrs.textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(slider.attrs.textSize);
        // trackRect is reset and drawn in barColor, then recomputed from the ratios and drawn
        // again in barSelectedColor over it.
        slider.viewInfo.resetRectBounds();
        textPaint.setColor(slider.attrs.barColor);

        canvas.drawRect(slider.viewInfo.trackRect, textPaint);

        slider.viewInfo.updateRectFromRatios();

        textPaint.setColor(slider.attrs.barSelectedColor);
        canvas.drawRect(slider.viewInfo.trackRect, textPaint);

        // In single-thumb mode only the max thumb is drawn; it is always drawn second, so it
        // covers the min thumb where the two overlap.
        if (!slider.attrs.singleThumb) {
            drawThumb(canvas,
                    slider.viewInfo.ratioToX(slider.viewInfo.minRatio),
                    RangeSlider.Thumb.MIN.equals(slider.touchHandler.pressedThumb),
                    slider.viewInfo.minEnabled);
        }
        drawThumb(canvas,
                slider.viewInfo.ratioToX(slider.viewInfo.maxRatio),
                RangeSlider.Thumb.MAX.equals(slider.touchHandler.pressedThumb),
                slider.viewInfo.maxEnabled);

        // The builders are cleared and refilled on each frame rather than reallocated.
        minLabel.delete(0, minLabel.length());
        minLabel.append(String.valueOf(slider.viewInfo.getMinValue())).append(slider.attrs.unitName);
        maxLabel.delete(0, maxLabel.length());
        maxLabel.append(String.valueOf(slider.viewInfo.getMaxValue()));
        // The "+" goes after the unit only in unlimited mode, and only when the max ratio is
        // exactly 1.
        if (slider.attrs.unlimited && slider.viewInfo.maxRatio == 1) {
            maxLabel.append(slider.attrs.unitName).append("+");
        } else {
            maxLabel.append(slider.attrs.unitName);
        }

        float minTextWidth = textPaint.measureText(minLabel.toString());
        float maxTextWidth = textPaint.measureText(maxLabel.toString());

        // Each label is centred on its thumb, then kept inside the padding: the min label's left
        // edge stays at or right of paddingLeft, and the max label's right edge stays at or left
        // of width minus paddingRight.
        float minTextLeft = Math.max(slider.getPaddingLeft(), slider.viewInfo.ratioToX(slider.viewInfo.minRatio) - (minTextWidth * 0.5f));
        float maxTextLeft = Math.min(slider.getWidth() - slider.getPaddingRight() - maxTextWidth, slider.viewInfo.ratioToX(slider.viewInfo.maxRatio) - (0.5f * maxTextWidth));

        // A positive spillOver means the labels overlap or are closer than labelGap. The shift is
        // shared by the room on each side: the min label moves left by minRatio / (minRatio + 1 -
        // maxRatio) of it and the max label moves right by the rest. With ratios 0.4 and 0.6 and a
        // spillOver of 20, each label moves 10 px; with ratios 0 and 0.5, the min label stays and
        // the max label moves 20 px.
        float spillOver = minTextLeft + minTextWidth - maxTextLeft + slider.attrs.labelGap;
        if (!slider.attrs.singleThumb && spillOver > 0) {
            minTextLeft -= spillOver * slider.viewInfo.minRatio / (slider.viewInfo.minRatio + 1 -
                    slider.viewInfo.maxRatio);
            maxTextLeft += spillOver * (1 - slider.viewInfo.maxRatio) / (slider.viewInfo.minRatio + 1 -
                    slider.viewInfo.maxRatio);
        }

        // y is the text baseline, one text size below the top padding.
        if (!slider.attrs.singleThumb) {
            drawLabel(canvas,
                    minLabel.toString(),
                    RangeSlider.Thumb.MIN.equals(slider.touchHandler.pressedThumb),
                    minTextLeft,
                    slider.getPaddingTop() + slider.attrs.textSize);
        }
        drawLabel(canvas, maxLabel.toString(), RangeSlider.Thumb.MAX.equals(slider.touchHandler.pressedThumb), maxTextLeft,
                slider.getPaddingTop() + slider.attrs.textSize);
    }
}
