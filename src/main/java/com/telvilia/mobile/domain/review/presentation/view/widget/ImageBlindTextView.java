/*
 * A text label that covers an attached review image. It sizes itself to full width and the
 * attached-image height, and shows a centered white notice on a black background.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.review_attached_image_height)));

        // Alpha dims the whole view to 70% opacity, text as well as background.
        setAlpha(0.7f);
        setBackgroundColor(getResources().getColor(android.R.color.black));
        setGravity(Gravity.CENTER);
        setText(R.string.review_attached_image_blind);
        setTextColor(getResources().getColor(android.R.color.white));
        // The size is passed in raw pixels because getDimensionPixelSize has already converted the
        // dimension.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.review_body_text_size));
    }
}
