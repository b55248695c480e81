/*
 * Holds text-field settings read from XML, with one factory for the BasicTextField styleable and
 * one for the InputTextField styleable. The field initializers are the values used when attrs is
 * null. Inside the factories, the TypedArray defaults match those values except for textSize. Only
 * fromInput reads marginTopDp and textSize. Its textSize falls back to 16sp in pixels when attrs
 * are present but stays 0 when attrs is null.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

class TextFieldCustomAttrs {
    boolean belowTexts = true;
    String bottomLeftText = null;
    String bottomRightText = null;
    /**
     * -1 stands for "not set", both here and as the TypedArray default.
     */
    int areaLines = -1;
    boolean borderline = true;
    boolean focusEffect = true;
    String hint = null;
    Drawable icon = null;
    boolean multiline = false;
    /**
     * Extra top offset in dp added to each child margin in InputTextField's initializer; 0 adds
     * nothing.
     */
    int marginTopDp = 0;
    /**
     * Left at 0 when attrs is null; InputTextField's applyStyle treats any nonzero value as the
     * compact style.
     */
    int size;
    /**
     * Stored in pixels; 0 means the initializer leaves the EditText's size alone.
     */
    int textSize = 0;

    static TextFieldCustomAttrs fromBasic(Context context, AttributeSet attrs) {
        TextFieldCustomAttrs customAttrs = new TextFieldCustomAttrs();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasicTextField);
            customAttrs.size = a.getInt(R.styleable.BasicTextField_dc_basictextfield_size, 0);
            customAttrs.icon = a.getDrawable(R.styleable.BasicTextField_dc_basictextfield_icon);
            customAttrs.hint = a.getString(R.styleable.BasicTextField_dc_basictextfield_hint);
            customAttrs.bottomLeftText = a.getString(R.styleable.BasicTextField_dc_basictextfield_bottom_left_text);
            customAttrs.bottomRightText = a.getString(R.styleable.BasicTextField_dc_basictextfield_bottom_right_text);
            customAttrs.multiline = a.getBoolean(R.styleable.BasicTextField_dc_basictextfield_multiline, false);
            customAttrs.belowTexts = a.getBoolean(R.styleable.BasicTextField_dc_basictextfield_belowtexts, true);
            customAttrs.focusEffect = a.getBoolean(R.styleable.BasicTextField_dc_basictextfield_focuseffect, true);
            customAttrs.borderline = a.getBoolean(R.styleable.BasicTextField_dc_basictextfield_borderline, true);
            customAttrs.areaLines = a.getInt(R.styleable.BasicTextField_dc_basictextfield_areaLines, -1);
            // Values are copied into fields before the TypedArray is recycled.
            a.recycle();
        }
        return customAttrs;
    }

    static TextFieldCustomAttrs fromInput(Context context, AttributeSet attrs) {
        TextFieldCustomAttrs customAttrs = new TextFieldCustomAttrs();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputTextField);
            customAttrs.size = a.getInt(R.styleable.InputTextField_dc_inputtextfield_size, 0);
            customAttrs.icon = a.getDrawable(R.styleable.InputTextField_dc_inputtextfield_icon);
            customAttrs.hint = a.getString(R.styleable.InputTextField_dc_inputtextfield_hint);
            customAttrs.bottomLeftText = a.getString(R.styleable.InputTextField_dc_inputtextfield_bottom_left_text);
            customAttrs.bottomRightText = a.getString(R.styleable.InputTextField_dc_inputtextfield_bottom_right_text);
            customAttrs.multiline = a.getBoolean(R.styleable.InputTextField_dc_inputtextfield_multiline, false);
            customAttrs.belowTexts = a.getBoolean(R.styleable.InputTextField_dc_inputtextfield_belowtexts, true);
            customAttrs.focusEffect = a.getBoolean(R.styleable.InputTextField_dc_inputtextfield_focuseffect, true);
            customAttrs.borderline = a.getBoolean(R.styleable.InputTextField_dc_inputtextfield_borderline, true);
            customAttrs.areaLines = a.getInt(R.styleable.InputTextField_dc_inputtextfield_areaLines, -1);
            customAttrs.marginTopDp = a.getInt(R.styleable.InputTextField_dc_inputtextfield_margin_top_dp, 0);
            // getDimensionPixelSize returns pixels, and the 16sp default is converted to pixels as
            // well, to match the pixel unit used in setTextSizeIfSet.
            customAttrs.textSize = a.getDimensionPixelSize(R.styleable.InputTextField_dc_inputtextfield_textsize, Utils.spToPx(context, 16));
            a.recycle();
        }
        return customAttrs;
    }
}
