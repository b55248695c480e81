/*
 * Shows one selectable row of a product option list: item image and name, a price block with an
 * optional discount flex box, delivery text and badges, and stock status. A caller fills the row
 * through separate binder methods, and each one takes a nullable DTO. A null argument hides that
 * binder's views, while a non-null one writes text through SdpTextUtil and images through
 * ProductDetailUtil. The discount container is the only view this class sets VISIBLE again.
 * applyTheme swaps the background and the image guideline margin, and bindClick ties a tap on the
 * whole row to action routing and click logging.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemLandingOptionListBinding
import com.telvilia.mobile.domain.sdp.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.dto.StockInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.renderFlexBox
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class ProductDetailLandingOptionListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only a two-argument inflate is called, with this view as parent, so the inflated children
     * attach directly under this ConstraintLayout instead of being returned detached.
     */
    private val binding =
        ProductDetailViewItemLandingOptionListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The child views are cached once from the binding so that the binders below can refer to them
     * by short names.
     */
    private val optionItemFinalPrice = binding.optionItemFinalPrice
    private val optionItemFinalUnitPrice = binding.optionItemFinalUnitPrice
    private val optionItemFinalPriceTitle = binding.optionItemFinalPriceTitle
    private val optionItemFinalPriceContainer = binding.optionItemFinalPriceContainer
    private val optionItemFinalPriceDeliveryFee = binding.optionItemFinalPriceDeliveryFee
    private val optionItemDeliveryDescription = binding.optionItemDeliveryDescription
    private val optionItemStockInfo = binding.optionItemStockInfo
    private val optionItemImage = binding.optionItemImage
    private val optionItemValueName = binding.optionItemValueName
    private val optionItemShippingFee = binding.optionItemShippingFee
    private val optionItemDeliveryBadge = binding.optionItemDeliveryBadge
    private val optionItemPddDeliveryBadge = binding.optionItemPddDeliveryBadge
    private val discountInfoContainer = binding.discountInfoContainer

    /**
     * The defaults are full width, content height, the non-themed selector background and 16dp
     * padding on every side; a later applyTheme call replaces the background.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = context.getDrawableSafely(R.drawable.product_detail_selector_option_list)
        // dpToPixels scales by screen density, so at density 2.0 the 16dp padding becomes 32 px.
        val padding = 16.dpToPixels(context)
        setPadding(padding, padding, padding, padding)
    }

    fun applyTheme(theme: Theme?) {
        // Only RLUX gets its own selector and an 8dp guideline margin; every other theme,
        // including null, gets the default selector and a 16dp margin.
        if (theme == Theme.RLUX) {
            setBackgroundResource(R.drawable.rlux_product_detail_selector_option_list)

            (binding.guideLineFromImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = context.dpToPxRounded(8)
                // Assigning layoutParams back is what makes the view request a new layout, so the
                // edited margin takes effect.
                binding.guideLineFromImage.layoutParams = it
            }
        } else {
            setBackgroundResource(R.drawable.product_detail_selector_option_list)

            (binding.guideLineFromImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = context.dpToPxRounded(16)
                binding.guideLineFromImage.layoutParams = it
            }
        }
    }

    /**
     * The listener covers the whole row. Each tap routes actionInfo, which may be null, and logs a
     * "LIST_ITEM" click carrying the vendorItemId, or null when itemBasicInfo is missing.
     */
    fun bindClick(actionInfo: ActionInfo?, optionItemInfo: OptionItemInfo) {
        ClickHookDispatcher.setOnClickListener(this) {
            EventRouter.routeAction(context, actionInfo)
            ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "LIST_ITEM", optionItemInfo.itemBasicInfo?.vendorItemId)
        }
    }

    fun bindStockInfo(stockInfo: StockInfo?, sellerName: String?) {
        if (stockInfo != null) {
            // Only stockStatus is written, and sellerName is not read here.
            SdpTextUtil.setPlainText(optionItemStockInfo, stockInfo.stockStatus)
        } else {
            optionItemStockInfo.visibility = View.GONE
        }
    }

    fun setDeliveryInfo(deliveryInfo: ItemDeliveryInfo?) {
        // A null deliveryInfo hides the description, the shipping fee and the delivery badge
        // together.
        if (deliveryInfo != null) {
            val deliveryDescription = deliveryInfo.deliveryDateDescriptions

            SdpTextUtil.setPlainText(optionItemDeliveryDescription, deliveryDescription)
            SdpTextUtil.setPlainText(optionItemShippingFee, deliveryInfo.shippingFee)

            ProductDetailUtil.loadImage(optionItemPddDeliveryBadge, deliveryInfo.deliveryBadge, null)
        } else {
            optionItemDeliveryDescription.visibility = View.GONE
            optionItemShippingFee.visibility = View.GONE
            optionItemPddDeliveryBadge.visibility = View.GONE
        }
    }

    fun setItemBaseInfo(itemBasicInfo: ItemBasicInfo?) {
        if (itemBasicInfo != null) {
            // The image source is itemImage?.image, so a basic info without an image still passes
            // null to loadImage instead of hiding the view.
            ProductDetailUtil.loadImage(optionItemImage, itemBasicInfo.itemImage?.image, null)
            SdpTextUtil.setPlainText(optionItemValueName, itemBasicInfo.itemName)
        } else {
            optionItemImage.visibility = View.GONE
            optionItemValueName.visibility = View.GONE
        }
    }

    fun setPrice(priceInfo: PriceInfo?) {
        if (priceInfo != null) {
            SdpTextUtil.setPlainText(optionItemFinalPrice, priceInfo.finalPrice)
            SdpTextUtil.setPlainText(optionItemFinalUnitPrice, priceInfo.finalUnitPrice)
            SdpTextUtil.setPlainText(optionItemFinalPriceTitle, priceInfo.finalPriceTitle)
            SdpTextUtil.setPlainText(optionItemFinalPriceDeliveryFee, priceInfo.finalDeliveryDescription)

            ProductDetailUtil.loadImage(optionItemDeliveryBadge, priceInfo.finalDeliveryBadge, null)

            // The flex box is shown only when both discountFlexBoxInfo and its discountFlexBoxData
            // are non-null; if either is null, the container is hidden.
            priceInfo.discountFlexBoxInfo?.discountFlexBoxData?.let {
                discountInfoContainer.renderFlexBox(
                    baseFlexBoxData = it, tag = "discountFlexBox"
                )
                discountInfoContainer.visibility = View.VISIBLE
            } ?: run { discountInfoContainer.visibility = View.GONE }

        } else {
            optionItemFinalPrice.visibility = View.GONE
            optionItemFinalUnitPrice.visibility = View.GONE
            optionItemFinalPriceTitle.visibility = View.GONE
            optionItemFinalPriceDeliveryFee.visibility = View.GONE
            optionItemDeliveryBadge.visibility = View.GONE
            discountInfoContainer.visibility = View.GONE
        }
    }

    /**
     * This takes a View visibility constant such as View.GONE and toggles the whole price
     * container, separately from the per-view hiding in setPrice.
     */
    fun setPriceContainer(visibility: Int) {
        optionItemFinalPriceContainer.visibility = visibility
    }

    /**
     * A null selection counts as not selected. The call goes to View.setSelected(Boolean), which
     * sets the selected state that a state-list background reads.
     */
    fun setSelected(selected: Boolean?) {
        setSelected(selected == true)
    }
}
