/*
 * Binds the price block of one cart product row. onPrepare is the entry point and branches on
 * whether the server-driven pricing view sduiPricingUnit is visible. If it is, the legacy price
 * areas are hidden and nothing else is bound. If it is not, those areas are shown, a diagnostic
 * exception may be logged, and the total price, discount label, price label, unit price and
 * benefit popup are bound. Every binder takes the item from the repository's partial-update list
 * when one is found there, and otherwise uses the row's own cart item; all of them read the shared
 * productVHData.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.cart.CartBenefitPopupInfoVO
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartBenefitPopupView
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * When crashlytics is null, logSduiPriceNotShown does nothing; price binding is not affected.
 */
class ProductPriceProcessor(
    cartProductVHData: CartProductVHData, private val crashlytics: CrashlyticsWrapper?
) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * Both branches set the visibility of the three legacy price areas explicitly, so a row that
     * is bound again gets the state of its current branch.
     */
    override fun onPrepare() {
        val itemBinding = productVHData.payload
        // Server-driven price is on screen, so any benefit-popup click listener is cleared and the
        // container is set back to full width. The early return then skips price binding,
        // diagnostics and popup setup.
        if (itemBinding.sduiPricingUnit.isVisible) {
            itemBinding.apply {
                ClickHookDispatcher.setOnClickListener(cartPriceContainer, null)
                cartPriceContainer.apply {
                    layoutParams?.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                cartItemOriginalPriceArea.visibility = View.GONE
                cartItemPriceArea.visibility = View.GONE
                cartUnitPriceBelowPriceArea.visibility = View.GONE
            }
            return
        }

        itemBinding.apply {
            cartItemOriginalPriceArea.visibility = View.VISIBLE
            cartItemPriceArea.visibility = View.VISIBLE
            cartUnitPriceBelowPriceArea.visibility = View.VISIBLE
        }

        // This is only reached when sduiPricingUnit is hidden, so every logged record carries
        // sduiPriceRendered=false.
        logSduiPriceNotShown()

        // isExpanded is passed as isBlock; when it is true, the price texts are drawn at 0.3 alpha
        // instead of 1.0.
        bindPrices(productVHData.payload, productVHData.cartItem, productVHData.isExpanded, productVHData.repository)
        bindBenefitPopup(productVHData.payload, productVHData.cartItem, productVHData.repository)

        applyThemeFontPadding(productVHData.payload)
    }

    /**
     * Turns font padding off only for the RLUX theme; nothing here sets it back to true.
     */
    private fun applyThemeFontPadding(binding: CartProductItemBinding) {
        if (productVHData.theme == Theme.RLUX) {
            binding.cartItemPrice.includeFontPadding = false
        }
    }

    private fun bindPrices(
        binding: CartProductItemBinding,
        item: CartProductItem,
        isBlock: Boolean,
        cartListAdapterRepository: ICartListAdapterRepository
    ) {
        // The bundle lookup is tried first and the vendor item second. A hit in either makes the
        // partial item the source of the price fields below, in place of item.
        val cartItemFromPartial =
            cartListAdapterRepository.getCartBundleItemOnPartialList(item.bundleId)
                ?: cartListAdapterRepository.getCartItemOnPartialList(item.vendorItemId)
        // Once a partial item exists, its fields are used even when they are null, with no
        // per-field fallback to item. For example, a partial item whose unitPriceBelowPriceArea is
        // null hides that view even if item has a value.
        val isFromPartialUpdate = cartItemFromPartial != null

        bindTotalPriceArea(binding, cartItemFromPartial, item, isBlock, cartListAdapterRepository)
        bindDiscountLabel(binding, cartItemFromPartial, item, isBlock, cartListAdapterRepository)
        bindPriceLabel(binding, cartItemFromPartial, item, isBlock, cartListAdapterRepository)
        // The badge is always taken from item, never from the partial item.
        CartUtil.setBadgeView(binding.cartItemTotalOriginalPriceBadge, item.totalOriginalPriceBadge)

        // align item priceArea center
        if (item.alignCenterPriceArea) {
            // Setting alignSelf AUTO on the delivery badge below makes it follow this CENTER
            // value.
            binding.cartItemPriceArea.alignItems = AlignItems.CENTER
            binding.cartItemPrice.includeFontPadding = false

            (binding.cartItemDeliveryBadge.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0)
                // Only the bottom margin is cleared. The Flexbox block below can also run on the
                // same badge, because FlexboxLayout.LayoutParams is a MarginLayoutParams.
                binding.cartItemDeliveryBadge.layoutParams = lp
            }

            (binding.cartItemDeliveryBadge.layoutParams as? FlexboxLayout.LayoutParams)?.let { lp ->
                lp.alignSelf = AlignSelf.AUTO
                binding.cartItemDeliveryBadge.layoutParams = lp
            }
        }

        val unitPriceBelowPriceAreaText =
            if (isFromPartialUpdate) cartItemFromPartial?.unitPriceBelowPriceArea else item.unitPriceBelowPriceArea
        // A null text hides the view. A non-null text is rendered and dimmed to 0.3 alpha when
        // isBlock is true.
        if (unitPriceBelowPriceAreaText != null) {
            binding.cartUnitPriceBelowPriceArea.renderRichText(unitPriceBelowPriceAreaText)
            if (isBlock) {
                binding.cartUnitPriceBelowPriceArea.alpha = 0.3f
            } else {
                binding.cartUnitPriceBelowPriceArea.alpha = 1.0f
            }
        } else {
            binding.cartUnitPriceBelowPriceArea.setGone()
        }
    }

    /**
     * Fills cartItemOriginalPrice. Rich text from the discount badge, or else the total original
     * price, is used first; only when both are null is the plain originalPriceText handed to
     * CartUtil.
     */
    private fun bindDiscountLabel(
        binding: CartProductItemBinding,
        cartItemFromPartial: CartProductItem?,
        item: CartProductItem,
        isBlock: Boolean,
        cartListAdapterRepository: ICartListAdapterRepository
    ) {
        val isFromPartialUpdate = cartItemFromPartial != null
        val discountLabelRichText = getDiscountLabelText(
            item, cartItemFromPartial, isFromPartialUpdate, cartListAdapterRepository
        )
        if (discountLabelRichText != null) {
            binding.cartItemOriginalPrice.isVisible = true
            binding.cartItemOriginalPrice.renderRichText(discountLabelRichText)
        } else {
            val originalPriceText = if (isFromPartialUpdate) {
                cartItemFromPartial?.originalPriceText
            } else {
                item.originalPriceText
            }
            CartUtil.setTextAttributesWithAlpha(binding.cartItemOriginalPrice, originalPriceText, false, isBlock)
        }
    }

    /**
     * Fills cartItemOriginalPriceDiscountLabel from getPriceLabelText and hides it when that
     * returns null.
     */
    private fun bindPriceLabel(
        binding: CartProductItemBinding,
        cartItemFromPartial: CartProductItem?,
        item: CartProductItem,
        isBlock: Boolean,
        cartListAdapterRepository: ICartListAdapterRepository
    ) {
        val priceLabelRichText = getPriceLabelText(item, cartItemFromPartial, cartListAdapterRepository)

        if (priceLabelRichText != null) {
            binding.cartItemOriginalPriceDiscountLabel.renderRichText(priceLabelRichText)
        } else {
            binding.cartItemOriginalPriceDiscountLabel.setGone()
        }
    }

    private fun bindTotalPriceArea(
        binding: CartProductItemBinding,
        cartItemFromPartial: CartProductItem?,
        item: CartProductItem,
        isBlock: Boolean,
        cartListAdapterRepository: ICartListAdapterRepository
    ) {
        val isFromPartialUpdate = cartItemFromPartial != null
        // Rich text is used first; when it is null, the plain price goes to CartUtil with the same
        // isBlock dimming flag.
        val priceRichText =
            if (isFromPartialUpdate) cartItemFromPartial?.totalFinalPriceRichText else item.totalFinalPriceRichText

        if(priceRichText != null) {
            binding.cartItemPrice.renderRichText(priceRichText)
            binding.cartItemPrice.alpha = if (isBlock) 0.3f else 1.0f
        } else {
            val priceText =
                if (isFromPartialUpdate) cartItemFromPartial?.price else item.price
            CartUtil.setTextAttributesWithAlpha(
                binding.cartItemPrice,
                priceText,
                false,
                isBlock,
            )
        }
    }

    /**
     * Looks up the "DISCOUNT_LABEL" badge by the partial item's ids when one exists, and otherwise
     * by item's ids. The badge's textExpression is returned only when the badge has a
     * contentRdsTextView; otherwise the chosen item's totalOriginalPriceRichText is returned.
     */
    private fun getDiscountLabelText(
        item: CartProductItem,
        cartItemFromPartial: CartProductItem?,
        isFromPartialUpdate: Boolean,
        cartListAdapterRepository: ICartListAdapterRepository
    ) = if (isFromPartialUpdate && cartItemFromPartial != null) {
        val additionalBadgeItem = cartListAdapterRepository.getAdditionalBadgeItem(
            cartItemFromPartial.vendorItemId,
            cartItemFromPartial.bundleId,
            "DISCOUNT_LABEL"
        )
        if (additionalBadgeItem?.contentRdsTextView != null) {
            additionalBadgeItem.contentRdsTextView?.textExpression
        } else {
            cartItemFromPartial.totalOriginalPriceRichText
        }
    } else {
        val additionalBadgeItem = cartListAdapterRepository.getAdditionalBadgeItem(
            item.vendorItemId, item.bundleId, "DISCOUNT_LABEL"
        )
        if (additionalBadgeItem?.contentRdsTextView != null) {
            additionalBadgeItem.contentRdsTextView?.textExpression
        } else {
            item.totalOriginalPriceRichText
        }
    }

    /**
     * Always looks up the badge by item's ids, even when a partial item exists. A badge that is
     * found settles the result by itself: its priceLabelRichText is returned even when null, which
     * hides the label. The partial item and item are only checked when no badge exists.
     */
    private fun getPriceLabelText(
        item: CartProductItem,
        cartItemFromPartial: CartProductItem?,
        cartListAdapterRepository: ICartListAdapterRepository
    ) = cartListAdapterRepository.getAdditionalBadgeItem(
        item.vendorItemId, item.bundleId, "DISCOUNT_LABEL"
    ).let { additionalBadgeItem ->
        if (additionalBadgeItem != null) {
            additionalBadgeItem.priceLabelRichText
        } else if (cartItemFromPartial != null) {
            cartItemFromPartial.priceLabelRichText
        } else {
            item.priceLabelRichText
        }
    }

    /**
     * Records a non-fatal exception, without throwing, that describes why a requested
     * server-driven price (showSduiPrice true) did not appear.
     */
    private fun logSduiPriceNotShown() {
        if (crashlytics != null && productVHData.cartItem.showSduiPrice == true) {
            val itemBinding = productVHData.payload

            val cartListAdapterRepository = productVHData.repository
            val cartItem = productVHData.cartItem
            val cartItemFromPartial =
                cartListAdapterRepository.getCartBundleItemOnPartialList(cartItem.bundleId)
                    ?: cartListAdapterRepository.getCartItemOnPartialList(cartItem.vendorItemId)
            // Chooses the item the same way bindPrices does, so the logged values describe the
            // item the fallback price was taken from.
            val item = cartItemFromPartial ?: cartItem

            val sduiPrice = item.sduiPrice
            val template = sduiPrice?.template
            val isTemplateMapEmpty = template.isNullOrEmpty()
            val currentTemplateKey = sduiPrice?.currentTemplate
            val currentTemplateVO = sduiPrice?.getCurrentTemplateVO()
            val source = currentTemplateVO?.source
            val layoutMapKey = source?.split("://")?.lastOrNull()
            val layoutMapKeysInfo = cartListAdapterRepository.layoutMap.entries
                .joinToString(",") { (k, v) -> "$k=${if (v == null) "null" else "ok"}" }
            val dataKeysInfo =
                sduiPrice?.data?.entries?.joinToString(",") { (k, v) ->
                    val status = when {
                        // Empty collections and maps are reported as "empty" so they can be told
                        // apart from null values; any other value is "ok".
                        v == null -> "null"
                        (v is Collection<*> && v.isEmpty()) || (v is Map<*, *> && v.isEmpty()) -> "empty"
                        else -> "ok"
                    }
                    "$k=$status"
                }
            val sduiPricingUnitRendered = itemBinding.sduiPricingUnit.isVisible

            val hasTotalFinalPriceRichText = item.totalFinalPriceRichText
                ?.let { it.isNotEmpty() } == true
            val hasItemPriceRichText = item.price?.isNotEmpty() == true
            // Describes which fallback price the legacy path had. Non-null rich text takes the
            // second branch even when it is empty: rich text of size 0 with a non-empty price
            // gives "totalFinalPriceRichText(0)". Null rich text with a 3-element price gives
            // "price(3)".
            val priceDisplayInfo = when {
                !hasTotalFinalPriceRichText && !hasItemPriceRichText -> "null"
                item.totalFinalPriceRichText != null -> "totalFinalPriceRichText(${item.totalFinalPriceRichText?.size})"
                else -> "price(${item.price?.size})"
            }

            // Asks the activity's template provider whether the current template content can be
            // found. The result is null when no activity is found, when there is no current
            // template, or when any step throws.
            val canFindTemplate = runCatching {
                val activity = ActivityUtil.findActivity(itemBinding.root.context)
                if (activity != null && currentTemplateVO != null) {
                    EntryPointAccessors
                        .fromActivity(activity, UWidgetActivityEntryPoint::class.java)
                        .uTemplateProvider
                        .canFindTemplateContent(currentTemplateVO)
                } else {
                    null
                }
            }.getOrNull()

            // tcCartPricing is always written as true.
            crashlytics.logException(
                RuntimeException(
                    "[CartSduiPrice] not shown: " + "renderTime=${System.currentTimeMillis()} " + "vendorItemId=${cartItem.vendorItemId} " + "tcCartPricing=true " + "isFromPartialUpdate=${cartItemFromPartial != null} " + "sduiPriceNull=${sduiPrice == null} " + "templateEmpty=$isTemplateMapEmpty " + "currentTemplate=$currentTemplateKey " + "templateSource=$source " + "layoutMapKey=$layoutMapKey " + "layoutMapKeys=[$layoutMapKeysInfo] " + "canFindTemplate=$canFindTemplate " + "dataKeys=[$dataKeysInfo] " + "fallbackPrice=$priceDisplayInfo " + "sduiPriceRendered=$sduiPricingUnitRendered"
                )
            )
        }
    }

    /**
     * Unlike bindPrices, this looks up the partial item only by vendorItemId, not by bundleId.
     */
    private fun bindBenefitPopup(
        binding: CartProductItemBinding, item: CartProductItem, cartListAdapterRepository: ICartListAdapterRepository
    ) {
        val cartItemFromPartial =
            cartListAdapterRepository.getCartItemOnPartialList(item.vendorItemId)
        val isFromPartialUpdate = cartItemFromPartial != null

        val benefitPopupInfo: CartBenefitPopupInfoVO? =
            if (isFromPartialUpdate) cartItemFromPartial?.cartBenefitPopupInfoVO else item.cartBenefitPopupInfoVO

        val originalPriceRichText =
            if (isFromPartialUpdate) cartItemFromPartial?.originalPriceText else item.originalPriceText

        // The popup needs both values. Without either one, the icon is hidden, the click listener
        // is removed and the container goes back to MATCH_PARENT width, replacing any width an
        // earlier bind set in resetPriceLayout.
        if (benefitPopupInfo == null || originalPriceRichText == null) {
            binding.priceEndIcon.isVisible = false
            ClickHookDispatcher.setOnClickListener(binding.cartPriceContainer, null)
            binding.cartPriceContainer.layoutParams.let { layoutParams ->
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.cartPriceContainer.layoutParams = layoutParams
            }
            return
        }

        // Posted to the view's message queue, so the layout reset runs after this bind returns,
        // not during it.
        binding.cartItemPriceArea.post { resetPriceLayout(binding, item) }

        if (benefitPopupInfo.benefitIcon != null) {
            binding.priceEndIcon.renderRichText(benefitPopupInfo.benefitIcon)
            binding.priceEndIcon.isVisible = true
        } else {
            binding.priceEndIcon.isVisible = false
        }

        // When pddAreaStyle is set, only the original-price area is clickable; otherwise the whole
        // price container is. resetPriceLayout uses the same condition to choose the container
        // width.
        val clickView = if (item.pddAreaStyle != null) {
            binding.cartItemOriginalPriceArea
        } else {
            binding.cartPriceContainer
        }
        ClickHookDispatcher.setOnClickListener(clickView) { view ->
            if (view == null) return@setOnClickListener
            productVHData.loggerHelper.addCartId(benefitPopupInfo.logging)
            ComponentLogFacade.sendClickLogs(benefitPopupInfo.logging)
            // 클릭한 뷰의 context 를 사용하여 다이얼로그 생성
            val popupView = CartBenefitPopupView.createPopupView(view.context, benefitPopupInfo)

            val dialog = CommonDialog.createViewDialog(ActivityUtil.findActivity(view.context), popupView)
            // createViewDialog may return null, and then the click shows nothing. setDialogClose
            // is wired before the dialog is shown.
            dialog?.also {
                popupView.setDialogClose(dialog)
                TouchHookDispatcher.showDialog(dialog)
            }
        }
    }

    /**
     * Sets the price area and the timer view to their content size, and the container to its
     * content size unless pddAreaStyle is set. Each layoutParams object is assigned back to its
     * view so the change leads to a new layout pass.
     */
    private fun resetPriceLayout(binding: CartProductItemBinding, item: CartProductItem) {
        binding.cartItemPriceArea.layoutParams = binding.cartItemPriceArea.layoutParams.apply {
            width = WRAP_CONTENT
            height = WRAP_CONTENT
        }
        val containerLayoutParams = binding.cartPriceContainer.layoutParams.apply {
            width = if (item.pddAreaStyle != null) MATCH_PARENT else WRAP_CONTENT
            height = WRAP_CONTENT
        }
        binding.promotionNudgeTimerWithOtCoupon.layoutParams?.let { lp ->
            lp.width = WRAP_CONTENT
            lp.height = WRAP_CONTENT
            binding.promotionNudgeTimerWithOtCoupon.layoutParams = lp
        }
        binding.cartPriceContainer.layoutParams = containerLayoutParams
    }
}
