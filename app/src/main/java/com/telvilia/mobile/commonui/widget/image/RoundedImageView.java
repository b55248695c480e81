package com.telvilia.mobile.commonui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view under the name the commonui screens use: the design system's
 * RoundedImageView. The corner settings that callers make come with those callers.
 */
public class RoundedImageView extends com.telvilia.mobile.rds.foundation.view.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
