/*
 * Binds a nullable product entity to a ProductUnitView inside a RecyclerView list. A single module
 * store is filled with lazily injected handlers when the holder is created and is handed to the
 * view on every bind. onBindPayload only records the surrounding list, position and layer key.
 * bindItem uses those recorded values for the group label, so it should run after onBindPayload
 * for the same item. When the A/B flag is on, bindItem also copies a style config from the hosting
 * RecyclerView's tag into the store.
 */
package com.telvilia.mobile.commonui.rds.productunit

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductMultiImageLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.WishProxy
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.list.item.buildGroupLabel

/**
 * Edit-mode changes go straight to the wrapped view; the holder keeps no edit state of its own.
 */
class ProductUnitVH(private val productUnitView: ProductUnitView) : EditableViewHolder<ProductBaseEntity?>(productUnitView.view) {
    /**
     * Built once per holder in init and reused unchanged across rebinds, so handlers are not
     * resolved again for each item.
     */
    private val moduleStore: ProductScopedModuleStore
    /**
     * Until onBindPayload runs, the group label is built from a null key, position 0 and an empty
     * list.
     */
    private var layerKey: String? = null
    private var itemPosition = 0
    private var itemList: MutableList<*> = ArrayList<Any?>()

    init {
        moduleStore = ProductScopedModuleStore()
        // Every setter gets an injectLazy result whose lambda calls findModuleContainer, instead
        // of a container fetched here in init.
        moduleStore.setWishListHandler(injectLazy(TrackingLogger::class, { findModuleContainer() }))
        moduleStore.setSalesPriceFormatter(injectLazy(SamedayTagImpressionLogger::class, { findModuleContainer() }))
        moduleStore.setListItemEntityNavigator(injectLazy(ListItemEntityNavigator::class, { findModuleContainer() }))
        moduleStore.setBadgeController(injectLazy(ProductVitaminProxy::class, { findModuleContainer() }))
        moduleStore.setCartHandler(injectLazy(WishProxy::class, { findModuleContainer() }))
        moduleStore.setProductActionHandler(injectLazy(ProductVitaminNavigator::class, { findModuleContainer() }))
        moduleStore.setSponsoredBadgeUIController(injectLazy<SponsoredBadgeUIController>(SponsoredBadgeUIController::class, { findModuleContainer() }))
        moduleStore.setProductDetailRouter(injectLazy(KeyProductSpecsProxy::class, { findModuleContainer() }))
        moduleStore.setCouponFormatter(injectLazy(ProductMultiImageLogger::class, { findModuleContainer() }))
        moduleStore.setPriceFormatter(injectLazy(ViewSimilarProductsProxy::class, { findModuleContainer() }))
        moduleStore.setReviewCountHandler(injectLazy(OptionTableProductsProxy::class, { findModuleContainer() }))
        moduleStore.setShareHandler(injectLazy(ProductImageLoadErrorLogger::class, { findModuleContainer() }))
        moduleStore.setOpenBottomSheetActionProcessor(injectLazy(OpenBottomSheetActionProcessorForProductUnitFlexboxProxy::class, { findModuleContainer() }))
        moduleStore.setImageLoadRequester(injectLazy(InjectedImageLoadRequesterProxy::class, { findModuleContainer() }))
        moduleStore.setClickTracker(injectLazy(EditDealUIController::class, { findModuleContainer() }))
    }

    /**
     * Only stores its arguments for the next bindItem; the entity parameter is ignored here.
     */
    override fun onBindPayload(itemList: MutableList<*>, itemPosition: Int, layerKey: String?, entity: CommonListEntity?) {
        this.layerKey = layerKey
        this.itemList = itemList
        this.itemPosition = itemPosition
    }

    override fun bindItem(entity: ProductBaseEntity?) {
        // With the flag off, the store's style config is never touched by this holder.
        if (CommonABTest.isRluxW49Enabled()) {
            var productListStyleConfig: ProductListStyleConfig? = null
            val listener = recyclerViewListener
            // Without a listener, setProductListStyleConfig is not called at all. With a listener
            // but no RecyclerView or tag, it is called with null.
            if (listener != null) {
                // The style config is carried as a tag on the hosting RecyclerView
                val recyclerView: RecyclerView? = (listener.obtainRecyclerView() as? RecyclerView)
                if (recyclerView != null) {
                    // The safe cast gives null when the tag is absent or holds another type.
                    productListStyleConfig = recyclerView.getTag(R.id.product_list_style_config) as? ProductListStyleConfig
                }
                moduleStore.setProductListStyleConfig(productListStyleConfig)
            }
        }
        // A null entity binds nothing, so the view shows whatever it last displayed.
        entity?.let {
            // Binding is skipped when getProductUnit returns null for the entity.
            getProductUnit(it)?.let { productUnitVO ->
                productUnitView.bindData(it, productUnitVO, moduleStore, boundPosition, getChronometer())
                (productUnitView as? HasGroupTitle)?.apply {
                    // Only views that implement HasGroupTitle get a label. It is computed from the
                    // values last saved by onBindPayload, not from the entity.
                    setItemGroup(buildGroupLabel(itemList, itemPosition, layerKey))
                }
            }
        }
    }

    /**
     * Forwarded directly to the view.
     */
    override fun updateEditMode(editMode: Boolean) {
        productUnitView.updateEditMode(editMode)
    }
}
