/*
 * Shows a product's review summary and a store badge side by side in one horizontal row,
 * registered as the list view type PRODUCT_DETAIL_STORE_PRODUCT_BADGES. setData is the entry
 * point: with no entity it hides the row; otherwise it passes the review to bindReview and the
 * badge data to setSellerInfo. bindReview fills the star-rating view from ReviewInfo fields, sets
 * its click to route the review action and sends exposure logs for that action.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTopBadgeStoreBinding
import com.telvilia.mobile.domain.sdp.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.dto.StoreProductBadgesEntity
import com.telvilia.mobile.domain.sdp.dto.StoreProductBadgesItemDTO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.richtext.SpannableStringBuilderUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_STORE_PRODUCT_BADGES")
class StoreBadgesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null ) : LinearLayout(context, attrs), IViewHolder<StoreProductBadgesEntity> {

    /**
     * Inflated with this row as parent, so the binding's views become children of this
     * LinearLayout.
     */
    private val binding = ProductDetailViewTopBadgeStoreBinding.inflate(LayoutInflater.from(context), this)

    override fun adjustStyle(entity: StoreProductBadgesEntity?) {
    }

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val padding16Dp = 16.dpToPixels(context)
        // 16dp on start, top and end, with no bottom padding.
        setPadding(padding16Dp, padding16Dp, padding16Dp, 0)
        // The 10dp divider drawable goes only between children, not at the ends.
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = HORIZONTAL
        dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_10dp)
    }

    private fun bindReview(response: ReviewInfo?) {
        if (response != null) {
            binding.rdsStarRating.visibility = View.VISIBLE
            response.ratingAverage?.let {
                // A null average leaves any previously set rating in place.
                binding.rdsStarRating.rating = it.toDouble()
            }

            response.ratingCount?.let { ratingCount ->
                val count = ratingCount.toInt()
                // For zero or negative counts endText is left as it was.
                if (count > 0) {
                    val spannableString = SpannableStringBuilder().apply {
                        append(
                            if (response.shouldRemoveBrace == true) {
                                // When shouldRemoveBrace is true the bare formatted number is
                                // shown; otherwise the number is formatted into the short
                                // review-count string resource.
                                NumberUtil.formatDoubleOrZero(count)
                            } else {
                                String.format(context.getString(R.string.medusa_review_there_exist_nth_reviews_short), NumberUtil.formatDoubleOrZero(count))
                            }
                        )

                        if (response.ratingCountUnderLine == true) {
                            response.action?.event?.let {
                                // The whole count text is underlined, and only when there is an
                                // action event for the click to route.
                                SpannableStringBuilderUtil.setUnderline(this, 0, this.length)
                            }
                        }
                    }

                    binding.rdsStarRating.endText = spannableString
                }
            }

            // The click routes the review action and logs an implicit click of type REVIEW.
            ClickHookDispatcher.setOnClickListener(binding.rdsStarRating) {
                EventRouter.routeAction(context, response.action)
                it.logImplicitClick(type = "REVIEW")
            }

            response.ratingCountColor?.let {
                // The colour string is parsed by WidgetUtil and applied only to the count text.
                binding.rdsStarRating.setEndTextColor(WidgetUtil.parseColor(it))
            }
            response.action?.let {
                ComponentLogFacade.sendExposureLogs(it.logging)
            }
            if (response.isHighLightReview == true) {
                // Highlighted reviews get the alternate star icons from StarRatingUtil.
                StarRatingUtil.applyStarIcons(binding.rdsStarRating)
            }
        } else {
            binding.rdsStarRating.visibility = View.GONE
        }
    }

    private fun setSellerInfo(info: StoreProductBadgesItemDTO?) {
        if (info != null) {
            // A null info leaves the badge as previously bound.
            binding.storeBadge.bindTagVO(info.storeBadge, false,
                              logTag = "storeBadge")
        }
    }

    override fun setData(data: StoreProductBadgesEntity?) {
        val info = data?.entity
        if (info != null) {
            bindReview(info.review)
            setSellerInfo(info)
        } else {
            // A null data or entity hides the whole row, rating and badge included.
            visibility = View.GONE
        }
    }
}
