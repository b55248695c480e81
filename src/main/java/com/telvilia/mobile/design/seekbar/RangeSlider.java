/*
 * A view for picking a min and a max integer value, or a single value when in single-thumb mode.
 * initialize splits the work among helpers: RangeSliderAttrs holds the range, step, colours, unit
 * and thumb bitmaps; viewInfo holds the geometry and the thumb positions as ratios; touchHandler
 * consumes touches; and painter draws in onDraw. The setters write into attrs or viewInfo and call
 * invalidate so that the next draw shows the change. The selected values are cached in two fields,
 * while saved state keeps only the ratios.
 */
package com.telvilia.mobile.design.seekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

public class RangeSlider extends View implements RangeSliderAttrsInterface, OnRangeSliderChangeListener {

    /**
     * The getters return these cached values; they are updated by the setters, the animations and
     * onRangeChanged, not read back from viewInfo.
     */
    private int selectedMin;
    private int selectedMax;

    RangeSliderAttrs attrs;
    RangeSliderViewInfo viewInfo;
    RangeSliderPainter painter;
    RangeSliderTouchHandler touchHandler;
    OnRangeSliderChangeListener changeListener;

    /**
     * Selects which thumb enableThumb changes and which thumb the painter draws as pressed.
     */
    public enum Thumb {
        MIN, MAX
    }

    public RangeSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public RangeSlider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    void initialize(Context context, AttributeSet attrs) {
        // Order matters: RangeSliderPainter's constructor reads attrs and viewInfo for the shadow
        // colour, blur radius and thumb half height, so both must exist before it is created.
        this.attrs = RangeSliderAttrs.create(context, attrs);
        this.viewInfo = new RangeSliderViewInfo(this);
        this.touchHandler = new RangeSliderTouchHandler(this, ViewConfiguration.get(getContext()).getScaledTouchSlop());
        this.painter = new RangeSliderPainter(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void enableThumb(Thumb thumb, boolean enable) {
        // A null thumb matches neither branch and changes nothing.
        if (Thumb.MIN.equals(thumb)) {
            viewInfo.minEnabled = enable;
            invalidate();
        } else if (Thumb.MAX.equals(thumb)) {
            viewInfo.maxEnabled = enable;
            invalidate();
        }
    }

    @Override
    public void enableUnlimitedMax(boolean unlimited) {
        this.attrs.unlimited = unlimited;
        this.invalidate();
    }

    @Override
    public int getSelectedMax() {
        return selectedMax;
    }

    @Override
    public int getSelectedMin() {
        return selectedMin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        painter.drawSlider(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width asks for 200 pixels; AT_MOST and EXACTLY both take the full given
        // size.
        int suggestWith = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            suggestWith = MeasureSpec.getSize(widthMeasureSpec);
        }

        // The height covers the thumb bitmap below the track top, the bottom padding, and the
        // pressed-thumb shadow's offset and blur. For example, 48 + 30 + 8 + 6 + 12 = 104 px,
        // which an AT_MOST or EXACTLY limit of 80 reduces to 80.
        int suggestHeight = this.attrs.thumbBitmap.getHeight() + this.viewInfo.trackTop + getPaddingBottom();
        suggestHeight += this.attrs.shadowOffsetY + this.attrs.shadowRadius;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            suggestHeight = Math.min(suggestHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(suggestWith, suggestHeight);
    }

    @Override
    public void onRangeChanged(RangeSlider rangeSlider, int selectedMin, int selectedMax) {
        // The listener receives this view rather than the rangeSlider argument, and it runs before
        // the cached values change, so the getters inside the callback still return the previous
        // selection.
        if (changeListener != null) {
            changeListener.onRangeChanged(this, selectedMin, selectedMax);
        }
        this.selectedMin = selectedMin;
        this.selectedMax = selectedMax;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast is unchecked; the state must be the Bundle that onSaveInstanceState builds,
        // with the same keys.
        Bundle bundle = (Bundle) state;

        super.onRestoreInstanceState(bundle.getParcelable("SUPER-VAL"));
        // Only the ratios come back; selectedMin and selectedMax are not touched here.
        this.viewInfo.minRatio = bundle.getDouble("MIN-VAL");
        this.viewInfo.maxRatio = bundle.getDouble("MAX-VAL");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER-VAL", super.onSaveInstanceState());
        bundle.putDouble("MIN-VAL", this.viewInfo.minRatio);
        bundle.putDouble("MAX-VAL", this.viewInfo.maxRatio);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch handler gets the event first; if it declines, View's default handling runs.
        return touchHandler.onTouch(this, event) || super.onTouchEvent(event);
    }

    @Override
    public void setMax(int maxValue) {
        // Only the range bound changes; the selected values and ratios are not recomputed here.
        this.attrs.maxValue = maxValue;
        invalidate();
    }

    @Override
    public void setMin(int minValue) {
        this.attrs.minValue = minValue;
        invalidate();
    }

    public void setOnRangeSliderChangeListener(OnRangeSliderChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnThumbTouchUpEventListener(OnThumbTouchUpEventListener changeListener) {
        this.touchHandler.setOnThumbTouchUpListener(changeListener);
    }

    @Override
    public void setSelectedMax(int maxValue) {
        this.selectedMax = maxValue;
        this.viewInfo.setMaxValue(maxValue);
        this.invalidate();
    }

    @Override
    public void setSelectedMin(int minValue) {
        this.selectedMin = minValue;
        this.viewInfo.setMinValue(minValue);
        this.invalidate();
    }

    @Override
    public void setSelectedMax(int targetValue, boolean animate) {
        if (animate) {
            // Animates an integer from 0 to 1000 over 200 ms with a decelerating curve and maps it
            // linearly from the start value to the target. For example, start 10, target 50 and
            // animated 500 give 10 + 40 * 500 / 1000 = 30. Integer division truncates, and the
            // final frame at 1000 lands exactly on the target.
            final int start = selectedMax;
            final int delta = targetValue - start;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1000);
            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int)animation.getAnimatedValue();
                    // The field is written directly and onRangeChanged is not called, so the
                    // registered listener hears nothing from animated steps.
                    selectedMax = start + (delta * val / 1000);
                    viewInfo.setMaxValue(selectedMax);
                    invalidate();
                }
            });

            valueAnimator.start();
        } else {
            setSelectedMax(targetValue);
        }
    }

    @Override
    public void setSelectedMin(int targetValue, boolean animate) {
        if (animate) {
            // Uses the same 0 to 1000 mapping as the animated setSelectedMax, applied to the min
            // thumb.
            final int start = selectedMin;
            final int delta = targetValue - start;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1000);
            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int)animation.getAnimatedValue();
                    selectedMin = start + (delta * val / 1000);
                    viewInfo.setMinValue(selectedMin);
                    invalidate();
                }
            });

            valueAnimator.start();
        } else {
            setSelectedMin(targetValue);
        }
    }

    @Override
    public void setSingleThumb(boolean singleThumb) {
        // When this is true, the painter skips the min thumb and its label.
        this.attrs.singleThumb = singleThumb;
        invalidate();
    }

    @Override
    public void setStep(int step) {
        // RangeSliderAttrs.snapToStep divides by this value, so a step of 0 makes that call throw
        // ArithmeticException.
        this.attrs.step = step;
        invalidate();
    }

    @Override
    public void setUnitName(String unitName) {
        // The unit is appended to both labels on each draw.
        this.attrs.unitName = unitName;
        invalidate();
    }
}
