/*
 * Inflates an intro header that has a title and a content text view, each set through its own
 * setter. Both constructors run initView, so instances built in code and from XML get the same
 * views.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewListIntroView extends LinearLayout {
    private TextView titleText;
    private TextView contentText;

    public ReviewListIntroView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_item_intro_header, this, true);
        titleText = (TextView) rootView.findViewById(R.id.intro_title_text);
        contentText = (TextView) rootView.findViewById(R.id.intro_content_text);
    }

    public void setContent(String text) {
        contentText.setText(text);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public ReviewListIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
