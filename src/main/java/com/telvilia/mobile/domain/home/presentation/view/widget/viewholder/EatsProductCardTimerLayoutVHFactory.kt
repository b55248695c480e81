/*
 * Supplies view holders for a product card with a timer. Each holder forwards chronometer ticks to
 * the card and binds a ProductBaseEntity to the card. Binding wires the card tap to the
 * navigator's landing and the bottom button to cart and click logging. The navigator, proxy and
 * tracker come lazily from the module container and may be null, in which case their actions are
 * skipped.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item.EatsProductCardTimerLayout

class EatsProductCardTimerLayoutVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    companion object {
        const val NONE = "none"
    }

    // Sold-out products prefer their own link; everything else falls back to the secondary link.
    private fun resolveLinkUrl(product: ProductVitaminVO?, displayItemData: DisplayItemData): LinkUrlVO? {
        // For example, a null product (entity not a ProductVitaminEntity) yields secondaryLink,
        // and a sold-out product with no linkUrl also ends at secondaryLink.
        return when {
            product == null -> displayItemData.secondaryLink
            product.isSoldOut -> displayItemData.linkUrl ?: displayItemData.secondaryLink
            else -> displayItemData.secondaryLink
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(EatsProductCardTimerLayout(parent.context))
    }

    /**
     * Inner so each holder can call the factory's resolveLinkUrl.
     */
    inner class VH(
        private val cardView: EatsProductCardTimerLayout,
    ) : CommonViewHolder<ProductBaseEntity>(cardView), ChronometerSubscriber {

        /**
         * Nullable lazy lookups: every use goes through ?., so a missing binding silently drops
         * that action instead of failing the bind.
         */
        private val navigator: ListItemEntityNavigator? by createLazy(
            ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null
        )
        private val proxy: ProductVitaminProxy? by createLazy(
            ProductVitaminProxy::class, null, null, { findModuleContainer() }, null
        )
        private val tracker: TrackingLogger? by createLazy(
            TrackingLogger::class, null, null, { findModuleContainer() }, null
        )

        /**
         * Ticks once right after subscribing so the card shows the current timer state without
         * waiting for the first scheduled tick.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            onTick()
        }

        override fun onTick() {
            cardView.onTick()
        }

        /**
         * Entity may be null; DisplayItemData and the card still receive it, and product stays
         * null unless the entity is a ProductVitaminEntity.
         */
        override fun bindItem(entity: ProductBaseEntity?) {
            val displayItemData = DisplayItemData(entity)
            val product: ProductVitaminVO? = (entity as? ProductVitaminEntity)?.product

            cardView.bindProductItem(displayItemData, entity)

            // bindingAdapterPosition is read when the tap happens, not at bind time, so the tab
            // position reflects where the item is then.
            ClickHookDispatcher.setOnClickListener(cardView) { view ->
                cardView.notifyTabPosition(bindingAdapterPosition)
                navigator?.landing(entity, cardView)
            }

            // Resolved at bind time for the button's appearance; the click handler resolves it
            // again from the same captured product and data.
            val linkUrl: LinkUrlVO? = resolveLinkUrl(product, displayItemData)

            cardView.bindBottomButton(linkUrl) { view ->
                val linkUrl: LinkUrlVO? = resolveLinkUrl(product, displayItemData)
                // Nothing happens unless linkType is non-empty. With linkType "none" the click is
                // logged but nothing is added to the cart; any other value also adds to the cart
                // if the entity is a ProductVitaminEntity.
                if (linkUrl != null && linkUrl.linkType?.isNotEmpty() == true) {
                    if (linkUrl.linkType != "none" && entity is ProductVitaminEntity) {
                        proxy?.addToCartFromBottomButton(entity)
                    }
                    ViewEventLogHelper.logClickAction(tracker, cardView.bottomButtonView, linkUrl.loggingVO)
                }
            }
        }

    }
}
