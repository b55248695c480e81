/*
 * A review summary widget that inflates its own layout into itself, shows a star rating and a
 * review count, and forwards taps to the listener inherited from ReviewInfoView. setProductIdInfo
 * stores the product info and fills the stars and count from it. A click does nothing until both
 * that info and a listener are present.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class PdpReviewInfoView extends ReviewInfoView {

    private ReviewProductIdInfoVO productIdInfo;

    private RatingStarView ratingStarView;
    private TextView ratingText;
    private TextView ratingCountText;

    public PdpReviewInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run after super so that findViewById finds the inflated children before
        // the setters touch them.
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.inc_pdp_review_info, this);

        ratingStarView = findViewById(R.id.rating_star_view);
        ratingText = findViewById(R.id.rating_text);
        ratingCountText = findViewById(R.id.rating_count_text);

        // Starts in the empty state: the count is hidden, the label shows the first-review prompt
        // and the stars show zero.
        setReviewCount(0);
        setReviewRating(0d);
        setRatingStarType(RatingStarView.RatingType.ATF);
        // Registers the view itself as its click handler, so onClick below receives taps anywhere
        // on the widget.
        ClickHookDispatcher.setOnClickListener(this, this);
    }

    @Override
    public void onClick(View view) {
        if (productIdInfo == null || clickListener == null) {
            return;
        }
        clickListener.onReviewRatingOnClick(productIdInfo);
    }

    public void setProductIdInfo(ReviewProductIdInfoVO vo) {
        // A null value leaves the stored info and the current display unchanged.
        if (vo == null) {
            return;
        }
        productIdInfo = vo;
        // Both a positive total and a non-null rating summary are needed. For example, a total of
        // 5 with no summary shows the empty state, yet the info is still stored, so clicks are
        // still reported.
        if (vo.getTotalElements() > 0 && vo.getRatingSummaryTotal() != null) {
            setReviewCount(vo.getTotalElements());
            setReviewRating(vo.getRatingSummaryTotal().getRatingAverage());
        } else {
            setReviewCount(0);
            setReviewRating(0d);
        }
    }

    @Override
    public void setRatingStarType(RatingStarView.RatingType type) {
        ratingStarView.setRatingType(type);
    }

    @Override
    public void setReviewCount(int reviewCount) {
        // A count of zero or less hides the number and switches the label to the first-review
        // prompt.
        if (reviewCount > 0) {
            ratingCountText.setVisibility(VISIBLE);
            ratingCountText.setText(NumberUtil.formatDoubleOrZero(reviewCount));
            ratingText.setText(getResources().getString(R.string.review_there_exist_total_reviews));
        } else {
            ratingCountText.setVisibility(GONE);
            ratingText.setText(getResources().getString(R.string.review_write_first_review));
        }
    }

    @Override
    public void setReviewRating(double ratingAverage) {
        ratingStarView.setRating(ratingAverage).refresh();
    }
}
