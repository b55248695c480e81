/*
 * A horizontal row that shows a star rating and a review count, inflated from the review layout.
 * Both constructors run the same setup. That setup inflates the layout into this view, sets the
 * orientation, background and gravity, and assigns the rating and count views. The rating is
 * applied through the chained RatingStarView calls, and a click listener can be stored.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnReviewClickListener;

public class ReviewView extends LinearLayout {
    RatingStarView ratingView;
    TextView countText;

    private OnReviewClickListener listener;

    public ReviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated straight into this view. The fields are then assigned with
     * findViewById after ButterKnife.bind, so they are set by this method either way.
     */
    private void initView() {
        View view = inflate(getContext(), R.layout.inc_sdp_review, this);
        ButterKnife.bind(this, view);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.selector_list_item_bg);
        setClickable(false);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ratingView = findViewById(R.id.review_rating_view);
        countText = findViewById(R.id.review_count_text);
    }

    /**
     * The rating and the PRODUCT_PDP type are set by chained calls, and apply() is called last to
     * commit them.
     */
    private void setReviewRate(double rate) {
        ratingView.setRating(rate)
                .setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                .apply();
    }

    public void setListener(OnReviewClickListener listener) {
        this.listener = listener;
    }
}
