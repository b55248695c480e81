/*
 * Reuses the rating filter option layout for a keyword. It hides the rating and count views so
 * that only the keyword text shows, and keeps the keyword for getKeyword.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewKeywordFilterOptionView extends LinearLayout {
    private String keyword;
    private TextView ratingTitle;

    public ReviewKeywordFilterOptionView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View rootView = LinearLayout.inflate(this.getContext(), R.layout.review_filter_option_view, this);

        ratingTitle = (TextView) rootView.findViewById(R.id.rating_title);
        rootView.findViewById(R.id.review_rating_summary_rating).setVisibility(View.GONE);
        rootView.findViewById(R.id.review_rating_count).setVisibility(View.GONE);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Stores the keyword and displays it in the same call, so getKeyword returns the text that is
     * shown.
     */
    public void setViewData(String keyword) {
        this.keyword = keyword;
        ratingTitle.setText(keyword);
    }

    public ReviewKeywordFilterOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
