/*
 * Base for views that show a product's review rating, review count and star style. Subclasses
 * implement the three setters and View.OnClickListener's onClick, and can use layoutResId as their
 * layout. The nested OnClickListener, a separate type from View.OnClickListener, reports a tap
 * together with the product id info.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;

public abstract class ReviewInfoView extends LinearLayout implements View.OnClickListener {

    protected int layoutResId = R.layout.inc_review_info;
    protected ReviewInfoView.OnClickListener clickListener;

    public interface OnClickListener {
        void onInfoClick(ReviewProductIdInfoVO reviewProductIdInfo);
    }

    public ReviewInfoView(final Context context) {
        super(context);
    }

    public ReviewInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReviewRatingOnClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    protected abstract void setReviewRating(double rating);

    protected abstract void setReviewCount(int count);

    protected abstract void setRatingStarType(RatingStarView.RatingType ratingStarType);

}
