/*
 * Renders one selectable row of a product option list: image and names, delivery details, regular
 * or server-driven price, subscription price, stock and restock button, a delivery-date radio
 * item, applied coupons and benefits. Most binders take a nullable data object, fill their views
 * when it is present and hide them when it is null. Padding starts at 16dp; setDeliveryDateOption
 * drops it to zero and restores it. bindStockInfo forwards its restock part to bindRestockInfo.
 * setSduiPriceInfo hides the regular price views when its widget shows, so it should run after
 * setPrice and setPriceContainer, which would otherwise show them again. Row and restock clicks
 * both go through ClickHookDispatcher to companion handlers that route the action and log an
 * implicit click.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionListBinding
import com.telvilia.mobile.domain.sdp.dto.DeliveryDateOptionInfo
import com.telvilia.mobile.domain.sdp.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.dto.ItemBenefitInfo
import com.telvilia.mobile.domain.sdp.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.PriceBenefitInfo
import com.telvilia.mobile.domain.sdp.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.dto.RestockInfo
import com.telvilia.mobile.domain.sdp.dto.StockInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.discountitem.DiscountItemView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.list.ListItem
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone

class ProductDetailOptionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent adds the inflated views as direct children of this
     * ConstraintLayout instead of nesting another root.
     */
    private val binding =
        ProductDetailViewItemOptionListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read once at construction. bindStockInfo uses it to choose between its two stock text views,
     * and bindRestockInfo passes it to the restock view.
     */
    private val useFontScale = FontScaleInfoProvider.shouldUseFontScale(context)

    /**
     * The row fills the parent's width and wraps its content's height. The 16dp padding set here
     * is the default that setDeliveryDateOption puts back when no delivery-date option is bound.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        background = context.getDrawableSafely(R.drawable.product_detail_selector_option_list)
        dpToPixels(16, context).let {
            setPadding(it, it, it, it)
        }
    }

    val productDetailOptionItemContainer: View
        get() = binding.productDetailOptionItemContainer

    /**
     * The RLUX theme gets its own background and an 8dp left margin on the guideline beside the
     * image. Any other theme, null included, gets the default background and 16dp. Both branches
     * pass the theme on to the restock view.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX) {
            setBackgroundResource(R.drawable.rlux_product_detail_selector_option_list)
            binding.optionItemRestockInfo.applyTheme(theme)
            binding.guideLineFromImage.layoutParams.let {
                // The margin changes only if the params support margins. Reassigning the same
                // params object makes the view request a new layout, so the new margin takes
                // effect.
                if (it is ViewGroup.MarginLayoutParams) {
                    it.leftMargin = context.dpToPxRounded(8)
                    binding.guideLineFromImage.layoutParams = it
                }
            }
        } else {
            setBackgroundResource(R.drawable.product_detail_selector_option_list)
            binding.optionItemRestockInfo.applyTheme(theme)
            binding.guideLineFromImage.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.leftMargin = context.dpToPxRounded(16)
                    binding.guideLineFromImage.layoutParams = it
                }
            }
        }
    }

    /**
     * With data, each text goes through SdpTextUtil.setPlainText, which decides each view's
     * visibility itself. With null, the image and text views are hidden explicitly.
     */
    fun setItemBaseInfo(itemBasicInfo: ItemBasicInfo?) {
        if (itemBasicInfo != null) {
            ProductDetailUtil.loadImage(binding.optionItemImage, itemBasicInfo.itemImage?.image, null)
            SdpTextUtil.setPlainText(binding.optionItemValueName, itemBasicInfo.itemName)
            SdpTextUtil.setPlainText(binding.optionItemHeaderTitle, itemBasicInfo.headerTitle)
            SdpTextUtil.setPlainText(binding.optionItemUnavailableMessage, itemBasicInfo.unavailableMessage)
            SdpTextUtil.setPlainText(binding.optionItemUnavailableHint, itemBasicInfo.unavailableHint)
            SdpTextUtil.setPlainText(binding.optionItemSubName, itemBasicInfo.subItemName)
        } else {
            binding.optionItemImage.isVisible = false
            binding.optionItemValueName.isVisible = false
            binding.optionItemUnavailableMessage.isVisible = false
            binding.optionItemUnavailableHint.isVisible = false
            binding.optionItemSubName.isVisible = false
        }
    }

    fun setDeliveryInfo(itemDeliveryInfo: ItemDeliveryInfo?) {
        if (itemDeliveryInfo != null) {
            SdpTextUtil.setPlainText(
                binding.optionItemDeliveryDescription,
                itemDeliveryInfo.deliveryDateDescriptions
            )
            SdpTextUtil.setPlainText(binding.optionItemShippingFee, itemDeliveryInfo.shippingFee)
            // A server-driven badge takes precedence. When it is present, the image badge and the
            // PDD tag are hidden. Otherwise the server-driven badge is hidden and both images are
            // loaded from the delivery info.
            if (itemDeliveryInfo.sduiDeliveryBadge != null) {
                binding.sduiBadge.bindWidget(
                    ActivityUtil.findActivity(context),
                    itemDeliveryInfo.sduiDeliveryBadge
                )
                binding.optionItemPddDeliveryBadge.setGone()
                binding.optionItemPddDeliveryTag.setGone()
            } else {
                binding.sduiBadge.setGone()
                ProductDetailUtil.loadImage(binding.optionItemPddDeliveryBadge, itemDeliveryInfo.deliveryBadge, null)
                ProductDetailUtil.loadImage(binding.optionItemPddDeliveryTag, itemDeliveryInfo.pddTag, null)
            }
        } else {
            binding.optionItemDeliveryDescription.isVisible = false
            binding.optionItemShippingFee.isVisible = false
            binding.optionItemPddDeliveryBadge.isVisible = false
            binding.sduiBadge.isVisible = false
        }
    }

    /**
     * The restock button has three outcomes from active. true shows activeLabel and leaves the
     * button enabled and not completed. false shows inactiveLabel and makes it completed and
     * disabled. null is treated like false.
     */
    fun bindRestockInfo(
        restockInfo: RestockInfo?,
        trackingId: String?
    ) {
        if (restockInfo != null) {
            // The font scale is applied to the restock view only when the AB-test provider allows
            // it for this context; otherwise its current scale is left as it is.
            if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
                    .shouldApplyFontScale(context)
            ) {
                binding.optionItemRestockInfo.setFontScale(useFontScale)
            }

            restockInfo.active?.let {
                binding.optionItemRestockInfo.text =
                    if (it) restockInfo.activeLabel else restockInfo.inactiveLabel
                binding.optionItemRestockInfo.setCompleted(!it)
                binding.optionItemRestockInfo.isEnabled = it
            } ?: run {
                binding.optionItemRestockInfo.text = restockInfo.inactiveLabel
                binding.optionItemRestockInfo.setCompleted(true)
                binding.optionItemRestockInfo.isEnabled = false
            }

            binding.optionItemRestockInfo.isVisible = true
            // The listener captures this call's restockInfo and trackingId, so each rebind
            // replaces the previous target. An exposure log is then sent on every bind, not only
            // the first.
            ClickHookDispatcher.setOnClickListener(binding.optionItemRestockInfo) { view ->
                handleRestockClick(this, restockInfo, trackingId, view)
            }
            ComponentLogFacade.sendExposureLogs(restockInfo.action?.logging)
        } else {
            binding.optionItemRestockInfo.isVisible = false
            binding.optionItemRestockInfo.setCompleted(true)
            binding.optionItemRestockInfo.isEnabled = false
        }
    }

    /**
     * The discount container is shown only when both discountFlexBoxInfo and its data are
     * non-null. If either is missing, the container is hidden even though the price texts are
     * filled.
     */
    fun setPrice(priceInfo: PriceInfo?) {
        if (priceInfo != null) {
            SdpTextUtil.setPlainText(binding.optionItemFinalPrice, priceInfo.finalPrice)
            SdpTextUtil.setPlainText(binding.optionItemFinalUnitPrice, priceInfo.finalUnitPrice)
            SdpTextUtil.setPlainText(binding.optionItemFinalPriceTitle, priceInfo.finalPriceTitle)
            SdpTextUtil.setPlainText(
                binding.optionItemFinalPriceDeliveryFee,
                priceInfo.finalDeliveryDescription
            )
            ProductDetailUtil.loadImage(binding.optionItemDeliveryBadge, priceInfo.finalDeliveryBadge, null)
            val discountFlexBoxData = priceInfo.discountFlexBoxInfo?.discountFlexBoxData
            if (discountFlexBoxData != null) {
                binding.discountInfoContainer.applyDataModel(discountFlexBoxData, tag = "discountFlexBox")
                binding.discountInfoContainer.isVisible = true
            } else {
                binding.discountInfoContainer.isVisible = false
            }
        } else {
            binding.optionItemFinalPrice.isVisible = false
            binding.optionItemFinalUnitPrice.isVisible = false
            binding.optionItemFinalPriceTitle.isVisible = false
            binding.optionItemFinalPriceDeliveryFee.isVisible = false
            binding.optionItemDeliveryBadge.isVisible = false
            binding.discountInfoContainer.isVisible = false
        }
    }

    /**
     * This does nothing while the feature flag is off, leaving the regular price views as setPrice
     * set them.
     */
    fun setSduiPriceInfo(content: UWidgetVO?) {
        if (CommonABTest.isSduiPriceInfoEnabled()) {
            binding.sduiPriceInfo.bindWidget(
                ActivityUtil.findActivity(binding.root.context),
                content
            )
            // The check runs after bindWidget, so the regular price and discount views are hidden
            // only if binding actually left the widget visible. If the widget stays hidden, they
            // remain as they were.
            if (binding.sduiPriceInfo.isVisible) {
                binding.discountInfoContainer.setGone()
                binding.optionItemFinalPriceContainer.setGone()
            }
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it as is.
     */
    fun setPriceContainer(visibility: Int) {
        binding.optionItemFinalPriceContainer.visibility = visibility
    }

    /**
     * The subscription block reuses PriceInfo: finalPrice becomes the subscription price,
     * finalPriceTitle the label, and finalDeliveryBadge the icon.
     */
    fun setSubscribeInfo(priceInfo: PriceInfo?) {
        if (priceInfo != null) {
            SdpTextUtil.setPlainText(binding.subscribePrice, priceInfo.finalPrice)
            SdpTextUtil.setPlainText(binding.subscribeDiscount, priceInfo.subscribeDiscount)
            SdpTextUtil.setPlainText(binding.subscribeLabel, priceInfo.finalPriceTitle)
            SdpTextUtil.setPlainText(binding.subscribeUnitPrice, priceInfo.finalUnitPrice)
            SdpTextUtil.setPlainText(binding.subscribeDeliveryFee, priceInfo.finalDeliveryDescription)
            ProductDetailUtil.loadImage(binding.subscribeIcon, priceInfo.finalDeliveryBadge, null)
            binding.optionItemSubscribeContainer.isVisible = true
        } else {
            binding.optionItemSubscribeContainer.isVisible = false
            binding.subscribePrice.isVisible = false
            binding.subscribeDiscount.isVisible = false
            binding.subscribeLabel.isVisible = false
            binding.subscribeUnitPrice.isVisible = false
            binding.subscribeIcon.isVisible = false
            binding.subscribeDeliveryFee.isVisible = false
        }
    }

    fun setDeliveryDateOption(
        deliveryDateOptionInfo: DeliveryDateOptionInfo?,
        isChecked: Boolean?,
        action: ActionInfo?
    ) {
        // While a delivery-date option is shown, the row's padding is removed; the null branch
        // puts the 16dp padding back.
        if (deliveryDateOptionInfo != null) {
            setPadding(0, 0, 0, 0)
            binding.deliveryDateOption.isVisible = true
            binding.deliveryDateOption.label = SpannedUtil.buildSpannableList(context, deliveryDateOptionInfo.status)
            binding.deliveryDateOption.title = SpannedUtil.buildSpannableList(context, deliveryDateOptionInfo.date)
            // A null isChecked counts as unchecked. The item is enabled only when an action
            // exists, so with a null action it cannot be selected.
            binding.deliveryDateOption.listRadioButton.isChecked = isChecked == true
            binding.deliveryDateOption.isEnabled = action != null
            binding.deliveryDateOption.setOnRadioSelectListener(object : ListItem.OnRadioSelectListener {
                override fun onSelect(radioButton: RadioButton, isSelected: Boolean) {
                    // Selecting the radio clicks the whole row, so the listener from bindItemClick
                    // handles the selection and routes the row's actionInfo.
                    performClick()
                }
            })
        } else {
            dpToPixels(16, context).let {
                setPadding(it, it, it, it)
            }
            binding.deliveryDateOption.isVisible = false
        }
    }

    fun setAppliedDiscount(issuedCouponInfoList: List<PriceBenefitInfo>?) {
        if (issuedCouponInfoList != null) {
            binding.appliedDiscount.apply {
                // Old entries are cleared first, so binding again does not stack duplicates. Each
                // list entry gets one DiscountItemView. An empty list leaves the container visible
                // but with no children.
                removeAllViews()
                issuedCouponInfoList.forEach { item ->
                    addView(DiscountItemView(this@ProductDetailOptionListItemView.context).apply { setData(item) })
                }
            }
            binding.appliedDiscount.isVisible = true
        } else {
            binding.appliedDiscount.isVisible = false
        }
    }

    /**
     * itemBenefitInfo is passed through unchecked, so this method does not hide anything itself.
     * It only fixes the label and badge margins and the spacer view below the block.
     */
    fun setBenefitInfo(itemBenefitInfo: ItemBenefitInfo?) {
        binding.benefitInfo.bindBenefitInfo(
            benefitInfo = itemBenefitInfo,
            labelInfoMargins = MarginVO().apply {
                top = 2
                bottom = 12
            },
            badgeInfoMargins = MarginVO().apply {
                top = 2
                bottom = 10
            },
            bottomSpace = binding.benefitInfoBottomSpace
        )
    }

    fun bindItemClick(actionInfo: ActionInfo?, optionItemInfo: OptionItemInfo) {
        // The listener covers the whole row. It is also reached through performClick when the
        // delivery-date radio is selected.
        ClickHookDispatcher.setOnClickListener(this) { view ->
            handleItemClick(this, actionInfo, optionItemInfo, view)
        }
    }

    fun bindStockInfo(stockInfo: StockInfo?, trackingId: String?) {
        if (stockInfo != null) {
            // Only one of the two stock text views is visible at a time: the new one when font
            // scaling is in use, the older one otherwise.
            if (useFontScale) {
                binding.optionItemStockInfoNew.visibility = VISIBLE
                binding.optionItemStockInfo.visibility = GONE
                SdpTextUtil.setPlainText(binding.optionItemStockInfoNew, stockInfo.stockStatus)
            } else {
                binding.optionItemStockInfoNew.visibility = GONE
                binding.optionItemStockInfo.visibility = VISIBLE
                SdpTextUtil.setPlainText(binding.optionItemStockInfo, stockInfo.stockStatus)
            }
            // Restock is bound only through stock info here. A null restockAlert makes
            // bindRestockInfo hide the button.
            bindRestockInfo(stockInfo.restockAlert, trackingId)
        } else {
            // With no stock info, bindRestockInfo is not called, so the restock button is hidden
            // here directly.
            binding.optionItemStockInfoLayout.isVisible = false
            binding.optionItemStockInfo.isVisible = false
            binding.optionItemRestockInfo.isVisible = false
            binding.optionItemRestockInfo.setCompleted(false)
        }
    }

    fun setSelected(isChecked: Boolean?) {
        // Null counts as not selected. Setting the selected state also passes it on to the child
        // views.
        isSelected = isChecked == true
    }

    companion object {
        /**
         * The handlers receive the row as a parameter instead of capturing it. The action may be
         * null and is passed to EventRouter unchanged. The click log is labelled LIST_ITEM and
         * carries the vendor item id, or null when the basic info is missing.
         */
        private fun handleItemClick(self: ProductDetailOptionListItemView, actionInfo: ActionInfo?, optionItemInfo: OptionItemInfo, itemView: View) {
            EventRouter.routeAction(self.context, actionInfo)
            itemView.logImplicitClick(
                label = "LIST_ITEM",
                custom = optionItemInfo.itemBasicInfo?.vendorItemId
            )
        }

        /**
         * The restock click routes the restock action and logs it under the RESTOCK label with the
         * tracking id from the last bind.
         */
        private fun handleRestockClick(self: ProductDetailOptionListItemView, info: RestockInfo, trackingId: String?, view: View) {
            EventRouter.routeAction(self.context, info.action)
            view.logImplicitClick(
                label = "RESTOCK",
                custom = trackingId
            )
        }
    }
}
