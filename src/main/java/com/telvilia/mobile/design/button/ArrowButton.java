/*
 * Button with a fixed arrow icon on its right. rightDrawable ignores both the xml attribute and
 * ButtonWithIconAttrser.setRightDrawable, so the base class always draws this resource.
 */
package com.telvilia.mobile.design.button;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.design.R;

public class ArrowButton extends ButtonWithIcon {

    public ArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * This override runs inside the superclass constructor during the first icon refresh. It works
     * there because it reads no field of this class.
     */
    @Override
    public int rightDrawable() {
        return R.drawable.dc_btn_arrow_right_black;
    }

    public ArrowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
