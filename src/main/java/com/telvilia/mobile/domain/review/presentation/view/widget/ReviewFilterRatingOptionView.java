/*
 * Renders one rating option of a review filter: a title picked from one of two string arrays by
 * rating index, a star rating widget, a summary star view that is hidden whenever data is set, and
 * a count shown only by setViewData. Child views are inflated and looked up once at construction,
 * and every setter writes into them. setRatingData and setRevampRatingData both store the rating
 * and update the title and stars, and the revamp path also restyles the title, applies star icons
 * and widens the star margin. applyTheme acts only for RLUX, so the call order between it and
 * setRevampRatingData decides the final title size and star margin.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.StarRatingUtil;
import com.telvilia.mobile.rds.parts.StarRating;

public class ReviewFilterRatingOptionView extends LinearLayout {

    /**
     * Indexed directly by rating in setRatingData, so its length bounds the accepted ratings.
     */
    private String[] ratingIndexTexts;
    private TextView titleView;
    private TextView countView;
    private RatingStarView ratingSummaryView;
    private StarRating starRating;
    private String[] revampRatingTexts;
    private int rating;

    public ReviewFilterRatingOptionView(Context context) {
        super(context);
        initViews();
    }

    public ReviewFilterRatingOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        ratingIndexTexts = getContext().getResources().getStringArray(R.array.review_rating_index_text);
        revampRatingTexts =
                getContext().getResources().getStringArray(R.array.review_rating_index_text_revamp);
        View view = inflate(getContext(),
                com.telvilia.mobile.domain.review.R.layout.review_filter_rating_option_view, this);
        ratingSummaryView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_summary_rating);
        titleView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_title);
        countView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rating_count);
        // The count stays hidden until setViewData supplies one.
        countView.setVisibility(GONE);
        starRating = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_rds_star_rating);
    }

    /**
     * Converts 6 dp to pixels using the star widget's display metrics; the revamp path uses 10 dp
     * instead.
     */
    private void applySmallMarginStart(ViewGroup.MarginLayoutParams params) {
        params.setMarginStart(Dp.viewToPixels(starRating, 6));
    }

    public void applyTheme(Theme theme) {
        // Themes other than RLUX leave the layout's default styling untouched.
        if (theme != Theme.RLUX) {
            return;
        }
        titleView.setTextSize(18);
        titleView.setTextColor(ContextCompat.getColor(getContext(),
                com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
        titleView.setTypeface(null, Typeface.BOLD);
        if (starRating != null) {
            starRating.applyTheme(theme);
        }
        // Passes the star widget's layout params, as MarginLayoutParams, to applySmallMarginStart,
        // which narrows the start margin to 6 dp.
        WidgetUtilKt.applyLayoutParams(
                starRating,
                ViewGroup.MarginLayoutParams.class,
                this::applySmallMarginStart);
    }

    public int getRating() {
        return rating;
    }

    public void setRatingData(int rating) {
        this.rating = rating;
        // No range check is done here, so rating must be a valid index; with a five-entry array, 0
        // to 4 work and 5 throws ArrayIndexOutOfBoundsException.
        titleView.setText(ratingIndexTexts[rating]);
        if (starRating != null) {
            starRating.setRating(rating);
        }
        // The summary star view is hidden on every call, not only the first.
        ratingSummaryView.setVisibility(GONE);
    }

    public void setRevampRatingData(int rating) {
        // Ratings without a matching revamp label are ignored
        if (rating < 0 || rating >= revampRatingTexts.length) {
            return;
        }

        // For example, with five revamp labels a rating of 5 returns early, keeping the previous
        // rating and title.
        this.rating = rating;
        if (titleView != null) {
            titleView.setText(revampRatingTexts[rating]);
            // Size 14 replaces the 18 set by applyTheme, so whichever runs last wins.
            titleView.setTextSize(14);
            titleView.setTextColor(ContextCompat.getColor(getContext(),
                    com.telvilia.mobile.domain.review.R.color.rds_bluegray_900));
        }
        if (starRating != null) {
            starRating.setRating(rating);
            // Icons are applied after setRating so they match the new rating.
            StarRatingUtil.applyStarIcons(starRating);
            // The 10 dp margin here overrides the 6 dp one applyTheme sets.
            WidgetUtilKt.applyLayoutParams(
                    starRating,
                    ViewGroup.MarginLayoutParams.class,
                    this::applyLargeMarginStart);
        }
        if (ratingSummaryView != null) {
            ratingSummaryView.setVisibility(GONE);
        }
    }

    private void applyLargeMarginStart(ViewGroup.MarginLayoutParams params) {
        params.setMarginStart(Dp.viewToPixels(starRating, 10));
    }

    public void setViewData(ReviewSummaryInfoVO averageRatingInfo) {
        if (averageRatingInfo == null) {
            return;
        }

        // Reuses setRatingData, so the same index rule applies to the rating in the summary.
        setRatingData(averageRatingInfo.getRating());
        // Only this path fills and shows the count, formatted through NumberUtil.
        countView.setText(NumberUtil.formatDoubleOrZero(averageRatingInfo.getCount()));
        countView.setVisibility(VISIBLE);
    }
}
