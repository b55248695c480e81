/*
 * Header block showing the average rating as a number and as stars, a count with a bold number,
 * and a collapsible per-rating chart. After inflation the chart and divider start hidden. A tap on
 * the expand row or on its arrow toggles them through expandDetails or collapseDetails, which also
 * swap the label and turn the arrow, then reports the pre-tap state to an optional
 * OnExpandClickListener. bindData hides the view while it fills it and shows it again only when
 * data was given.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.Expandable;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListHeaderRatingView extends LinearLayout implements Expandable {

    @BindView(R2.id.rating_star_layout) ViewGroup ratingStarLayout;
    @BindView(R2.id.rating_text) TextView ratingText;
    @BindView(R2.id.rating_star_view) RatingStarView ratingStarView;
    @BindView(R2.id.rating_count_text) TextView ratingCountText;
    @BindView(R2.id.divider) View divier;
    @BindView(R2.id.rating_chart_view) ProductListRatingChartView ratingChartView;

    @BindView(R2.id.expand_layout) ViewGroup expandButton;
    @BindView(R2.id.expand_text) TextView expandText;
    @BindView(R2.id.expand_arrow) ImageView expandArrow;
    private OnExpandClickListener expandClickListener;

    public ProductListHeaderRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_product_list_header_rating_view, this);
        ButterKnife.bind(this, rootView);
        divier.setVisibility(GONE);
        ratingChartView.setVisibility(GONE);
        ratingStarView.setRatingType(RatingStarView.RatingType.RATING_24DP);
        // The row and the arrow each get their own listener instance, but both toggle the same
        // chart state, so a tap on either has the same effect.
        expandButton.setOnClickListener(getExpandListener());
        expandArrow.setOnClickListener(getExpandListener());
    }

    private OnClickListener getExpandListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown() is true only while the chart and all of its ancestors are visible and
                // attached. The listener receives this pre-toggle value, so true means the tap is
                // collapsing the chart.
                boolean isShown = ratingChartView.isShown();
                if (isShown) {
                    collapseDetails();
                } else {
                    expandDetails();
                }

                if (expandClickListener != null) {
                    expandClickListener.onExpandClick(isShown);
                }
            }
        };
    }

    public void expandDetails() {
        // The visibility guard means a repeated call changes nothing. The 180 degree rotation
        // points the arrow the other way while the chart is open, and collapseDetails turns it
        // back to 0.
        if (ratingChartView.getVisibility() != VISIBLE) {
            ratingChartView.setVisibility(VISIBLE);
            divier.setVisibility(VISIBLE);
            expandText.setText(getResources().getString(R.string.fold));
            expandArrow.setRotation(180);
        }
    }

    public void collapseDetails() {
        if (ratingChartView.getVisibility() == VISIBLE) {
            ratingChartView.setVisibility(GONE);
            divier.setVisibility(GONE);
            expandText.setText(getResources().getString(R.string.see_details));
            expandArrow.setRotation(0);
        }
    }

    public void bindData(ReviewRatingSummaryTotalVO ratingData) {
        // The view is hidden first, so a null argument leaves the header GONE instead of showing
        // the previous values.
        setVisibility(GONE);
        if(ratingData == null){
            return;
        }
        ratingText.setText(String.valueOf(ratingData.getRatingAverage()));
        ratingStarView.setRating(ratingData.getRatingAverage()).update();

        String ratingCount = NumberUtil.formatCount(ratingData.getRatingCount());
        String displayMessage = String.format(getContext().getString(R.string.review_rating_count_text), ratingCount);
        // the count at the start of the message is shown in bold
        SpannableStringBuilder ratingText = new SpannableStringBuilder(displayMessage);
        // The bold span runs from index 0 to the count's length. For a count of "120" it covers
        // characters 0 to 3. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the
        // bold run, but text added after the count does not.
        ratingText.setSpan(new StyleSpan(Typeface.BOLD), 0, ratingCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // ratingText here is the local builder, which shadows the field of that name; the TextView
        // it fills is ratingCountText.
        ratingCountText.setText(ratingText, TextView.BufferType.SPANNABLE);

        // With no summaries, setData is not called, so the chart keeps whatever data it last held.
        if (CollectionUtil.isNotEmpty(ratingData.getRatingSummaries())) {
            ratingChartView.setData(ratingData.getRatingSummaries());
        }
        setVisibility(VISIBLE);
    }

    public void setExpandClickListener(OnExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }
}
