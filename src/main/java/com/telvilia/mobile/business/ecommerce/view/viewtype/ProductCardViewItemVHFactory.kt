/*
 * Creates and binds list view holders that show one product as a ProductCardView. createViewHolder
 * wraps a new card in VH. onBindPayload stores the group's font-scale flag and max height from a
 * MixedProductGroupEntity, and bindEntity later passes them to the card along with the product
 * data, click handlers and bottom button. Navigator, proxy and tracking logger are looked up
 * lazily through the module container. The bottom button's link comes from pickLinkUrl and depends
 * on the product's selected and sold-out state, and tapping the button can flip that state and
 * rebind the link.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminFetcher
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductCardView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.PreMeasurableViewHolder
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager

class ProductCardViewItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    inner class VH(private val cardView: ProductCardView) : PreMeasurableViewHolder<ProductBaseEntity>(cardView) {

        /**
         * The other three lookups wrap createLazy in Kotlin lazy, so their createLazy call runs
         * only on first access, while this one calls it when the holder is constructed.
         */
        private val navigatorLazy = createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        private val proxyLazy = lazy {
            createLazy(ProductVitaminProxy::class, null, null, { findModuleContainer() }, null)
        }
        private val trackingLoggerLazy = lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }
        private val fetcherLazy = lazy {
            createLazy(ProductVitaminFetcher::class, null, null, { findModuleContainer() }, null)
        }

        private var fontScaled: Boolean = false
        private var itemCount: Int = 0
        /**
         * A value of -1 means no group height; it is the default and the value used whenever the
         * group is not font scaled.
         */
        private var groupMaxHeight: Int = -1

        init {
            // Grow the card so the bottom view is never clipped
            cardView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (bottom - top < cardView.bottomView.bottom) {
                    v.layoutParams.height = cardView.bottomView.bottom
                    notifyRecyclerViewChanged(cardView)
                }
            }
        }

        private val navigator: ListItemEntityNavigator? get() = navigatorLazy.value
        /**
         * These getters return the inner Lazy rather than its value, so the card receives a handle
         * it can resolve later.
         */
        private val trackingLogger: Lazy<TrackingLogger> get() = trackingLoggerLazy.value
        private val productVitaminProxy: Lazy<ProductVitaminProxy> get() = proxyLazy.value

        override fun onBindPayload(data: List<Any>, position: Int, type: String?, item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                itemCount = item.entityList.size
                // Scaling counts as on if the entity says so or the device context reports a
                // scaled font.
                fontScaled = item.isFontScale || FontScaleInfoProvider.isFontScaled(cardView.context)
                // Example: with scaling on and the state holding 540, groupMaxHeight becomes 540.
                // If the state is missing, or scaling is off, it falls back to -1.
                groupMaxHeight = if (fontScaled) {
                    (item.getState(StateKey.PRODUCT_GROUP_MAX_HEIGHT) as Int?) ?: -1
                } else {
                    -1
                }
            }
        }

        override fun bindEntity(item: ProductBaseEntity?) {
            val displayItem = DisplayItemData(item)
            // This is null when the item is null or is not a ProductVitaminEntity, and pickLinkUrl
            // then goes straight to the secondary link.
            val product = (item as? ProductVitaminEntity)?.product

            cardView.setLazyTrackingLogger(trackingLogger)
            cardView.setLazyProductVitaminProxy(productVitaminProxy)

            val displayItemVO = (item as? ProductVitaminEntity)?.displayItemVO
            cardView.bindItem(item, displayItem, displayItemVO, groupMaxHeight, fontScaled)
            cardView.bindBottomBadges(displayItem)

            cardView.applyCompactLayout((item as? ProductVitaminEntity)?.sduiPrice)
            cardView.setThumbnailSize(displayItemVO?.thumbnailWidget)

            if (item != null) {
                val implicitData = item.provideImplicitLog()
                // Only entities whose implicit data asks for late registration are registered here
                // against this card.
                if (implicitData != null && implicitData.isRegisterLater) {
                    ImplicitManager.getInstance().registerImplicitLog(
                        cardView, item, "LIST_ITEM", displayItem.modelName
                    )
                }
            }

            // If no navigator was resolved, landing is skipped, but the click is still logged.
            ClickHookDispatcher.setOnClickListener(cardView) { view ->
                navigator?.landing(item, cardView)
                ImplicitLoggingUtil.logImplicitClick(view, "LIST_ITEM", displayItem.modelName)
            }

            cardView.setBrandInfo(displayItem)

            // A non-null link selects the add-to-cart style button; otherwise the button opens a
            // bottom sheet using the item's action link.
            val bottomButtonLink = pickLinkUrl(product, displayItem)
            cardView.bottomContainerButton.setFontScale(true)
            if (bottomButtonLink != null) {
                cardView.setBottomButtonWithListener(pickLinkUrl(product, displayItem)) { view ->
                    addToCartFromBottomButton(item, product, displayItem, cardView, view)
                }
            } else {
                val actionLink = displayItem.actionLink
                cardView.bindBottomContainerButton(actionLink) { view ->
                    showBottomSheet(item, actionLink, cardView, view)
                }
            }

            cardView.setQuickAddToCartButton(item)
        }

        private fun addToCartFromBottomButton(
            entity: ProductBaseEntity?,
            vitaminProduct: ProductVitaminVO?,
            displayItem: DisplayItemData,
            cardView: ProductCardView,
            view: View
        ) {
            val link = pickLinkUrl(vitaminProduct, displayItem)
            val linkType = link?.linkType
            // Nothing happens, not even logging, unless the current link has a non-empty linkType.
            if (link != null && linkType != null && linkType.isNotEmpty()) {
                if (entity is ProductVitaminEntity) {
                    productVitaminProxy.value?.addToCartFromBottomButton(entity)
                }
                ViewEventLogHelper.logViewEvent(trackingLogger.value, cardView.bottomButtonView, link.loggingVO)
                // Toggle the bottom button selection and refresh its link
                if (displayItem.infoLink != null && vitaminProduct != null && (!displayItem.isBottomButtonDeselectOnly || vitaminProduct.isBottomButtonSelected)) {
                    vitaminProduct.isBottomButtonSelected = !vitaminProduct.isBottomButtonSelected
                    // The new state picks the link: selected shows the info link, and unselected
                    // shows the sold-out link or the secondary link.
                    cardView.setBottomButton(pickLinkUrl(vitaminProduct, displayItem))
                }
                ImplicitLoggingUtil.logImplicitClick(view, "ADD_CART")
            }
        }

        private fun showBottomSheet(
            entity: ProductBaseEntity?,
            link: LinkUrlVO?,
            cardView: ProductCardView,
            view: View
        ) {
            // The proxy is called only for vitamin entities with a link, but the view event and
            // click are logged in every case, with a null logging VO when the link is null.
            if (entity is ProductVitaminEntity && link != null) {
                productVitaminProxy.value?.showBottomSheet(entity, link)
            }
            ViewEventLogHelper.logViewEvent(trackingLogger.value, cardView.bottomButtonView, link?.loggingVO)
            ImplicitLoggingUtil.logImplicitClick(view, "SHOW_BOTTOM_SHEET")
        }
    }

    // Picks the bottom button link for the product state, falling back to the secondary link
    private fun pickLinkUrl(vitaminProduct: ProductVitaminVO?, displayItem: DisplayItemData): LinkUrlVO? {
        // Example: for a selected product with no info link, the inner when yields null, and the
        // elvis turns that into the secondary link. A sold-out, unselected product gets
        // getLinkUrl.
        return when {
            vitaminProduct != null -> when {
                vitaminProduct.isBottomButtonSelected -> displayItem.getInfoLink()
                vitaminProduct.isSoldOut() -> displayItem.getLinkUrl()
                else -> displayItem.getSecondaryLink()
            }
            else -> displayItem.getSecondaryLink()
        } ?: displayItem.getSecondaryLink()
    }

    /**
     * Each call builds a fresh card from the parent's context without adding it to the parent, and
     * leaves attaching to the RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context = parent.context
        val view = ProductCardView(context)
        return VH(view)
    }
}
