/*
 * Displays a star rating, a review count in parentheses and a rating label for travel products, in
 * two variants. bindAccommodation may show all three plus the divider between them. bindReview
 * shows only the stars and a styled rating text, and can make the whole view open a scheme URL on
 * click. Both hide the entire view when the value is null or nothing would be shown, and otherwise
 * set it visible again, so one instance can be rebound. An optional textColor attribute tints the
 * count, divider and rating text at construction.
 */
package com.telvilia.mobile.domain.travel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.databinding.TravelListPageReviewRatingV2Binding
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewAccommodationVO
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO
import com.telvilia.mobile.foundation.util.NumberUtil
import dagger.hilt.android.EntryPointAccessors

class TravelPageReviewRatingViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = TravelListPageReviewRatingV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )
    /**
     * Wraps the formatted count; a formatted count X becomes (X).
     */
    private val ratingFormat = "(%s)"

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                    attrs,
                    R.styleable.TravelPageReviewRatingView,
                    0,
                    0
            ).run {
                // -2 is the default returned when the attribute is absent and is treated as unset,
                // so the texts keep their layout colors. A resolved color that happens to equal -2
                // is ignored too.
                val color = getColor(
                        R.styleable.TravelPageReviewRatingView_textColor,
                        -2
                )
                if (color != -2) {
                    binding.reviewCount.setTextColor(color)
                    binding.reviewDivider.setTextColor(color)
                    binding.reviewRatingText.setTextColor(color)
                }
                // The TypedArray must be recycled after reading so the framework can reuse it.
                recycle()
            }
        }
    }

    fun bindAccommodation(vo: ProductReviewAccommodationVO?) {
        if (vo == null) {
            isVisible = false
            return
        }
        // Each part is shown only with real data: a positive average, a positive count, or a
        // non-empty state label.
        val isShowStar = vo.ratingAverage > 0L
        val isShowRatingCount = vo.ratingCount > 0L
        val isShowRatingText = !vo.ratingState.isNullOrEmpty()
        if (!isShowStar && !isShowRatingCount && !isShowRatingText) {
            isVisible = false
            return
        }
        this.isVisible = true

        WidgetUtil.setVisibleOrGone(binding.starRating, isShowStar)
        WidgetUtil.setVisibleOrGone(binding.reviewCount, isShowRatingCount)
        if (isShowStar) binding.starRating.rating = vo.ratingAverage
        if (isShowRatingCount) {
            binding.reviewCount.text = String.format(
                    ratingFormat,
                    NumberUtil.formatNumber(vo.ratingCount)
            )
        }

        if (isShowRatingText) {
            binding.reviewRatingText.text = vo.ratingState
            binding.reviewRatingText.visibility = View.VISIBLE
            // The divider appears only when the label, stars and count are all shown. For example,
            // stars 4.5, count 0 and a label present leaves the divider gone.
            WidgetUtil.setVisibleOrGone(binding.reviewDivider, isShowStar && isShowRatingCount)
        } else {
            binding.reviewRatingText.visibility = View.GONE
            binding.reviewDivider.visibility = View.GONE
        }
    }

    fun bindReview(vo: ProductReviewVO?, schemeUrl: String?) {
        if (vo == null) {
            isVisible = false
            return
        }
        val isShowStar = vo.ratingAverage > 0L
        val isShowRatingText = !vo.ratingText.isNullOrEmpty()
        if (!isShowStar && !isShowRatingText) {
            isVisible = false
            return
        }
        this.isVisible = true

        WidgetUtil.setVisibleOrGone(binding.starRating, isShowStar)
        // This variant never shows the count or divider, so both are hidden even if an earlier
        // accommodation bind showed them.
        WidgetUtil.setVisibleOrGone(binding.reviewCount, false)
        WidgetUtil.setVisibleOrGone(binding.reviewDivider, false)
        if (isShowStar) binding.starRating.rating = vo.ratingAverage

        if (isShowRatingText) {
            WidgetUtil.setTextOrHide(binding.reviewRatingText, TravelSpannedUtil.buildSpannableFromList(context, vo.ratingText))
            binding.reviewRatingText.visibility = View.VISIBLE
        } else {
            binding.reviewDivider.visibility = View.GONE
        }

        // Without a scheme URL no listener is set here, so one set by an earlier bind stays in
        // place.
        schemeUrl?.let { url ->
            ClickHookDispatcher.setOnClickListener(
                this
            ) { openScheme(this, url, it) }
        }
    }

    companion object {
        private fun openScheme(
                v: TravelPageReviewRatingViewV2,
                schemeUrl: String,
                view: View
        ) {
            // Resolves the scheme handler from the application-level entry point and lets it
            // handle the URL with the view's context.
            EntryPointAccessors.fromApplication(
                v.context,
                CommonModuleEntryPoint::class.java
            ).getSchemeHandler().handleUrl(
                v.context,
                schemeUrl
            )
        }
    }
}
