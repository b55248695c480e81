package com.telvilia.mobile.commonui.widget.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.NumberUtil;

@SuppressLint("CoupangRestrictedPackage")
public class ReviewSimpleInfoView extends LinearLayout {
	private TextView reviewCountView;
	private RatingStarView ratingStarView;

	public ReviewSimpleInfoView(Context context) {
		super(context);
		initViews();
	}

	public ReviewSimpleInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Seeds a zero count and hides the stars. The whole view stays GONE until setReviewInfo shows
	 * it.
	 */
	private void initViews() {
		View inflatedView = View.inflate(getContext(), R.layout.inc_review_simple_info, this);
		ratingStarView = (RatingStarView) inflatedView.findViewById(R.id.review_rating_star);
		reviewCountView = (TextView) inflatedView.findViewById(R.id.review_rating_count);
		setReviewCount(0);
		setReviewRating(0);

		setVisibility(GONE);
	}

	/**
	 * @extra setReviewInfo
	 * @description 리뷰 총건수와 평점을 설정하는 함수
	 * @param reviewCount 리뷰 총건수 를 설명하는 텍스트
	 * @param currentRating 평점
	 * @see setReviewCount
	 * @see setReviewRating
	 **/
	public void setReviewInfo(final String reviewCount, double currentRating) {
		// Shows the text exactly as given, without the count template that setReviewCount applies.
		this.reviewCountView.setText(reviewCount);
		setReviewRating(currentRating);
		setVisibility(VISIBLE);
	}

	/**
	 * @extra setReviewCount
	 * @description 리뷰 총건수를 설정하는 함수
	 * @param reviewCount 리뷰 총건수를 입력
	 **/
	public void setReviewCount(int reviewCount) {
		// Only updates the text and never changes visibility.
		reviewCountView.setText(String.format(getResources().getString(R.string.medusa_review_there_exist_nth_reviews_short), NumberUtil.formatDoubleOrZero(reviewCount)));
	}

	/**
	 * @extra setReviewRating
	 * @description 평점 설정 함수
	 * @param rating 설정할 평점
	 * @warning: 0에 해당하는 값아 들어오면 평점이 설정되지 않는다.
	 **/
	public void setReviewRating(double rating) {
		// A zero or negative rating hides the stars. Any positive rating is always drawn with the
		// PRODUCT_PLP type.
		if (rating > 0) {
			ratingStarView.setRating(rating).setRatingType(RatingStarView.RatingType.PRODUCT_PLP).refresh();
			ratingStarView.setVisibility(VISIBLE);
		} else {
			ratingStarView.setVisibility(GONE);
		}
	}
}
