/*
 * Builds carousel cards for alternative products in the cart interstitial. The factory inflates
 * the card binding. Each bind derives a CartInterstitialDisplayItem from the entity, fills the
 * image, discount, price and tooltip, and wires two click targets. A tap on the card sends click
 * logs and asks the CartFeedUIController to open the product page. A tap on the add-to-cart image
 * sends exposure logs and asks the same controller to add the item. Both taps wrap the container,
 * entity and holder position in a ViewEvent.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.data.repository.createRdsTextItem
import com.telvilia.mobile.domain.cart.data.repository.toRdsTextItems
import com.telvilia.mobile.domain.cart.databinding.MiveLioAlternativeItemBinding
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFeedUIController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setVisible as setVisibleView

class MiveLioAlterCarouselItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent, so the root gets no layout params from the list at this point.
        return VH(MiveLioAlternativeItemBinding.inflate(inflater))
    }

    class VH(private val itemBinding: MiveLioAlternativeItemBinding) :
        CommonViewHolder<CartInterstitialProductEntity>(itemBinding.root) {

        // Looked up once from this holder's scoped module container
        private val feedUiController: Lazy<CartFeedUIController>? by lazy {
            createLazy(
                CartFeedUIController::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * Logging happens before dispatch. The log is therefore sent even when the controller
         * cannot be resolved.
         */
        private fun handleSdpClick(entity: CartInterstitialProductEntity, vh: VH, view: View) {
            ComponentLogFacade.sendClickLogs(CartInterstitialDisplayItem.obtain(entity).goToSdpClick)
            val viewEvent = ViewEvent(
                "event_go_to_sdp",
                vh.itemBinding.container,
                entity,
                vh.position
            )
            // If the Lazy or its value is null, the event is dropped without error.
            vh.feedUiController?.value?.eventGoToSdp(entity, viewEvent)
        }

        /**
         * Sends exposure logs built from recommendationWidgetClick, then dispatches an
         * "event_add_to_cart" ViewEvent through the same controller path as the product-page tap.
         */
        private fun handleAddToCartClick(
            entity: CartInterstitialProductEntity,
            vh: VH,
            view: View
        ) {
            ComponentLogFacade.sendExposureLogs(
                CartInterstitialDisplayItem.obtain(
                    entity
                ).recommendationWidgetClick
            )
            val viewEvent = ViewEvent(
                "event_add_to_cart",
                vh.itemBinding.container,
                entity,
                vh.position
            )
            vh.feedUiController?.value?.eventAddToCart(entity, viewEvent)
        }

        override fun bindItem(entity: CartInterstitialProductEntity?) {
            // A null entity returns before any view or listener is touched, so a recycled card
            // keeps its previous content and click handlers.
            entity ?: return

            // The click handlers call obtain again on the entity captured here instead of reusing
            // this displayItem.
            val displayItem = CartInterstitialDisplayItem.obtain(entity)
            CartUtil.bindImage(itemBinding.image, displayItem.image)

            // The list is built with exactly one element, so the isNotEmpty check that follows is
            // true and the discount view is made visible.
            val discountTextItems = listOf(
                displayItem.discountRate.createRdsTextItem(
                    textSizeValue = 12,
                    textColor = "CB1400"
                )
            )
            val renderDiscountText = discountTextItems.isNotEmpty()
            itemBinding.discountRate.renderRichText(discountTextItems)
            itemBinding.discountRate.setVisible(renderDiscountText)

            // A null finalPriceText gives null items, so renderFinalPriceText is false and the
            // price view is hidden. renderRichText still receives the null.
            val priceTextItems = displayItem.finalPriceText?.toRdsTextItems()
            val renderFinalPriceText = priceTextItems?.isNotEmpty() == true
            itemBinding.price.renderRichText(priceTextItems)
            itemBinding.price.setVisible(renderFinalPriceText)

            val tooltipDiscountTextItems = displayItem.discountBenefit.toRdsTextItems()
            val renderTooltip = tooltipDiscountTextItems.isNotEmpty()
            itemBinding.tooltip.text.renderRichText(tooltipDiscountTextItems)
            // The tooltip shows only when discount, price and benefit text are all present. For
            // example, a missing price hides it even when benefit text exists.
            itemBinding.tooltip.root.setVisible(renderDiscountText && renderFinalPriceText && renderTooltip)

            // The listener is replaced on every bind, so the captured entity always matches the
            // item currently shown in this card.
            ClickHookDispatcher.setOnClickListener(itemBinding.container) { view ->
                handleSdpClick(entity, this, view)
            }

            // This is the aliased rds setVisible, kept distinct from the foundation setVisible
            // used above. It is called with its default argument.
            itemBinding.addToCartImage.setVisibleView()
            ClickHookDispatcher.setOnClickListener(itemBinding.addToCartImage) {
                handleAddToCartClick(entity, this, it)
            }
        }
    }
}
