/*
 * A LinearLayout that reads an optional background resource from its rippleRes attribute and
 * passes it to WidgetUtil.setBackgroundResource. Both constructors run applyRipple after the
 * superclass constructor has processed the same attributes. A null AttributeSet, such as from
 * code-only creation, skips the step entirely.
 */
package com.telvilia.mobile.commonui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class RippleLinearLayout extends LinearLayout {
    public RippleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyRipple(attrs);
    }

    private void applyRipple(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RippleLinearLayout);

            // -1 marks an absent attribute; any id that is found is applied.
            int rippleRes = a.getResourceId(R.styleable.RippleLinearLayout_rippleRes, -1);
            if (rippleRes != -1) {
                WidgetUtil.setBackgroundResource(getContext(), this, rippleRes);
            }
            // Returns the TypedArray to the framework pool; it must not be used afterwards.
            a.recycle();
        }
    }

    public RippleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRipple(attrs);
    }
}
