/*
 * Shows a rating row made of a star view, a bracketed review count, a divider and a rating text,
 * filled from one of three review value objects. Construction inflates the layout and reads two
 * optional XML attributes: a text color for the three text views and a flag that switches the star
 * style. Each bind method hides the whole view when its input is null or has nothing to show;
 * otherwise it sets the visibility of each part and fills the visible ones. The star style and
 * count format set at construction are shared by all three bind methods.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageReviewRatingBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewRecommendationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelPageReviewRatingView extends RelativeLayout {

    private TravelListPageReviewRatingBinding binding;
    /**
     * Star style passed to every setRatingType call; it stays TDP_ATF unless the whiteRatingStart
     * attribute is true.
     */
    private RatingStarView.RatingType ratingType = RatingStarView.RatingType.TDP_ATF;
    /**
     * Wraps the formatted count in brackets, so a count formatted as X is shown as (X).
     */
    private String ratingCountFormat;

    public TravelPageReviewRatingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TravelPageReviewRatingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = TravelListPageReviewRatingBinding.inflate(inflater, this, true);
        final View rootView = binding.getRoot();
        if (attrs != null) {
            final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TravelPageReviewRatingView);
            // -2 acts as the not-set marker, so the three text colors are only overridden when the
            // attribute supplies a color.
            int textColor = arr.getColor(R.styleable.TravelPageReviewRatingView_textColor, -2);
            if (textColor != -2) {
                binding.reviewCount.setTextColor(textColor);
                binding.reviewDivider.setTextColor(textColor);
                binding.reviewRatingText.setTextColor(textColor);
            }

            boolean whiteStartVisibility = arr.getBoolean(R.styleable.TravelPageReviewRatingView_whiteRatingStart, false);
            if (whiteStartVisibility) {
                ratingType = RatingStarView.RatingType.TSRP_MAP_PANORAMA;
            }

            // Recycling returns the TypedArray for reuse, so it must come after every read from
            // it.
            arr.recycle();
        }
        // Assigned outside the attrs check so the format is set even when the view is built
        // without attributes.
        ratingCountFormat = "(%s)";
    }

    /**
     * The row is shown if any of three parts exists: a positive average, a positive count or a
     * non-empty rating state. For example, average 4.5, count 0 and state "Good" shows the stars
     * and the state text, hides the count, and hides the divider because it needs both average and
     * count.
     */
    public void bindAccommodationReview(@Nullable ProductReviewAccommodationVO productReviewVo) {
        if (productReviewVo == null) {
            setVisibility(GONE);
            return;
        }

        boolean hasAverage = productReviewVo.getRatingAverage() > 0;
        boolean hasCount = productReviewVo.getRatingCount() > 0;
        boolean hasRatingState = StringUtil.isNotEmpty(productReviewVo.getRatingState());

        if (hasAverage || hasCount || hasRatingState) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        WidgetUtil.setVisible(binding.ratingStar, hasAverage);
        WidgetUtil.setVisible(binding.reviewCount, hasCount);
        // The star is only updated for a positive average; otherwise it keeps its old rating but
        // is hidden.
        if (hasAverage) {
            binding.ratingStar.setRating(productReviewVo.getRatingAverage()).setRatingType(ratingType).update();
        }
        if (hasCount) {
            binding.reviewCount.setText(String.format(ratingCountFormat, NumberUtil.formatNumber(productReviewVo.getRatingCount())));
        }
        if (hasRatingState) {
            binding.reviewRatingText.setText(productReviewVo.getRatingState());
            binding.reviewRatingText.setVisibility(VISIBLE);
            // The divider appears only when the state text follows both stars and count.
            WidgetUtil.setVisible(binding.reviewDivider, hasAverage && hasCount);
        } else {
            binding.reviewRatingText.setVisibility(GONE);
            binding.reviewDivider.setVisibility(GONE);
        }
    }

    /**
     * The row is shown when the average or the count is positive, and the divider is always
     * hidden. This method never sets reviewRatingText, so that text keeps whatever text and
     * visibility an earlier bind gave it.
     */
    public void bindRecommendationReview(@Nullable ProductReviewRecommendationVO recommendationReviewVo) {
        if (recommendationReviewVo == null) {
            setVisibility(GONE);
            return;
        }

        boolean hasAverage = recommendationReviewVo.getRatingAverage() > 0;
        boolean hasCount = recommendationReviewVo.getRatingCount() > 0;

        if (hasAverage || hasCount) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        WidgetUtil.setVisible(binding.ratingStar, hasAverage);
        WidgetUtil.setVisible(binding.reviewCount, hasCount);
        WidgetUtil.setVisible(binding.reviewDivider, false);
        if (hasAverage) {
            binding.ratingStar.setRating(recommendationReviewVo.getRatingAverage()).setRatingType(ratingType).update();
        }
        if (hasCount) {
            binding.reviewCount.setText(String.format(ratingCountFormat, NumberUtil.formatNumber(recommendationReviewVo.getRatingCount())));
        }
    }

    /**
     * The row is shown when the average is positive or the rating text list is non-empty. The
     * count and divider are always hidden, and the text comes from the attribute list converted to
     * styled text.
     */
    public void bindReview(@Nullable ProductReviewVO productReviewVo) {
        if (productReviewVo == null) {
            setVisibility(GONE);
            return;
        }

        boolean hasAverage = productReviewVo.getRatingAverage() > 0;
        boolean hasText = CollectionUtil.isNotEmpty(productReviewVo.getRatingText());

        if (hasAverage || hasText) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        WidgetUtil.setVisible(binding.ratingStar, hasAverage);
        WidgetUtil.setVisible(binding.reviewCount, false);
        WidgetUtil.setVisible(binding.reviewDivider, false);
        if (hasAverage) {
            binding.ratingStar.setRating(productReviewVo.getRatingAverage()).setRatingType(ratingType).update();
        }
        if (hasText) {
            WidgetUtil.setText(binding.reviewRatingText, TravelSpannedUtil.toSpanned(getContext(), productReviewVo.getRatingText()));
            binding.reviewRatingText.setVisibility(VISIBLE);
        } else {
            binding.reviewRatingText.setVisibility(GONE);
        }
    }
}
