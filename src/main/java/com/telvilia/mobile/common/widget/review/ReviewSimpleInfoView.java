/*
 * Shows a compact rating summary, a star row and a review-count text, inflated from a layout into
 * this view. The view starts hidden; update() reveals it only when a RatingVO has at least one
 * rating, while updateView shows it with caller-formatted count text. In both paths
 * setReviewRating hides just the stars when the average is not positive.
 */
package com.telvilia.mobile.common.widget.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ReviewSimpleInfoView extends LinearLayout {

    private RatingStarView ratingStarView;
    private TextView ratingText;

    public ReviewSimpleInfoView(Context context) {
        super(context);
        init();
    }

    public ReviewSimpleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children here, so the lookups below
        // search this view.
        View view = inflate(getContext(), R.layout.inc_review_simple_info, this);

        ratingStarView = (RatingStarView) view.findViewById(R.id.review_rating_star);
        ratingText = (TextView) view.findViewById(R.id.review_rating_count);

        // Fills default values and keeps the view hidden until data arrives.
        setReviewCount(0);
        setReviewRating(0);
        setVisibility(GONE);
    }

    public void update(RatingVO vo) {
        // Hides first so a reused view given a null or zero-count RatingVO stays hidden instead of
        // showing old values.
        setVisibility(GONE);
        if (vo == null || vo.getRatingCount() <= 0) {
            return;
        }

        setReviewCount(vo.getRatingCount());
        setReviewRating(vo.getRatingAverage());
        setVisibility(VISIBLE);
    }

    public void updateView(String ratingCount, double ratingAverage){
        ratingText.setText(ratingCount);
        setReviewRating(ratingAverage);
        setVisibility(VISIBLE);
    }

    public void setReviewCount(int count) {
        // The count is formatted by NumberUtil and inserted into the string resource's format
        // pattern.
        ratingText.setText(String.format(getResources().getString(R.string.medusa_review_there_exist_nth_reviews_short), NumberUtil.formatNumber((double) count)));
    }

    public void setReviewRating(double rating) {
        // Stars always use the PRODUCT_PLP look; a rating of 0 or below hides them but leaves the
        // count text visible.
        if (rating > 0) {
            ratingStarView.setFill(rating)
                    .setType(RatingStarView.RatingType.PRODUCT_PLP)
                    .update();
            ratingStarView.setVisibility(View.VISIBLE);
        } else {
            ratingStarView.setVisibility(View.GONE);
        }
    }

}
