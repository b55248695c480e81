/*
 * Binds one product row of the cart list by handing the row's views and state to a chain of
 * processors. The factory inflates the product row layout and wraps it in VH. VH fills a shared
 * CartProductVHData with collaborators when it is built, then links a head processor to sixteen
 * more processors by chained setNext calls. On each bind it picks the cart item for the row, hides
 * the row if there is none, writes the item and its row state into that shared data, and runs the
 * chain once with the payloads. A repository attached later replaces the one VH builds for itself.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartQuantityAddToCartActionProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.BaseProductItemProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ShapeDrawableHolder
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductActionButtonProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductAlternativeProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductBadgeProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductBundleItemProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductChangeOptionProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductCheckBoxProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductDirectBuyProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductGeneralInfoProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductImageProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductMessageProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductPddProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductPriceProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductQuantityProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductSduiPriceProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductSimilarItemRecommendationProcessor
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1.ProductSimilarItemsButtonProcessor
import com.telvilia.mobile.domain.cart.util.CartTooltipUIController
import dagger.hilt.android.EntryPointAccessors

class CartProductVHFactory : CommonViewHolderFactory<ProductSection> {

    /**
     * The view is inflated with the parent's layout params but with attachToRoot false, because a
     * RecyclerView adds item views to itself.
     */
    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<ProductSection> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_product_item, parent, false)

        return VH(view)
    }

    /**
     * All processors share the one vhData instance, so any field written on it in bindWithPayloads
     * is what every processor sees on that pass.
     */
    class VH(itemView: View) : CartSectionViewHolder<ProductSection>(itemView) {
        /**
         * vhData's initializer reads binding, so this lazy is resolved while the holder is being
         * constructed, not on first bind.
         */
        private val binding by lazy {
            bindView(itemView)
        }

        /**
         * Data class to pass variables to ProductItemProcessors
         */
        val vhData = CartProductVHData<CartProductItemBinding>(binding)

        /**
         * These are lazy handles: vhData keeps the handles themselves, so the tracking logger and
         * tooltip controller are not resolved until some processor reads them.
         */
        private val trackingLogger: Lazy<TrackingLogger> = injectLazy(this, TrackingLogger::class.java)
        private val tooltipController: Lazy<CartTooltipUIController> = injectLazy(this, CartTooltipUIController::class.java)
        private val addToCartProxy = injectLazy(this, CartQuantityAddToCartActionProxy::class.java)

        /**
         * Used only after the processors have run, to report font-scale A/B tracking with the
         * bound item's logging data.
         */
        private val fontScaleInfoProvider: FontScaleInfoProvider =
            EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(itemView.context).fontScaleInfoProvider

        /**
         * Head of the processor chain; it is assigned once in init and is the only entry point
         * bindWithPayloads calls.
         */
        private val processor: BaseProductItemProcessor<CartProductItemBinding>

        init {
            val items = itemView.context
            val commonEntry = EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(items)
            val user = commonEntry.deviceUser
            // The crash reporter is optional: if the entry point lookup throws, it becomes null
            // and the two price processors get null instead.
            val crashlytics = runCatching {
                EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(items).crashlytics
            }.getOrNull()
            val cartEntry = EntryPointAccessors.fromApplication<CartModuleEntryPoint>(items)
            val cartPrefs = cartEntry.cartSharedPrefInterface
            // The local data source is built from the device user and cart shared prefs and then
            // shared by the repository and both of its managers.
            val localDataSource = CartPaginationLocalDataSourceImpl(user, cartPrefs)

            // This repository is built per holder and stays in use until onAttachRepository swaps
            // in the one passed by the list.
            vhData.repository =
                CartListAdapterRepository(
                    localDataSource,
                    CarouselManager(),
                    CartFbiWidgetManager(localDataSource, CartSection.SectionType.CART_FBI_WIDGET),
                    CartIntendedToBuyManager(localDataSource)
                )
            vhData.loggerHelper = cartEntry.cartLoggerHelper
            vhData.drawableHolder = ShapeDrawableHolder()
            vhData.lazyTrackingLogger = trackingLogger
            vhData.lazyLogger = tooltipController
            vhData.payload = binding
            vhData.theme = commonEntry.applicationThemeProvider.theme

            // The head processor overrides onPrepare with an empty body. Each setNext below is
            // called on the value returned by the call before it, and the order of these calls is
            // the order of the chain that processItems walks.
            processor =
                object : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(vhData) {
                    override fun onPrepare() {}
                }

            /**
             * Processor들은 chain of responsibility 를 구현~
             */
            processor.setNext(ProductCheckBoxProcessor(vhData))
                .setNext(ProductGeneralInfoProcessor(vhData))
                .setNext(ProductMessageProcessor(vhData))
                .setNext(ProductImageProcessor(vhData))
                .setNext(ProductPddProcessor(vhData))
                .setNext(ProductSduiPriceProcessor(vhData, crashlytics))
                .setNext(ProductBadgeProcessor(vhData))
                .setNext(
                    ProductBundleItemProcessor(vhData, recyclerViewListener, boundPosition, itemView)
                )
                .setNext(ProductActionButtonProcessor(vhData, itemView))
                .setNext(ProductQuantityProcessor(vhData))
                .setNext(ProductAlternativeProcessor(vhData))
                .setNext(ProductPriceProcessor(vhData, crashlytics))
                .setNext(ProductSimilarItemRecommendationProcessor(vhData, addToCartProxy))
                .setNext(ProductSimilarItemsButtonProcessor(vhData))
                .setNext(ProductDirectBuyProcessor(vhData))
                .setNext(ProductChangeOptionProcessor(vhData))
        }

        private fun bindView(view: View) =
                CartProductItemBinding.bind(view)


        /**
         * Returns false only for a null item, after hiding the row with GONE, so the caller can
         * stop binding; a non-null item makes the row VISIBLE again, which matters because holders
         * are reused.
         */
        private fun updateVisibility(item: CartProductItem?): Boolean {
            if (item == null) {
                itemView.visibility = View.GONE
                return false
            } else {
                itemView.visibility = View.VISIBLE
                return true
            }
        }

        /** Override methods  */
        override fun bind(section: ProductSection, position: Int, changedPosition: Int) {
            // A full bind is a bind with null payloads, so processors get null rather than an
            // empty list.
            bindWithPayloads(section, position, changedPosition, null)
        }

        override fun bindWithPayloads(
            section: ProductSection,
            position: Int,
            changedPosition: Int,
            payloads: List<Any>?
        ) {

            // The item is taken from the section by changedPosition, not by position; position is
            // stored separately as vhData.index.
            val cartItem = section.getProductItem(changedPosition)
            if (!updateVisibility(cartItem)) return
            if (cartItem == null) return
            // The row is expanded if any of the three flags is set; for example, an enabled item
            // that is neither isAdultDisplayType nor isOos gives false.
            vhData.expanded = !cartItem.isEnabled || cartItem.isAdultDisplayType || cartItem.isOos
            // This lookup uses whichever repository is current, so it reads the holder's own one
            // until onAttachRepository has run.
            vhData.pddItem = vhData.repository.getPddItem(cartItem.vendorItemId, cartItem.bundleId)

            vhData.cartItem = cartItem
            vhData.quantity = changedPosition
            vhData.index = position
            vhData.section = section
            vhData.chronometer = chronometer

            // All vhData fields above are set before this call, so every processor in the chain
            // sees the same item, section and positions.
            processor.processItems(payloads)
            fontScaleInfoProvider.doFontScaleAbTracking(vhData.cartItem.loggingVO)
        }

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            needLogin: Boolean
        ) {
            // The new repository and listener take effect on the next bind, since the processors
            // read them through vhData.
            vhData.repository = cartPageModel
            vhData.actionListener = listener
        }
    }
}
