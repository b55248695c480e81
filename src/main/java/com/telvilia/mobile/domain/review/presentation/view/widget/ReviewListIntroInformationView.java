/*
 * Header view that inflates review_item_intro_information_header into itself and shows one
 * information text, set through setContent.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewListIntroInformationView extends LinearLayout {
    private TextView contentText;

    public ReviewListIntroInformationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.review_item_intro_information_header, this, true);

        contentText = view.findViewById(R.id.text_information);
    }

    /**
     * Sets the text as given; the view's visibility and layout are left unchanged.
     */
    public void setContent(String content) {
        contentText.setText(content);
    }
}
