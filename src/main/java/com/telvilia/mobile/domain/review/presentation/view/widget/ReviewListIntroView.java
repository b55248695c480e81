/*
 * Intro header with a title and content text, inflated from review_item_intro_header into this
 * layout at construction; setTitle and setContent each update one TextView.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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

    public ReviewListIntroView(final Context context) {
        super(context);
        initView();
    }

    /**
     * Both constructors bind views the same way, so the setters work whether the view is created
     * in code or from XML.
     */
    public ReviewListIntroView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.review_item_intro_header, this, true);

        titleText = view.findViewById(R.id.intro_title_text);
        contentText = view.findViewById(R.id.intro_content_text);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
