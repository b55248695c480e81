/*
 * Fixed-width product card that fills its image, brand info, title, price, server-driven price
 * widget, wow badge and coupon badge from a DisplayItemData and an optional ProductVitaminEntity.
 * bind calls the private setters in a fixed order, and that order matters: setPriceInfoText first
 * shows the plain price group and hides the server-driven price view, then setSduiPriceInfo may
 * swap them. The same sduiPrice widget is passed to bindWowBadge, so a card that has it never
 * shows the default wow badge.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.fitImageToParentWidth
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ItemSimpleProductUnitBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SimpleProductUnitView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Inflates the item layout with this view as its parent, so the card's children attach
    // directly to this ConstraintLayout.
    private val binding: ItemSimpleProductUnitBinding = ItemSimpleProductUnitBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fixes the card at 130dp wide, rounded to whole pixels, with wrap-content height; a
        // parent that adds this view without its own params keeps this size.
        layoutParams = LayoutParams(context.dpToPxRounded(130), LayoutParams.WRAP_CONTENT)
    }

    // Loads the image URL from item.iconLabel into productImg and shows the loading placeholder
    // until it arrives.
    private fun setProductImage(item: DisplayItemData) {
        // The listener from LatencyManager is passed to the image request so the load of this URL
        // is reported to it.
        val loadListener =
            LatencyManager.create().wrapListenerWithoutPage(
                item.iconLabel,
                binding.productImg
            )
        ImageLoader.requesterFromContext(context)
            .load(item.iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.productImg, loadListener)
    }

    // Prefers the server-driven brandInfoFlexBox from vm, falls back to the legacy item.flexBox,
    // and hides the view when neither exists.
    private fun bindBrandInfo(item: DisplayItemData, vm: ProductVitaminEntity?) {
        val brandInfoFlexBox = vm?.getSdui2()?.brandInfoFlexBox
        val flexBoxLegacy = item.flexBox
        when {
            brandInfoFlexBox != null -> {
                binding.brandInfoFlexbox.bindFlexLayoutWithSize(
                    data = brandInfoFlexBox,
                    dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                    width = 0,
                    fitToContent = true
                )
                // Width 0 is match-constraints in ConstraintLayout, so the flexbox takes the width
                // its constraints allow.
                binding.brandInfoFlexbox.layoutParams.width = 0
            }
            flexBoxLegacy != null -> {
                binding.brandInfoFlexbox.applyDataModel(item.flexBox)
                binding.brandInfoFlexbox.layoutParams.width = 0
            }
            else -> binding.brandInfoFlexbox.setGone()
        }
    }

    // Shows item.seasonText in titleText, using the "title" key with default true as the
    // visibility flag.
    private fun setTitleText(item: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            binding.titleText,
            item.seasonText,
            item.isListedOrDefault("title", true)
        )
    }

    // Resets the price area to its plain form on every bind, so a recycled card does not keep a
    // server-driven price from an earlier item.
    private fun setPriceInfoText(item: DisplayItemData) {
        binding.sduiPriceInfo.setGone()
        binding.priceGroup.setVisible()

        WidgetUtil.setTextWithVisibility(binding.priceText, item.displayName, item.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(binding.priceTextPostfix, item.urlValue, item.isListedOrDefault("salesPrice", true))

        TextAppearanceStyle.setTextAppearance(binding.priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(binding.priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
    }

    // A non-null widget is bound first; the plain price group is hidden only if the bound widget
    // left the view visible. With no widget, the plain price stays and the server-driven view is
    // hidden.
    private fun setSduiPriceInfo(widget: UWidgetVO?) {
        if (widget != null) {
            binding.sduiPriceInfo.bindWidget(findActivity(), widget)
            if (binding.sduiPriceInfo.visibility == View.GONE) return
            binding.priceGroup.setGone()
        } else {
            binding.sduiPriceInfo.setGone()
        }
    }

    // With a server-driven price widget, the default badge is hidden and nothing else runs.
    private fun bindWowBadge(item: DisplayItemData, widget: UWidgetVO?) {
        if (widget != null) {
            binding.defaultWowBadge.setGone()
            return
        }

        binding.defaultWowBadge.setVisible()
        val symbolImage = item.symbol2
        // When symbol2 has no URL, tagType2 is used as the image URL; if that is also empty, the
        // badge is hidden.
        if (symbolImage?.url.isNullOrEmpty()) {
            if (item.tagType2.isNotEmpty()) {
                binding.defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(item.tagType2)
                    .into(binding.defaultWowBadge)
            } else {
                binding.defaultWowBadge.visibility = View.GONE
            }
        } else {
            // When CommonABTestMap.n1() returns true, the symbol is first passed through
            // fitImageToParentWidth with this view; otherwise its own size is used.
            val wowWidgetData = if (CommonABTestMap.n1()) symbolImage?.fitImageToParentWidth(this) else symbolImage
            if (wowWidgetData != null) {
                val params = binding.defaultWowBadge.layoutParams
                // Width and height are in dp and converted to pixels, e.g. 40 by 16 at density 2
                // gives 80 by 32 px.
                params.width = wowWidgetData.width.dpToPixels(context)
                params.height = wowWidgetData.height.dpToPixels(context)
                binding.defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(wowWidgetData.url)
                    .into(binding.defaultWowBadge)
            }
        }
    }

    // The coupon badge is always rebuilt from item.flexBoxTertiary.
    private fun setCouponBadge(item: DisplayItemData) {
        binding.couponBadge.applyDataModel(item.flexBoxTertiary)
    }

    // Entry point for a card; call it again for each item when the view is reused.
    fun bind(displayItemData: DisplayItemData, vm: ProductVitaminEntity?) {
        setProductImage(displayItemData)
        bindBrandInfo(displayItemData, vm)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setSduiPriceInfo(vm?.sduiPrice)
        bindWowBadge(displayItemData, vm?.sduiPrice)
        setCouponBadge(displayItemData)
    }
}
