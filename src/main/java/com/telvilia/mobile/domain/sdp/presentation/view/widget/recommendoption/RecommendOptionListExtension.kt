/*
 * Fills one recommended-option row from an OptionItemInfo: name, price and unit price, delivery
 * badge, thumbnail, star rating, width mode and an optional review summary. bindItem is the entry
 * point and calls the private helpers in this file. Clicks on the row and on the bottom review
 * summary both pass through ClickHookDispatcher, route the item's action through EventRouter and
 * then log an implicit click. Many child views are nullable, so each binding step runs only when
 * its view exists.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.dto.ReviewSummaryInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.itemview.RecommendOptionItem
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.TextViewRichTextContainerAdapter
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.tooltip.ToolTipArrowV2
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * listViewWidth is a mode flag rather than a pixel width: only the value 1 stretches the row to
 * the parent, and any other value wraps content.
 */
fun RecommendOptionItem.bindItem(context: Context, itemInfo: OptionItemInfo, position: Int, listViewWidth: Int) {
    //상태에 따른 기본 스타일 처리
    val isSoldOut = itemInfo.stockInfo?.soldOut ?: false

    SdpTextUtil.setPlainText(itemNameView, itemInfo.itemBasicInfo?.itemName)
    // The sold-out flag is passed into the price styling; a missing stockInfo or soldOut value
    // counts as not sold out.
    SdpTextUtil.setTextAttributes(finalPriceView, itemInfo.priceInfo?.finalPrice, isSoldOut)
    SdpTextUtil.setPlainText(unitPriceView, itemInfo.priceInfo?.finalUnitPrice)


    // The badge view is shown and loaded only when a badge is present, and hidden otherwise.
    val deliveryBadge = itemInfo.deliveryInfo?.deliveryBadge
    deliveryBadgeImageView?.let {
        if (deliveryBadge != null) {
            it.setVisible()
            ProductDetailUtil.loadImage(it, deliveryBadge, null)
        } else {
            it.setGone()
        }
    }


    // The listener captures this itemInfo, so a rebind replaces it with the new item's action.
    clickArea?.let { area ->
        ClickHookDispatcher.setOnClickListener(area) { onListItemClick(context, itemInfo, it) }
    }
    // bindRating hides the star view entirely when the item has no review.
    starRatingView?.let { this.bindRating(context, it, itemInfo.review) }
    thumbnailImageView?.let { SdpImageUtil.bindImage(it, itemInfo.thumbnailImage, false) }

    // 1: match parent width, otherwise wrap content
    if (listViewWidth == 1) {
        fillParent()
    } else {
        wrapContent()
    }

    // This block runs only when reviewSummaryInfo, its style and its type are all non-null.
    // Spacing is reset for any type, including one that matches no branch below.
    itemInfo.reviewSummaryInfo?.style?.type?.let { type ->
        itemInfo.reviewSummaryInfo?.let { reviewSummaryInfo ->
            resetSpacing()
            // Each type string fills and shows a different view; an unrecognised type only changes
            // spacing.
            when (type) {
                "SUMMARY_BOTTOM" -> {
                    // The up-pointing arrow is added above the gray box so that it points at the
                    // row content.
                    val arrowPositionView = ToolTipArrowV2(context).apply {
                        color = context.getColorSafely(R.color.rds_bluegray_100)
                        arrowPosition = TooltipV2.ArrowPosition.TOP;
                    }
                    val contentView = EllipsizeTextView(context).apply {
                        ellipsizeText = RichTextUtil.buildRichTextWithDefaults(
                            reviewSummaryInfo.ellipsizeText, context,
                            TextViewRichTextContainerAdapter(this)
                        )
                        renderRichTextWithFlag(reviewSummaryInfo.contents)
                        // The summary is capped at two lines and cut at the end.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        background = context.getDrawableSafely(R.drawable.background_rectangle_gray_corner_2)
                        setPadding(14.dpToPixels(context), 12.dpToPixels(context), 14.dpToPixels(context), 12.dpToPixels(context))
                    }

                    bottomReviewSummary?.run {
                        // Clearing first stops a rebound row from stacking a second arrow and box.
                        removeAllViews()
                        addView(arrowPositionView, LinearLayout.LayoutParams(12.dpToPixels(context), 8.dpToPixels(context)))
                        addView(contentView)

                        // The whole container is clickable, not just the text.
                        ClickHookDispatcher.setOnClickListener(this) {
                            onBottomReviewSummaryClick(context, reviewSummaryInfo, it)
                        }
                        setVisible()
                    }
                }
                "SIMPLE_TOP" -> {
                    // Text is rendered before the view is made visible.
                    topSimpleReview?.renderRichTextWithFlag(reviewSummaryInfo.contents)
                    topSimpleReview?.setVisible()
                }
                "SIMPLE_BOTTOM" -> {
                    bottomSimpleReview?.renderRichTextWithFlag(reviewSummaryInfo.contents)
                    bottomSimpleReview?.setVisible()
                }
            }
        }
    }
}

// 썸네일을 위쪽에 정렬하고, 가격 영역의 top 마진을 1로 맞춤
private fun RecommendOptionItem.resetSpacing() {
    (thumbnailImageView?.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 0f

    // Existing left, right and bottom margins are read in pixels, converted to dp and passed back
    // with top set to 1, so only the top margin is meant to change. A view without
    // MarginLayoutParams gets 0 on those sides.
    priceLayout?.let { view ->
        view.applyMargin(
            MarginVO(
                Px.toDp((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, view.context),
                1,
                Px.toDp((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0, view.context),
                Px.toDp((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0, view.context)
            )
        )
    }

    // Same top-margin reset as the price layout, applied to the unit price text.
    unitPriceView?.let { view ->
        view.applyMargin(
            MarginVO(
                Px.toDp((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, view.context),
                1,
                Px.toDp((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0, view.context),
                Px.toDp((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0, view.context)
            )
        )
    }

}

/**
 * The click is logged under the name "bottomReviewSummary" after the action is routed.
 */
private fun onBottomReviewSummaryClick(context: Context, reviewSummaryInfo: ReviewSummaryInfo, view: View) {
    EventRouter.routeAction(context, reviewSummaryInfo.action)
    ImplicitLoggingUtil.logImplicitClick(view, emptyArray(), "bottomReviewSummary")
}

/**
 * The click is logged as "LIST_ITEM" with the vendorItemId, which may be null.
 */
private fun onListItemClick(context: Context, info: OptionItemInfo, view: View) {
    EventRouter.routeAction(context, info.action)
    ImplicitLoggingUtil.logImplicitClick(view, emptyArray(), "LIST_ITEM", info.itemBasicInfo?.vendorItemId)
}

/**
 * A non-null review always makes the view visible. A null average keeps the previous rating, and
 * the count text is set only when ratingCount is above zero. A null or zero count leaves any
 * earlier endText in place.
 */
private fun RecommendOptionItem.bindRating(context: Context, view: StarRating, review: ReviewInfo?) {
    when (review) {
        null -> view.setGone()
        else -> {
            view.setVisible()

            review.ratingAverage?.let {
                view.rating = it
            }

            review.ratingCount?.let {
                if (it > 0) {
                    // The count is formatted by NumberUtil and placed into the short review-count
                    // string resource.
                    view.endText = String.format(context.getString(R.string.medusa_review_there_exist_nth_reviews_short), NumberUtil.formatDoubleOrZero(it))
                }
            }
        }
    }
}
