/*
 * Holds a RangeSlider's layout geometry and its two thumb positions as ratios from 0 to 1. The
 * touch handler and the slider read and write this shared state. The constructor sizes the thumbs
 * from the thumb bitmap and places the track under the text row. It also insets the track by the
 * thumb radius so a thumb at either end stays inside the view. Value setters check the value
 * against attrs, turn it into a ratio and pass it to the ratio setters. Those setters clamp the
 * ratio and invalidate the slider, and the getters turn ratios back into snapped values through
 * attrs.
 */
package com.telvilia.mobile.design.seekbar;

import android.content.Context;
import android.graphics.RectF;
import android.util.Log;

import com.telvilia.mobile.design.internal.Utils;

@SuppressWarnings("PMD")
class RangeSliderViewInfo {
    final RangeSlider slider;

    boolean minEnabled = true;
    boolean maxEnabled = true;

    /**
     * Y where the thumb row starts: top padding, then the text size, then a 6dp gap.
     */
    int trackTop;
    int trackPadding;

    float thumbRadius;
    float thumbHalfHeight;

    RectF trackRect;

    /**
     * Thumb positions as fractions of the usable track; the setters keep 0 <= minRatio <= maxRatio
     * <= 1.
     */
    double minRatio;
    double maxRatio;

    RangeSliderViewInfo(final RangeSlider slider) {
        this.slider = slider;

        final Context context = slider.getContext();
        final RangeSliderAttrs attrs = slider.attrs;

        thumbRadius = (attrs.thumbBitmap.getWidth() * 0.5f);
        thumbHalfHeight = (attrs.thumbBitmap.getHeight() * 0.5f);

        // set view info
        final int parentTop = slider.getPaddingTop();
        final int parentLeft = slider.getPaddingLeft();
        final int parentRight = slider.getPaddingRight();
        trackPadding = Utils.dpToPx(context, 6);
        trackTop = parentTop + attrs.textSize + trackPadding;

        // Vertically the track is centred on the thumb centre with a height of barHeight.
        // Horizontally it uses the view width at construction, and resetRectBounds recomputes that
        // from the current width.
        trackRect = new RectF(parentLeft + thumbRadius, trackTop + thumbHalfHeight - (attrs.barHeight / 2),
                slider.getWidth() - parentRight - thumbRadius, trackTop + thumbHalfHeight + (attrs.barHeight / 2));

        minRatio = 0;
        maxRatio = 1;
    }

    /**
     * Rejects values outside attrs.minValue..maxValue by throwing IllegalStateException.
     */
    private void checkValue(int value) {
        if (value < slider.attrs.minValue || value > slider.attrs.maxValue) {
            throw new IllegalStateException(value + " is invalid in " + slider.attrs.minValue + " ~ " + slider.attrs.maxValue);
        }
    }

    private double toRatio(double value) {
        return value == 0 ? 0 : ((value - slider.attrs.minValue) / (double) (slider.attrs.maxValue - slider.attrs.minValue));
    }

    int getMaxValue() {
        return slider.attrs.snapToStep(slider.attrs.fractionToValue(maxRatio));
    }

    int getMinValue() {
        return slider.attrs.snapToStep(slider.attrs.fractionToValue(minRatio));
    }

    /**
     * True when x is within one thumb radius, in pixels, of the thumb centre for that ratio.
     */
    boolean isNearRatio(final float x, final double ratio) {
        return Math.abs(x - slider.viewInfo.ratioToX(ratio)) <= thumbRadius;
    }

    void resetRectBounds() {
        trackRect.left = slider.getPaddingLeft() + thumbRadius;
        trackRect.right = slider.getWidth() - slider.getPaddingRight() - thumbRadius;
    }

    /**
     * Narrows the track rect to the span between the two thumb centres.
     */
    void updateRectFromRatios() {
        trackRect.left = ratioToX(minRatio);
        trackRect.right = ratioToX(maxRatio);
    }

    /**
     * Example: paddings of 10, thumbRadius 15 and width 230 leave 230-30-20 = 180px of travel, so
     * ratio 0.5 maps to 10+15+90 = 115.
     */
    float ratioToX(double ratio) {
        return (float) (slider.getPaddingLeft() + thumbRadius + ratio * (slider.getWidth() - (2.0F * thumbRadius) - slider.getPaddingLeft() - slider.getPaddingRight()));
    }

    void setMaxRatio(double ratio) {
        // Clamps to [minRatio, 1] so the thumbs never cross; with minRatio 0.4, a request of 0.3
        // becomes 0.4.
        maxRatio = Math.max(0, Math.min(1, Math.max(ratio, minRatio)));
        slider.invalidate();
    }

    void setMinRatio(double ratio) {
        minRatio = Math.max(0, Math.min(1, Math.min(ratio, maxRatio)));
        slider.invalidate();
    }

    void setMaxValue(int value) {
        // An out-of-range max is caught and only logged, leaving maxRatio unchanged, while
        // setMinValue lets the exception reach its caller.
        try {
            checkValue(value);
            // A zero-width value range would divide by zero in toRatio, so max is pinned to the
            // right end.
            if (slider.attrs.maxValue - slider.attrs.minValue == 0) {
                setMaxRatio(1);
            } else {
                setMaxRatio(toRatio(value));
            }
        } catch (Exception ex) {
            Log.println(Log.ERROR, getClass().getSimpleName(), Log.getStackTraceString(ex));
        }
    }

    void setMinValue(int value) {
        checkValue(value);
        // With a zero-width range, min is pinned to the left end instead of dividing by zero.
        if (slider.attrs.maxValue - slider.attrs.minValue == 0) {
            setMinRatio(0);
        } else {
            setMinRatio(toRatio(value));
        }
    }
}
