/*
 * A ButtonWithIcon whose right icon is always the black right-arrow drawable, whatever
 * dc_right_drawable says. The parent constructor calls rightDrawable during construction, so this
 * override must not read fields of this subclass.
 */
package com.telvilia.mobile.payment.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.payment.R;

public class ArrowButton extends ButtonWithIcon {

    public ArrowButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int rightDrawable() {
        return R.drawable.dc_btn_arrow_right_black;
    }

    public ArrowButton(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
