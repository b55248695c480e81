/*
 * Text view that styles itself in code at construction: a 70% opaque black block with centered
 * white notice text, as tall as an attached review image.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ImageBlindTextView extends TextView {

    public ImageBlindTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    private void initStyle() {
        // Height comes from the attached image height dimension, so the overlay spans the same
        // height as the image.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.review_attached_image_height)));
        setAlpha(0.7F);
        setBackgroundColor(getResources().getColor(android.R.color.black));
        setGravity(Gravity.CENTER);
        setText(R.string.review_attached_image_blind);
        setTextColor(getResources().getColor(android.R.color.white));
        // Size is given in raw pixels from the dimension resource, so no sp scaling is applied.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.review_body_text_size));
    }
}
