/*
 * Renders one product as a card with an image, a title, a price block or a fallback delivery icon,
 * a discount badge, and a click that opens the product. bindProduct wraps the raw entity in
 * DisplayItemData and fills each part in turn, ending with the click listener. The item layout is
 * inflated into this frame lazily, and each child reference is itself a lazy lookup inside that
 * layout. Empty image URLs, titles, sale prices and badge URLs hide their views instead of showing
 * them.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.PricingUnit
import kotlin.Lazy

class PersonalizedNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pads every side by 15 dp converted to pixels. With clipToPadding off, children may still
     * draw into that padding band.
     */
    init {
        val padding = Dp.viewToPixels(this, 15)
        setPadding(padding, padding, padding, padding)
        clipToPadding = false
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this frame and returns the
     * frame itself, so the lookups below search this view's tree. Inflation happens on first
     * access.
     */
    private val view by lazy { inflateNudgeLayout(context, this) }

    private fun inflateNudgeLayout(context: Context, view: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.item_personalized_nudge, view, true)

    /**
     * Each getter runs its findViewById once, forcing the layout inflation above if it has not
     * happened yet.
     */
    private val bannerImage by lazy { findBannerImage(this) }
    private val bannerDescription by lazy { findBannerDescription(this) }
    private val pricingInfo by lazy { findPricingInfo(this) }
    private val discountRateBadgeTag by lazy { findDiscountRateBadgeTag(this) }
    private val bottomDeliveryBadgeIcon by lazy { findBottomDeliveryBadgeIcon(this) }

    private fun findBannerImage(view: PersonalizedNudgeView) = view.view.findViewById<ImageView>(R.id.banner_image)
    private fun findBannerDescription(view: PersonalizedNudgeView) = view.view.findViewById<TextView>(R.id.banner_description)
    private fun findPricingInfo(view: PersonalizedNudgeView) = view.view.findViewById<PricingUnit>(R.id.pricing_info)
    private fun findDiscountRateBadgeTag(view: PersonalizedNudgeView) = view.view.findViewById<Tag>(R.id.discount_rate_badge_tag)
    private fun findBottomDeliveryBadgeIcon(view: PersonalizedNudgeView) = view.view.findViewById<ImageView>(R.id.bottom_delivery_badge_icon)

    private fun setBannerDescription(description: String) {
        if (description.isEmpty()) {
            bannerDescription.setGone()
        } else {
            bannerDescription.setVisible()
            bannerDescription.text = description
        }
    }

    private fun setBannerImage(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            bannerImage.setVisible()
            ImageLoader.newRequester()
                .load(imageUrl)
                .placeholder(R.drawable.plan_list_imgframe)
                .into(bannerImage)
        } else {
            bannerImage.setGone()
        }
    }

    /**
     * With no sale price, the whole pricing unit is hidden and the delivery icon goes to the
     * bottom slot instead. Otherwise the unit gets its discount label, rate, struck-through
     * original price, unit price and sale price.
     */
    private fun setPricingInfo(item: DisplayItemData) {

        if (item.salesPrice.isNullOrEmpty()) {
            pricingInfo.setGone()
            setBottomDeliveryBadgeIcon(item.symbol2)
        } else {
            pricingInfo.setInstantDiscount(item.priceLabel2)

            // 배지가 없을 때만 할인율을 직접 표시한다
            if (item.badge == null) {
                pricingInfo.setDiscountRate(item.currency)
            }

            // The original price is shown only when its first two entries both exist. They are
            // joined without a separator and struck through end to end, so "1000" and "USD" become
            // a struck "1000USD"; otherwise null is passed.
            val retailPrice = if (item.originalPrice.getOrNull(0) == null || item.originalPrice.getOrNull(1) == null) {
                null
            } else {
                SpannableStringBuilder(String.format("%s%s", item.originalPrice[0], item.originalPrice[1])).apply {
                    setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            pricingInfo.setOriginalPrice(retailPrice)

            // A unit-price expression, when present, is turned into spans; otherwise the plain
            // subLabel is used.
            val unitPriceText = if (item.unitPriceExpression.isNullOrEmpty()) {
                item.subLabel
            } else {
                SpannedUtil.buildSpannableList(pricingInfo.context, item.unitPriceExpression)
            }

            pricingInfo.setUnitPrice(unitPriceText)
            setSalesPriceInfo(item)
        }
    }

    private fun setSalesPriceInfo(item: DisplayItemData) {
        // Prefers the spannable sale-price expression. Without it, the first salesPrice entry,
        // only if it is a String, is joined with the second, so a non-String first entry yields
        // null.
        val salePrice = if (item.salePriceExpression.isNotEmpty()) {
            SpannedUtil.buildSpannableList(pricingInfo.context, item.salePriceExpression)
        } else {
            (item.salesPrice.getOrNull(0) as? String)?.let { it + item.salesPrice.getOrNull(1) }
        }
        pricingInfo.setSalePrice(salePrice)

        val imageVO = item.symbol2

        // The delivery badge inside the pricing unit is sized from the image's width and height in
        // dp, converted to pixels, before its image loads.
        if (imageVO?.url.isNullOrEmpty()) {
            pricingInfo.deliveryBadge.setGone()
        } else {
            imageVO?.run {
                val params = pricingInfo.deliveryBadge.layoutParams
                params.width = Dp.viewToPixels(pricingInfo, width)
                params.height = Dp.viewToPixels(pricingInfo, height)

                pricingInfo.deliveryBadge.setVisible()

                ImageLoader.newRequester()
                    .load(imageVO.url)
                    .into(pricingInfo.deliveryBadge)
            }
        }
    }


    /**
     * Used only when there is no sale price. The request asks the loader for the dp size converted
     * to pixels rather than changing layout params.
     */
    private fun setBottomDeliveryBadgeIcon(symbol2: ImageVO?) {
        if (symbol2?.url.isNullOrEmpty()) {
            bottomDeliveryBadgeIcon.setGone()
        } else {
            bottomDeliveryBadgeIcon.setVisible()
            symbol2?.run {
                ImageLoader.newRequester()
                    .load(url)
                    .size(Dp.viewToPixels(this@PersonalizedNudgeView, width), Dp.viewToPixels(this@PersonalizedNudgeView, height))
                    .into(bottomDeliveryBadgeIcon)
            }
        }
    }

    private fun setDiscountRateBadgeTag(badgeVO: BadgeVO?) {
        TagUtil.bindBadge(discountRateBadgeTag, badgeVO)
    }

    private fun bindClickListener(
        rawData: ProductBaseEntity?,
        item: DisplayItemData,
        lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>,
        lazyTrackingLogger: Lazy<TrackingLogger>
    ) {
        // The listener goes on the inflated root. A click with null raw data does nothing, and
        // both Lazy values are resolved only when a click happens.
        ClickHookDispatcher.setOnClickListener(view) {
            rawData?.run {
                // The navigator receives the raw entity and the clicked view, then the click is
                // logged against this card with the item's logging data.
                lazyListItemEntityNavigator.value?.landing(this, it)
                ViewEventLogHelper.logClickAction(lazyTrackingLogger.value, this@PersonalizedNudgeView, item.logging)
            }
        }
    }

    fun bindProduct(
        rawData: ProductBaseEntity?,
        lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>,
        lazyTrackingLogger: Lazy<TrackingLogger>
    ) {
        val item = DisplayItemData(rawData)
        setBannerImage(item.thumbnailSquare)
        setBannerDescription(item.title)
        setPricingInfo(item)
        setDiscountRateBadgeTag(item.badge)
        bindClickListener(rawData, item, lazyListItemEntityNavigator, lazyTrackingLogger)
    }
}
