/*
 * Shows one rating row: a label for the rating, its stars and a review count. Both constructors
 * inflate the layout and cache the label strings, so setViewData can be called right after
 * construction.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ReviewRatingSummaryView extends LinearLayout {
    private RatingStarView ratingStar;
    private TextView titleView;
    private TextView countView;
    private String[] indexTexts;

    public ReviewRatingSummaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public ReviewRatingSummaryView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        Resources resources = getContext().getResources();
        // The array is read once per view and is indexed directly by the rating value in
        // setViewData.
        indexTexts = resources.getStringArray(R.array.review_rating_index_text);

        View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_rating_summary_view, this);
        ratingStar = (RatingStarView)view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary_rating);
        titleView = (TextView)view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_title);
        countView = (TextView)view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_count);
    }

    public void setViewData(final ReviewSummaryInfoVO data) {
        // data.getRating() must be a valid index into indexTexts; rating 4 uses the fifth entry,
        // and the same value drives the stars.
        titleView.setText(indexTexts[data.getRating()]);
        ratingStar.displayRating(data.getRating(), RatingStarView.RatingType.PRODUCT_PLP);
        countView.setText(NumberUtil.formatDoubleOrZero(data.getCount()));
    }

}
