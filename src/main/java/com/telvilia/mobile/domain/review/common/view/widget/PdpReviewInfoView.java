/*
 * Review summary widget for a product page. It inflates its own layout, shows a star rating and a
 * review count with a matching caption, and reports clicks with the product info it was given.
 * setProductIdInfo feeds the count and the average rating into setReviewCount and setReviewRating,
 * and clicks go to the clickListener field inherited from ReviewInfoView.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class PdpReviewInfoView extends ReviewInfoView {
    private ReviewProductIdInfoVO productIdInfo;
    private TextView ratingCountText;
    private RatingStarView ratingStarView;
    private TextView ratingText;

    public PdpReviewInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Starts in the empty state (zero count, zero rating, ATF star type) so the view reads
     * correctly before any data arrives. The whole view is its own click listener.
     */
    public void initView() {
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.inc_pdp_review_info, this);
        ratingStarView = (RatingStarView) v.findViewById(R.id.rating_star_view);
        ratingText = (TextView) v.findViewById(R.id.rating_text);
        ratingCountText = (TextView) v.findViewById(R.id.rating_count_text);

        setReviewCount(0);
        setReviewRating(0d);
        setRatingStarType(RatingStarView.RatingType.ATF);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until both product info and a listener are set.
        if (productIdInfo == null || clickListener == null) {
            return;
        }

        this.clickListener.onReviewClick(productIdInfo);
    }

    /**
     * Null input is ignored and the previous info is kept. Info with no reviews or no rating
     * summary is still stored, so clicks still report it, but the view shows the empty state.
     */
    public void setProductIdInfo(ReviewProductIdInfoVO productIdInfo) {
        if (productIdInfo == null) {
            return;
        }

        this.productIdInfo = productIdInfo;

        if (productIdInfo.getTotalElements() <= 0 || productIdInfo.getRatingSummaryTotal() == null) {
            setReviewCount(0);
            setReviewRating(0d);
            return;
        }

        setReviewCount(productIdInfo.getTotalElements());
        setReviewRating(productIdInfo.getRatingSummaryTotal().getRatingAverage());
    }

    @Override
    public void setRatingStarType(RatingStarView.RatingType type) {
        this.ratingStarView.setRatingType(type);
    }

    @Override
    public void setReviewCount(int reviewCount) {
        // A positive count shows the formatted number with the review_there_exist_total_reviews
        // caption. Zero or a negative count hides the number and shows review_write_first_review
        // instead.
        if (reviewCount > 0) {
            ratingCountText.setVisibility(VISIBLE);
            ratingCountText.setText(NumberUtil.formatNumber(reviewCount));
            this.ratingText.setText(getResources().getString(R.string.review_there_exist_total_reviews));
        } else {
            ratingCountText.setVisibility(GONE);
            this.ratingText.setText(getResources().getString(R.string.review_write_first_review));
        }
    }

    @Override
    public void setReviewRating(double rating) {
        this.ratingStarView.setRating(rating).update();
    }
}
