/*
 * Filter option row showing a star rating, its label and, optionally, a review count. It reuses
 * review_filter_option_view and loads label texts from the review_rating_index_text array. The
 * count stays hidden until setViewData supplies summary data, and the chosen rating is kept for
 * getRating.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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
    private int rating;
    private String[] ratingTexts;

    private TextView titleText;
    private TextView countText;
    private RatingStarView ratingStar;

    public ReviewRatingFilterOptionView(final Context context) {
        super(context);
        initView();
    }

    public ReviewRatingFilterOptionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Labels are indexed directly by rating, so the array needs an entry for every rating
        // passed in.
        ratingTexts = getContext().getResources().getStringArray(R.array.review_rating_index_text);

        final View view = View.inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_filter_option_view, this);

        ratingStar = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary_rating);
        titleText = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_title);
        countText = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_count);
        countText.setVisibility(GONE);
    }

    public int getRating() {
        return rating;
    }

    public void setRatingData(final int rating) {
        this.rating = rating;
        // A rating of 3 selects ratingTexts[3]. A rating outside the array bounds throws
        // ArrayIndexOutOfBoundsException.
        this.titleText.setText(ratingTexts[rating]);
        ratingStar.displayRating(rating, RatingStarView.RatingType.RATING_16DP);
    }

    public void setViewData(final ReviewSummaryInfoVO vo) {
        // A null summary leaves the rating, the label and the count unchanged; a count that was
        // hidden stays hidden.
        if (vo != null) {
            setRatingData(vo.getRating());
            countText.setText(NumberUtil.formatDoubleOrZero(vo.getCount()));
            countText.setVisibility(VISIBLE);
        }
    }
}
