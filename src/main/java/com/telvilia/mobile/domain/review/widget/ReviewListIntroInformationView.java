/*
 * Inflates a header with one information text view attached to this layout, and setContent
 * replaces its text.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewListIntroInformationView extends LinearLayout {
    private TextView informationText;

    public ReviewListIntroInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_item_intro_information_header, this, true);
        informationText = (TextView) rootView.findViewById(R.id.text_information);
    }

    public void setContent(String text) {
        // A null or empty string leaves the header in place with no text.
        informationText.setText(text);
    }
}
