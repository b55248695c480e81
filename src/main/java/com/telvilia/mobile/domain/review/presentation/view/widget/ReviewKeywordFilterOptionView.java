/*
 * Filter option row for a review keyword, reusing the rating filter layout with its star and count
 * views hidden. setViewData stores the keyword for later getKeyword calls and shows it as the
 * title.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewKeywordFilterOptionView extends LinearLayout {
    private String keyword;

    private TextView titleText;

    public ReviewKeywordFilterOptionView(final Context context) {
        super(context);
        initView();
    }

    public ReviewKeywordFilterOptionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = View.inflate(getContext(), R.layout.review_filter_option_view, this);

        titleText = view.findViewById(R.id.rating_title);

        // The layout is shared with the rating filter option, so its rating-only children are
        // taken out of layout here.
        view.findViewById(R.id.review_rating_summary_rating).setVisibility(GONE);
        view.findViewById(R.id.review_rating_count).setVisibility(GONE);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setViewData(final String keyword) {
        this.keyword = keyword;
        this.titleText.setText(keyword);
    }
}
