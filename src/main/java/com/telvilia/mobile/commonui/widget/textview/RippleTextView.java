/*
 * A text view with the base asset-font behaviour that also sets its background from a resource id
 * read from its XML attributes after the superclass constructor runs.
 */
package com.telvilia.mobile.commonui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class RippleTextView extends CoupangTextView {

    /**
     * Only two- and three-argument constructors exist, so there is no constructor taking just a
     * Context.
     */
    public RippleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        applyRippleFromAttributes(attrs);
    }

    private void applyRippleFromAttributes(AttributeSet attrs) {
        int rippleRes = -1;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RippleTextView);
            rippleRes = a.getResourceId(R.styleable.RippleTextView_rippleRes, -1);
            a.recycle();
        }
        // Without attrs, or without the attribute, rippleRes stays -1 and is still passed to
        // WidgetUtil.setBackgroundResource.
        WidgetUtil.setBackgroundResource(getContext(), this, rippleRes);
    }

    public RippleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyRippleFromAttributes(attrs);
    }
}
