/*
 * Abstract base for review summary rows. It is a LinearLayout that handles its own clicks and
 * keeps the listener that subclasses call from onClick. It declares the three display setters that
 * each subclass must implement.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.view.widget.ReviewInfoOnClickListener;
import com.telvilia.mobile.domain.travel.R;

public abstract class ReviewInfoView extends LinearLayout implements View.OnClickListener {
    /**
     * Default layout resource; nothing in this class inflates it, so subclasses choose which
     * layout to inflate.
     */
    protected int layoutResId = R.layout.inc_review_info;

    /**
     * May be null, so subclasses check it before calling it.
     */
    protected ReviewInfoOnClickListener clickListener;

    public ReviewInfoView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReviewRatingOnClickListener(@Nullable ReviewInfoOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected abstract void setRatingStarType(@NonNull RatingStarView.RatingType type);
    protected abstract void setReviewCount(int reviewCount);
    protected abstract void setReviewRating(double ratingAverage);
}
