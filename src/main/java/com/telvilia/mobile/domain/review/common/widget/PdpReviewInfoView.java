/*
 * A product-page review summary showing stars, a label and a review count, filled from a
 * ReviewProductIdInfoVO. initView inflates the layout, sets a zero state and makes this view its
 * own click listener. setProductIdInfo stores the info and routes it through setReviewCount and
 * setReviewRating. onClick passes the stored info to the inherited clickListener. The label
 * wording follows the ReviewABTest new-wording flag.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class PdpReviewInfoView extends ReviewInfoView {
    private RatingStarView ratingStarView;
    private TextView ratingTextView;
    private TextView ratingCountTextView;
    /**
     * This field stays null until non-null info is passed to setProductIdInfo; while it is null,
     * clicks do nothing.
     */
    private ReviewProductIdInfoVO productIdInfo;

    public PdpReviewInfoView(Context context) {
        super(context);
        initView();
    }

    public PdpReviewInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.inc_pdp_review_info, this);

        ratingStarView = (RatingStarView) view.findViewById(R.id.rating_star_view);
        ratingTextView = (TextView) view.findViewById(R.id.rating_text);
        ratingCountTextView = (TextView) view.findViewById(R.id.rating_count_text);

        // The view starts in the zero state: the count is hidden, the first-review wording shows
        // and the stars are empty.
        setReviewCount(0);
        setReviewRating(0);
        setRatingStarType(RatingStarView.RatingType.ATF);

        setOnClickListener(this);
    }

    @Override
    public void setRatingStarType(RatingStarView.RatingType ratingType) {
        ratingStarView.setType(ratingType);
    }

    @Override
    public void setReviewCount(int count) {
        // A count of 0 or less hides the count text and shows the first-review wording. A positive
        // count such as 1234 shows NumberUtil's formatting of 1234.0 next to the total-reviews
        // wording.
        if (count > 0) {
            ratingCountTextView.setVisibility(View.VISIBLE);
            ratingCountTextView.setText(NumberUtil.formatNumber((double) count));
            ratingTextView.setText(ReviewABTest.useNewWording() ? getResources().getString(R.string.review_there_exist_total_reviews_new) :
                                      getResources().getString(R.string.review_there_exist_total_reviews));
        } else {
            ratingCountTextView.setVisibility(View.GONE);
            ratingTextView.setText(ReviewABTest.useNewWording() ? getResources().getString(R.string.review_write_first_review_new) :
                                      getResources().getString(R.string.review_write_first_review));
        }
    }

    @Override
    public void setReviewRating(double rating) {
        // setFill returns the star view, so update can be chained to redraw with the new fill.
        ratingStarView.setFill(rating).update();
    }

    public void setProductIdInfo(ReviewProductIdInfoVO infoVO) {
        // Null input is ignored, and the previous info and display are kept.
        if (infoVO == null) return;

        productIdInfo = infoVO;
        // Both a positive total and a rating summary are needed. If the summary is null, even a
        // total of 5 falls back to the zero state.
        if (productIdInfo.getTotalElements() > 0 && productIdInfo.getRatingSummaryTotal() != null) {
            setReviewCount(productIdInfo.getTotalElements());
            setReviewRating(productIdInfo.getRatingSummaryTotal().getRatingAverage());
        } else {
            setReviewCount(0);
            setReviewRating(0);
        }
    }

    @Override
    public void onClick(View view) {
        // Both checks are needed: clicks before any info arrives, or with no listener set, are
        // dropped.
        if (productIdInfo != null && clickListener != null) {
            clickListener.onInfoClick(productIdInfo);
        }
    }
}
