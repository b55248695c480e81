/*
 * Displays one rating summary row: the rating's label, stars drawn in the product-list style, and
 * the formatted review count.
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

public class ReviewRatingSummaryView extends LinearLayout {

	private TextView titleView;
	private TextView countView;
	private RatingStarView ratingStarView;

    private String[] ratingTexts;

	public ReviewRatingSummaryView(Context context) {
		super(context);

		initViews();
	}

	public ReviewRatingSummaryView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	private void initViews() {
        ratingTexts = getContext().getResources().getStringArray(R.array.review_rating_index_text);

		View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_rating_summary_view, this);

		ratingStarView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary_rating);
		titleView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_title);
		countView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_count);
	}

	/**
	 * Expects a non-null summary whose rating is a valid index into the label array, because the
	 * rating indexes that array directly.
	 */
	public void setViewData(ReviewSummaryInfoVO reviewSummaryInfoVO) {
		titleView.setText(ratingTexts[reviewSummaryInfoVO.getRating()]);
		ratingStarView.setRating(reviewSummaryInfoVO.getRating(), RatingStarView.RatingType.PRODUCT_PLP);
		countView.setText(NumberUtil.formatNumber(reviewSummaryInfoVO.getCount()));
	}
}
