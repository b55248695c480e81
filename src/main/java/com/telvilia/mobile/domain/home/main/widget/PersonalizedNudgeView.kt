/*
 * Renders one product as a nudge banner with an image, title, pricing block, discount tag and
 * delivery badge; a click sends a landing event and a click log. bind() wraps the product in
 * DisplayItemData and passes it to each setter in turn. The layout is inflated lazily, the first
 * time any child view is used. The sale price decides where the delivery badge goes: without a
 * price, the pricing unit is hidden and the badge becomes a separate bottom icon; with a price, it
 * sits inside the pricing unit.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.hideView
import com.telvilia.mobile.rds.parts.util.showView
import com.telvilia.mobile.rds.units.PricingUnit

class PersonalizedNudgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is held as a Lazy, not a delegate, so it can be read through view.value. Because
     * inflate attaches to this view, it returns this FrameLayout, so the click listener covers the
     * whole banner.
     */
    private val view = lazy {
        LayoutInflater.from(context).inflate(R.layout.item_personalized_nudge, this, true)
    }

    private val bannerImage by lazy {
        view.value.findViewById<ImageView>(R.id.banner_image)
    }
    private val bannerDescription by lazy {
        view.value.findViewById<TextView>(R.id.banner_description)
    }
    private val pricingInfo by lazy {
        view.value.findViewById<PricingUnit>(R.id.pricing_info)
    }
    private val discountRateBadgeTag by lazy {
        view.value.findViewById<Tag>(R.id.discount_rate_badge_tag)
    }
    private val bottomDeliveryBadgeIcon by lazy {
        view.value.findViewById<ImageView>(R.id.bottom_delivery_badge_icon)
    }

    init {
        // Every side gets 15dp of padding, and turning clipToPadding off lets children draw into
        // that padded area.
        setPadding(Dp.toPx(this, 15) , Dp.toPx(this, 15) , Dp.toPx(this, 15) , Dp.toPx(this, 15))
        clipToPadding = false
    }

    private fun bindClickListener(product: ProductBaseEntity?, displayItemData: DisplayItemData, viewEventSender: ViewEventSender?) {
        view.value.setOnClickListener {
            // When viewEventSender is null, the landing event is skipped, but the log helper is
            // still called with the null sender.
            viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, it, product, -1))
            ViewEventLogHelper.sendClickLog(viewEventSender, this, displayItemData.logging)
        }
    }

    private fun setBannerDescription(description: String) {
        if(description.isEmpty()) {
            bannerDescription.hideView()
        } else {
            bannerDescription.showView()
            bannerDescription.text = description
        }
    }

    private fun setBannerImage(thumbnail: String) {
        if (thumbnail.isNotEmpty()) {
            bannerImage.showView()
            ImageLoader.getInstance()
                .load(thumbnail)
                .placeholder(R.drawable.plan_list_imgframe)
                .into(bannerImage)
        } else {
            bannerImage.hideView()
        }
    }

    private fun setBottomDeliveryBadgeIcon(deliveryBadgeInfo: ImageVO?) {
        // The icon is hidden when the badge or its url is null or empty. Otherwise the badge's
        // width and height, given in dp, are converted to pixels for the resize.
        if(deliveryBadgeInfo?.url.isNullOrEmpty()) {
            bottomDeliveryBadgeIcon.hideView()
        } else {
            bottomDeliveryBadgeIcon.showView()
            deliveryBadgeInfo?.let {
                ImageLoader.getInstance()
                    .load(it.url)
                    .resize(Dp.toPx(this, it.width), Dp.toPx(this, it.height))
                    .into(bottomDeliveryBadgeIcon)
            }
        }
    }

    private fun setDiscountRateBadgeTag(rdsBadgeData: BadgeVO?) {
        TagUtil.setBadge(discountRateBadgeTag, rdsBadgeData)
    }

    private fun setPricingInfo(displayItemData: DisplayItemData) {
        val discountPrice = displayItemData.salesPrice
        // A missing or empty sale price hides the whole pricing unit and shows the delivery badge
        // as the bottom icon. The rest of this method is then skipped.
        if(discountPrice.isNullOrEmpty()) {
            pricingInfo.hideView()
            setBottomDeliveryBadgeIcon(displayItemData.deliveryBadgeIcon)
            return
        }
        pricingInfo.setInstantDiscount(displayItemData.instantDiscount)

        // When a bottom badge exists, the rate is left to setDiscountRateBadgeTag, which shows
        // that badge as a tag.
        if(displayItemData.discountBottomBadgeInfo == null) {
            pricingInfo.setDiscountRate(displayItemData.discountRate)
        }

        val originalPriceList = displayItemData.originalPrice
        // Both of the first two parts are required. For example, ["12,000", "won"] becomes
        // "12,000won", struck through from start to end; if either part is missing, null is passed
        // instead.
        val originalPrice = if(originalPriceList.getOrNull(0) == null || originalPriceList.getOrNull(1) == null) {
            null
        } else {
            SpannableStringBuilder("${originalPriceList[0]}${originalPriceList[1]}").apply {
                setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        pricingInfo.setOriginalPrice(originalPrice)
        // A non-empty unitPriceExpression is parsed as spanned markup and takes priority over the
        // plain unitPrice.
        pricingInfo.setUnitPrice(
            if (displayItemData.unitPriceExpression.isNullOrEmpty()) displayItemData.unitPrice
            else SpannedUtil.toSpanned(displayItemData.unitPriceExpression)
        )

        setSalesPriceInfo(displayItemData)
    }

    private fun setSalesPriceInfo(displayInfo: DisplayItemData) {
        // A non-empty salePriceExpression takes priority. Otherwise the first two salesPrice parts
        // are joined, but only if the first part is a String, so ["9,900", "won"] gives
        // "9,900won".
        val salesPrice = when {
            !displayInfo.salePriceExpression.isNullOrEmpty() -> SpannedUtil.toSpanned(displayInfo.salePriceExpression)
            else -> with(displayInfo.salesPrice) {
                (getOrNull(0) as? String)?.let { "$it${getOrNull(1)}" }
            }
        }
        pricingInfo.setSalePrice(salesPrice)

        val deliveryBadgeInfo = displayInfo.deliveryBadgeIcon
        // Before the image loads, the badge view's layout size is set from the badge's dp width
        // and height, converted to pixels.
        if (deliveryBadgeInfo?.url.isNullOrEmpty()) {
            pricingInfo.deliveryBadge.hideView()
        } else {
            deliveryBadgeInfo?.let { badge ->
                pricingInfo.deliveryBadge.layoutParams.apply {
                    width = Dp.toPx(pricingInfo, badge.width)
                    height = Dp.toPx(pricingInfo, badge.height)
                }
                pricingInfo.deliveryBadge.showView()
                ImageLoader.getInstance()
                    .load(badge.url)
                    .into(pricingInfo.deliveryBadge)
            }
        }
    }

    fun bind(product: ProductBaseEntity?, viewEventSender: ViewEventSender?) {
        // Each call replaces the previous click listener, so the landing event always carries the
        // most recently bound product.
        val displayItemData = DisplayItemData(product)
        setBannerImage(displayItemData.thumbnailSquare)
        setBannerDescription(displayItemData.title)
        setPricingInfo(displayItemData)
        setDiscountRateBadgeTag(displayItemData.discountBottomBadgeInfo)
        bindClickListener(product, displayItemData, viewEventSender)
    }
}
