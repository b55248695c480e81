/*
 * Shows one rating option as a label, a row of stars and an optional count; the count stays hidden
 * until setViewData supplies a summary.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ReviewRatingFilterOptionView extends LinearLayout {
    private RatingStarView ratingStarView;
    private TextView titleView;
    private TextView countView;

    private int rating;
    private String[] ratingTexts;


    public ReviewRatingFilterOptionView(Context context) {
        super(context);
        initViews();
    }

    public ReviewRatingFilterOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The rating labels are loaded once and indexed directly by rating value.
        ratingTexts = getContext().getResources().getStringArray(R.array.review_rating_index_text);

        View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_filter_option_view, this);

        ratingStarView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary_rating);
        titleView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_title);
        countView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_count);

        countView.setVisibility(View.GONE);
    }

    public int getRating() {
        return rating;
    }

    public void setRatingData(int rating) {
        this.rating = rating;
        // The rating is used as an array index, so it must lie within the bounds of the label
        // array.
        titleView.setText(ratingTexts[rating]);
        ratingStarView.setRating(rating, RatingStarView.RatingType.RATING_16DP);
    }

    /**
     * A null summary leaves the view unchanged; otherwise the rating is applied and the formatted
     * count is shown.
     */
    public void setViewData(ReviewSummaryInfoVO reviewSummaryInfoVO) {
        if (reviewSummaryInfoVO == null) {
            return;
        }

        setRatingData(reviewSummaryInfoVO.getRating());
        countView.setText(NumberUtil.formatNumber(reviewSummaryInfoVO.getCount()));
        countView.setVisibility(View.VISIBLE);
    }
}
