/*
 * Builds list view holders that show a product card with a countdown timer and wires up its tap,
 * bottom button and tick behaviour. createViewHolder wraps a new ProductCardTimerLayout in a VH.
 * When the keep-parent-height test flag is on, it also stores the parent so that each later bind
 * can raise that parent's minimum height. VH forwards chronometer ticks to the card. bindItem
 * fills the card, attaches the listeners and picks the bottom button's link through getLinkUrl.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item.ProductCardTimerLayout
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext

class ProductCardTimerLayoutVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    /**
     * VH is inner so it can read the factory's parentView and call getLinkUrl.
     */
    inner class VH(private val cardLayout: ProductCardTimerLayout) : CommonViewHolder<ProductBaseEntity>(cardLayout), ChronometerSubscriber {
        /**
         * Both nullable injections are used through safe calls, so navigation and add-to-cart are
         * skipped when they are absent.
         */
        private val navigator: ListItemEntityNavigator? by inject()
        private val vitaminProxy: ProductVitaminProxy? by inject()
        private val trackingLogger: TrackingLogger by inject()
        private val imageRequester: Lazy<InjectedImageLoadRequesterProxy> by lazyInject()

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // Ticking right after subscribing shows the current remaining time at once, without
            // waiting for the first tick.
            onTick()
        }

        override fun onTick() {
            cardLayout.onTick()
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            val data = DisplayItemData(entity)
            // Only a ProductVitaminEntity supplies a product; otherwise product is null and
            // getLinkUrl returns the secondary link.
            val product = if (entity is ProductVitaminEntity) entity.product else null
            
            cardLayout.bindDisplayItem(data, entity, imageRequester)
            
            val specPriceEntity = (entity as? ProductVitaminEntity)?.sduiPrice
            cardLayout.bindSduiPricingUnit(specPriceEntity)
            
            ClickHookDispatcher.setOnClickListener(cardLayout) {
                cardLayout.refreshSelectedTab()
                navigator?.landing(entity, cardLayout)
            }
            
            val linkUrl = getLinkUrl(product, data)
            cardLayout.setBottomButtonWithListener(linkUrl) {
                // The link is resolved again at click time from the product and data captured at
                // bind time.
                val btnLinkUrl = getLinkUrl(product, data)
                // A null link or an empty link type makes the click do nothing, not even logging.
                if (btnLinkUrl != null && !btnLinkUrl.linkType.isNullOrEmpty()) {
                    // Add-to-cart needs a link type other than "none" and a vitamin entity, but
                    // the click is logged for any non-empty link type.
                    if (btnLinkUrl.linkType != "none" && entity is ProductVitaminEntity) {
                        vitaminProxy?.addToCartFromBottomButton(entity)
                    }
                    ViewEventLogHelper.logClickEvent(trackingLogger, cardLayout.getBottomButtonView(), btnLinkUrl.loggingVO)
                }
            }
            
            // Grow the parent's minimum height so it fits the measured card plus spacing
            parentView?.let { parent ->
                val widthSpec = View.MeasureSpec.makeMeasureSpec(cardLayout.layoutParams?.width ?: 0, View.MeasureSpec.EXACTLY)
                // An unspecified height lets the card report its full content height, and the
                // width falls back to 0 without layout params.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                cardLayout.measure(widthSpec, heightSpec)
                
                // For example, a measured 300px at density 2 gives 300 + 56 = 356px.
                val height = cardLayout.measuredHeight + dpToPixels(28, getItemContext())
                // Taking the maximum means the minimum only grows: a parent already 400px tall
                // keeps 400, and a shorter card never lowers it.
                parent.minimumHeight = maxOf(parent.minimumHeight, parent.height, height)
            }
        }
    }

    /**
     * Stays null unless the flag was on at creation, and then bindItem skips the height step. Each
     * flagged creation overwrites it, so every VH uses the most recent parent.
     */
    private var parentView: ViewGroup? = null

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        if (HomeABTestMap.isKeepParentHeightEnabled()) {
            parentView = parent
        }
        return VH(ProductCardTimerLayout(parent.context))
    }

    /**
     * Sold out with a non-null linkUrl gives linkUrl. Sold out with a null linkUrl falls through
     * the elvis to secondaryLink. A product that is not sold out, or a null product, gives
     * secondaryLink.
     */
    private fun getLinkUrl(vo: ProductVitaminVO?, data: DisplayItemData): LinkUrlVO? {
        return vo?.let {
            if (it.isSoldOut) data.linkUrl else data.secondaryLink
        } ?: data.secondaryLink
    }

    companion object {
        const val NONE = "none"
    }
}
