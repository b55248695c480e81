/*
 * Builds one rating row for the review filter, made of a star display, a text label chosen by
 * rating, and an optional count. Each constructor runs initView, which inflates the layout and
 * hides the count. setRatingData shows only a rating, while setViewData also fills in and reveals
 * the formatted count from a summary object.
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

public class ReviewFilterRatingOptionView extends LinearLayout {

    private TextView ratingTitleView;
    private TextView ratingCountView;
    private RatingStarView ratingSummaryView;
    private String[] ratingTexts;
    private int rating;

    public ReviewFilterRatingOptionView(final Context context) {
        super(context);
        initView();
    }

    public ReviewFilterRatingOptionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The label array is indexed directly by the rating value, so it needs an entry for every
        // rating passed in. For example, rating 5 reads index 5, which requires at least six
        // entries.
        ratingTexts = getContext().getResources().getStringArray(R.array.review_rating_index_text);
        View view = LinearLayout.inflate(getContext(),
                com.telvilia.mobile.domain.review.R.layout.review_filter_rating_option_view, this);
        ratingSummaryView = (RatingStarView) view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary_rating);
        ratingTitleView = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_title);
        ratingCountView = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_count);
        // The count stays hidden until setViewData supplies one, so a row set only through
        // setRatingData shows no count.
        ratingCountView.setVisibility(View.GONE);
    }

    public int getRating() {
        return rating;
    }

    public void setRatingData(int rating) {
        this.rating = rating;
        ratingTitleView.setText(ratingTexts[rating]);
        ratingSummaryView.setRating(rating, RatingStarView.RatingType.REVIEW_LIST_ITEM);
    }

    public void setViewData(ReviewSummaryInfoVO vo) {
        // A null summary leaves the row untouched, including the hidden count.
        if (vo != null) {
            setRatingData(vo.getRating());
            ratingCountView.setText(NumberUtil.formatNumber(vo.getCount()));
            ratingCountView.setVisibility(View.VISIBLE);
        }
    }
}
