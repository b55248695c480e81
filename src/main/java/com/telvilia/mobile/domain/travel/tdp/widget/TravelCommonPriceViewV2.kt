/*
 * A price block that fills sale, original, unit, member-price, discount and badge views from
 * DisplayPriceData and swaps a skeleton placeholder for the real content once there is price data.
 * bindPrice is the entry point. If the item is unavailable it shows the sold-out state. Otherwise
 * it hides every price view and brings each one back through setTextOrHide when its field has
 * content. It then picks one of three layouts: discounted sale price, member price, or simple
 * price. The badge click listener is kept in a field so that badges bound later receive it as
 * well.
 */
package com.telvilia.mobile.domain.travel.tdp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.databinding.TravelCommonPriceViewV2Binding
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView
import com.telvilia.mobile.foundation.util.StringUtil

class TravelCommonPriceViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated into this view on first access, so none of the child views exist until some method
     * touches binding.
     */
    private val binding by lazy {
        TravelCommonPriceViewV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Kept so that bindPrice can pass it to both badge views each time it binds, including badges
     * bound after the listener was set.
     */
    private var buttonClickListener: TravelBadgeImageListView.OnEventListener? = null

    /**
     * Exposed so callers can style or measure these two text views directly.
     */
    val originalUnitPriceView: TextView
        get() = binding.originalUnitPrice

    val unitPriceView: TextView
        get() = binding.unitPrice

    /**
     * True if any one of the three is present. For example, an empty salePrice, a null
     * originalPrice and a non-null wowMemberPrice give true.
     */
    fun hasPriceData(data: DisplayPriceData?): Boolean {
        if (data == null) return false
        val hasSalePrice = !data.salePrice.isNullOrEmpty()
        val hasOriginalPrice = !data.originalPrice.isNullOrEmpty()
        val hasWowPrice = data.wowMemberPrice != null
        return hasSalePrice || hasOriginalPrice || hasWowPrice
    }

    /**
     * Resets views before a new bind so values from the previous data do not stay visible. The
     * tax, discount-rate and description views are not listed here; bindPrice overwrites them
     * directly.
     */
    fun hideAllPriceViews() {
        binding.apply {
            WidgetUtil.setVisibleOrGone(dynamicDiscountPrice, false)
            WidgetUtil.setVisibleOrGone(dynamicDiscountRate, false)
            WidgetUtil.setVisibleOrGone(badgeImages, false)
            WidgetUtil.setVisibleOrGone(priceBadgeImages, false)
            WidgetUtil.setVisibleOrGone(discountRateGroup, false)
            WidgetUtil.setVisibleOrGone(originalPrice, false)
            WidgetUtil.setVisibleOrGone(originalUnitPrice, false)
            WidgetUtil.setVisibleOrGone(noWowMemberPriceTag, false)
            WidgetUtil.setVisibleOrGone(wowMemberPriceTag, false)
            WidgetUtil.setVisibleOrGone(salesPriceTag, false)
            WidgetUtil.setVisibleOrGone(unitPrice, false)
            WidgetUtil.setVisibleOrGone(salesPrice, false)
        }
    }

    fun showPriceContent() {
        // The skeleton is gone only after this call, so it stays visible until some price data or
        // the sold-out state arrives.
        binding.skeletonViewStub.root.apply { visibility = View.GONE }
        binding.contentContainer.apply { visibility = View.VISIBLE }
    }

    fun bindPrice(data: DisplayPriceData?, isAvaliable: Boolean) {
        // Null data leaves the view exactly as it was.
        data ?: return
        // Set to visible before the sold-out check, so the sold-out state is also shown.
        visibility = View.VISIBLE
        if (!isAvaliable) {
            showSoldOut()
            return
        }
        hideAllPriceViews()
        if (!data.dynamicDiscountPrice.isNullOrEmpty()) {
            WidgetUtil.setTextOrHide(
                binding.dynamicDiscountPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.dynamicDiscountPrice)
            )
        }
        if (!data.originalPrice.isNullOrEmpty()) {
            WidgetUtil.setTextOrHide(
                binding.dynamicDiscountPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.originalPrice)
            )
        }
        WidgetUtil.setTextOrHide(
            binding.dynamicDiscountRate,
            TravelSpannedUtil.buildSpannableFromList(context, data.dynamicDiscountRate)
        )
        // The listener is reassigned on every bind, so a listener set earlier still reaches badges
        // created later. Visibility also requires a non-empty imageUrl.
        data.badgeImage?.let {
            binding.badgeImages.setBadges(listOf(it))
            binding.badgeImages.buttonClickListener = buttonClickListener
        }
        WidgetUtil.setVisibleOrGone(
            binding.badgeImages,
            data.badgeImage != null && StringUtil.isNotEmpty(data.badgeImage?.imageUrl)
        )
        data.priceBadge?.let {
            binding.priceBadgeImages.setBadges(listOf(it))
            binding.priceBadgeImages.buttonClickListener = buttonClickListener
        }
        WidgetUtil.setVisibleOrGone(
            binding.priceBadgeImages,
            data.priceBadge != null && StringUtil.isNotEmpty(data.priceBadge?.imageUrl)
        )
        WidgetUtil.setTextOrHide(
            binding.taxDescriptionText,
            TravelSpannedUtil.buildSpannableFromList(context, data.taxDescription)
        )
        WidgetUtil.setTextOrHide(
            binding.salesPriceTag,
            TravelSpannedUtil.buildSpannableFromAttribute(context, data.priceTag)
        )
        WidgetUtil.setTextOrHide(
            binding.noWowMemberPriceTag,
            TravelSpannedUtil.buildSpannableFromAttribute(context, data.noWowMemberPriceTag)
        )
        WidgetUtil.setTextOrHide(
            binding.discountRate,
            TravelSpannedUtil.buildSpannableFromList(context, data.discountRate)
        )
        // The group follows whatever setTextOrHide just decided for discountRate.
        WidgetUtil.setVisibleOrGone(binding.discountRateGroup, binding.discountRate.visibility == View.VISIBLE)
        // The order sets the priority: a discounted sale price wins over a member price, and the
        // simple layout is used only when neither is present. In the discounted case the sale
        // price moves to the originalPrice view and the discounted price takes the salesPrice
        // view.
        when {
            data.discountedSalePrice != null -> {
                WidgetUtil.setTextOrHide(
                    binding.originalPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
                )
                WidgetUtil.setTextOrHide(
                    binding.salesPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.discountedSalePrice)
                )
                WidgetUtil.setTextOrHide(
                    binding.unitPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
                )
            }
            data.wowMemberPrice != null -> bindWowMemberPrice(data)
            else -> bindSimplePrice(data)
        }
        // Descriptions are bound again on every available bind, whichever branch ran.
        binding.infoDescriptionText.bindDescriptions(data.descriptions)
        // With no sale, original or member price, the skeleton stays in place even though other
        // fields were bound.
        if (hasPriceData(data)) {
            showPriceContent()
        }
    }

    /**
     * Shows the plain sale and unit price. originalUnitPrice and noWowMemberPriceTag are forced
     * hidden, since there is no comparison price in this layout.
     */
    fun bindSimplePrice(data: DisplayPriceData) {
        WidgetUtil.setTextOrHide(
            binding.salesPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
        )
        WidgetUtil.setTextOrHide(
            binding.unitPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)  
        )
        WidgetUtil.setVisibleOrGone(binding.originalUnitPrice, false)
        WidgetUtil.setTextOrHide(
            binding.wowMemberPriceTag,
            TravelSpannedUtil.buildSpannableFromAttribute(context, data.noWowMemberPriceTag)
        )
        WidgetUtil.setVisibleOrGone(binding.noWowMemberPriceTag, false)
    }

    /**
     * The comparison slot (originalPrice) shows the sale price when there is one, and otherwise
     * the original price. The member price takes the main salesPrice slot. The regular unit price
     * moves to originalUnitPrice, and the member unit price takes unitPrice.
     */
    fun bindWowMemberPrice(data: DisplayPriceData) {
        binding.apply {
            if (!data.salePrice.isNullOrEmpty()) {
                WidgetUtil.setTextOrHide(
                    originalPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
                )
            } else {
                WidgetUtil.setTextOrHide(
                    originalPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.originalPrice)
                )
                if (!data.originalPrice.isNullOrEmpty()) {
                    WidgetUtil.setVisibleOrGone(dynamicDiscountPrice, false)
                }
            }
            WidgetUtil.setTextOrHide(
                salesPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.price)
            )
            WidgetUtil.setTextOrHide(
                originalUnitPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
            )
            WidgetUtil.setTextOrHide(
                unitPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.unitPrice)
            )
            WidgetUtil.setTextOrHide(
                wowMemberPriceTag,
                TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.priceTag)
            )
        }
    }

    /**
     * Hides the same views as hideAllPriceViews except salesPrice, which instead shows the
     * sold-out string built from a text attribute. Descriptions are cleared and showPriceContent
     * is called, so the skeleton goes away even though there is no price data.
     */
    fun showSoldOut() {
        binding.apply {
            WidgetUtil.setVisibleOrGone(dynamicDiscountPrice, false)
            WidgetUtil.setVisibleOrGone(dynamicDiscountRate, false)
            WidgetUtil.setVisibleOrGone(badgeImages, false)
            WidgetUtil.setVisibleOrGone(priceBadgeImages, false)
            WidgetUtil.setVisibleOrGone(discountRateGroup, false)
            WidgetUtil.setVisibleOrGone(originalPrice, false)
            WidgetUtil.setVisibleOrGone(originalUnitPrice, false)
            WidgetUtil.setVisibleOrGone(noWowMemberPriceTag, false)
            WidgetUtil.setVisibleOrGone(wowMemberPriceTag, false)
            WidgetUtil.setVisibleOrGone(salesPriceTag, false)
            WidgetUtil.setVisibleOrGone(unitPrice, false)
            WidgetUtil.setTextOrHide(
                salesPrice,
                TravelSpannedUtil.buildSpannableFromAttribute(
                context, TravelSpannedUtil.createAttribute(
                    context.getString(R.string.travel_sold_out_product),  
                    "#999999", true, 18
                )))
            infoDescriptionText.bindDescriptions(null); showPriceContent()
        }
    }

    /**
     * Applies the listener to badgeImages right away. priceBadgeImages only gets it on the next
     * bindPrice, through the stored field.
     */
    fun setOnClickBadgeImageListener(listener: TravelBadgeImageListView.OnEventListener?) {
        buttonClickListener = listener
        binding.badgeImages.buttonClickListener = listener
    }
}
