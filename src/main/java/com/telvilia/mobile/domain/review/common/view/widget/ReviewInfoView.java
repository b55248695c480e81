/*
 * Abstract base for a review row that shows a rating, a review count and a star style, with
 * subclasses deciding how each is drawn. Callers register one nested listener through
 * setReviewRatingOnClickListener. Because the class implements View.OnClickListener without
 * defining onClick, every concrete subclass must supply onClick.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;

public abstract class ReviewInfoView extends LinearLayout implements View.OnClickListener {

    /**
     * A layout resource that subclasses may replace before inflating.
     */
    protected int layoutResId = R.layout.inc_review_info;

    /**
     * This is the nested listener type, not View's, and it receives product id info.
     */
    protected ReviewInfoView.OnClickListener clickListener;

    public ReviewInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReviewRatingOnClickListener(final OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected abstract void setReviewRating(final double rating);

    protected abstract void setReviewCount(final int count);

    protected abstract void setRatingStarType(final RatingStarView.RatingType ratingType);

    public interface OnClickListener {
        void onReviewClick(ReviewProductIdInfoVO reviewProductIdInfoVO);
    }
}
