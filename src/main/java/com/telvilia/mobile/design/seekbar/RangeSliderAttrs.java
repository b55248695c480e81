package com.telvilia.mobile.design.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

/**
 * Slider configuration built once by create(). Defaults are set first, so any attribute absent
 * from XML still has a value.
 */
class RangeSliderAttrs {
    int minValue;
    int maxValue;
    int step;

    /** Whether or not the RangeSllder is in singleThumb mode */
    boolean singleThumb;

    /** Height of the bar in pixels. On other words, thickness of the bar */
    int barHeight;

    /** Color of the unselected bar */
    int barColor;

    /** Color of the bar between the thumbs */
    int barSelectedColor;

    /** Shadow offset along X */
    int shadowOffsetX;

    /** Shadow offset along Y */
    int shadowOffsetY;

    /** Radius of the shadow */
    int shadowRadius;

    /** Minimum gap between the min and max labels */
    float labelGap;

    /** Text color of the unselected labels */
    int textColor;

    /** Text color of the selected label */
    int textSelectedColor;

    /** Text size */
    int textSize;

    /** Name of units to be displayed as suffix. EG: $, km/hr etc */
    String unitName;

    /** Bitmap for when thumb is enabled */
    Bitmap thumbBitmap;

    /** Bitmap for when thumb is disabled */
    Bitmap disabledThumbBitmap;

    /** Shadow color*/
    int shadowColor;

    /** Unlimited RangeSlider */
    boolean unlimited;

    private RangeSliderAttrs() {}

    private void loadBitmaps(Context context) {
        // Bitmaps are only filled in when unset. Attribute reading never sets them.
        if (this.thumbBitmap == null) {
            this.thumbBitmap = Utils.loadBitmap(context, R.drawable.dc_iconbtn_seekbar);
        }
        if (this.disabledThumbBitmap == null) {
            this.disabledThumbBitmap = Utils.loadBitmap(context, R.drawable.dc_iconbtn_seekbar_disabled);
        }
    }

    static RangeSliderAttrs create(Context context, AttributeSet attrs) {
        RangeSliderAttrs rangeSliderAttrs = new RangeSliderAttrs();
        // Defaults must run first. labelGap, shadowColor and the shadow offsets and radius are
        // only ever set here.
        rangeSliderAttrs.setDefaults(context);
        if (attrs != null) {
            rangeSliderAttrs.readAttributes(context, attrs);
        }
        rangeSliderAttrs.loadBitmaps(context);
        return rangeSliderAttrs;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The try/finally recycles the TypedArray even if reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSlider, 0, 0);
        try {
            setRange(
                    a.getInt(R.styleable.RangeSlider_min, 0),
                    a.getInt(R.styleable.RangeSlider_max, 100),
                    a.getInt(R.styleable.RangeSlider_step, 1));

            this.singleThumb = a.getBoolean(R.styleable.RangeSlider_singleThumb, false);

            this.barHeight = a.getDimensionPixelSize(R.styleable.RangeSlider_barHeight,
                    Utils.dpToPx(context, 4));
            this.barColor = a.getColor(R.styleable.RangeSlider_barColor, 0xFFDDDDDD);
            this.barSelectedColor = a.getColor(R.styleable.RangeSlider_barSelectedColor, 0xFF346AFF);

            this.textColor = a.getColor(R.styleable.RangeSlider_textColor, 0xFF555555);
            this.textSelectedColor = a.getColor(R.styleable.RangeSlider_textSelectedColor, 0xFF346AFF);

            this.unitName = a.getString(R.styleable.RangeSlider_unitName);
            // A missing or empty unitName falls back to the default currency unit string.
            if (TextUtils.isEmpty(this.unitName)) {
                this.unitName = context.getString(R.string.dc_default_currency_unit);
            }

            this.textSize = a.getDimensionPixelSize(R.styleable.RangeSlider_textSize,
                    Utils.dpToPx(context, 12));
            this.unlimited = a.getBoolean(R.styleable.RangeSlider_isUnlimited, false);
        } finally {
            a.recycle();
        }
    }

    private void setDefaults(Context context) {
        setRange(0, 100, 1);

        this.singleThumb = false;

        this.barHeight = Utils.dpToPx(context, 4);
        this.barColor = 0xFFDDDDDD;
        this.barSelectedColor = 0xFF346AFF;

        this.textColor = 0xFF555555;
        this.textSelectedColor = 0xFF346AFF;

        this.unitName = context.getString(R.string.dc_default_currency_unit);

        this.textSize = Utils.dpToPx(context, 12);

        this.unlimited = false;

        // Defaults which are not used via the attributes
        this.labelGap = Utils.dpToPx(context, 3);
        this.shadowColor = Color.argb(0x33, 0, 0, 0);
        this.shadowOffsetX = 0;
        this.shadowOffsetY = Utils.dpToPx(context, 2);
        this.shadowRadius = Utils.dpToPx(context, 4);
    }

    private void setRange(int min, int max, int step) {
        this.step = step;
        this.minValue = min;
        this.maxValue = max;
    }

    /**
     * Computes min + (max-min)*ratio, rounds it to hundredths, then truncates to int. With 0..100,
     * ratio 0.99999 gives 99.999, which rounds to 100.00 and becomes 100. Ratio 0.337 gives 33.
     */
    int fractionToValue(double ratio) {
        return (int) (Math.round((this.minValue + ((this.maxValue - this.minValue) * ratio)) * 100d) / 100d);
    }

    int snapToStep(int value) {
        // value/step is integer division and truncates toward zero, so 37 with step 5 gives 35. A
        // step of 0 throws ArithmeticException.
        value = (int) (Math.round(value / step) * step);
        // The result is clamped to [minValue, maxValue].
        return (int) Math.max(this.minValue, Math.min(this.maxValue, value));
    }
}
