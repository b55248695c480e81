/*
 * Binds product entities to a product unit view held inside a list view holder. The holder wraps
 * the unit view in a container whose view becomes the holder's item view. At construction it
 * builds one store of injected handlers, and on each bind it passes that store, the product unit
 * and the bound position to the unit view. Container styling runs after every bind, whether or not
 * unit data was bound.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy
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
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

/**
 * The container defaults to a ProductRootView around the unit view's own view. Passing another
 * container changes the view this holder exposes, while bindData still targets productUnitView.
 */
open class MlpProductUnitVH(
    private val productUnitView: ProductUnitView,
    private val rootView: ProductViewContainer = ProductRootView(productUnitView.getView())
) : CommonViewHolder<ProductBaseEntity>(rootView.view) {

    /**
     * Built once per holder and reused on every bind, so all items this holder shows get the same
     * handler instances, each resolved through inject by the type named.
     */
    private val moduleStore = ProductScopedModuleStore().apply {
        wishListHandler = inject<TrackingLogger>()
        priceFormatter = inject<SamedayTagImpressionLogger>()
        listItemEntityNavigator = inject<ListItemEntityNavigator>()
        badgeController = inject<ProductVitaminProxy>()
        cartHandler = inject<WishProxy>()
        productActionHandler = inject<ProductVitaminNavigator>()
        sponsoredBadgeUIController = inject<SponsoredBadgeUIController>()
        productDetailRouter = inject<KeyProductSpecsProxy>()
        couponFormatter = inject<ProductMultiImageLogger>()
        salesPriceFormatter = inject<ViewSimilarProductsProxy>()
        reviewCountHandler = inject<OptionTableProductsProxy>()
        shareHandler = inject<ProductImageLoadErrorLogger>()
        openBottomSheetActionProcessor = inject<OpenBottomSheetActionProcessorForProductUnitFlexboxProxy>()
    }

    private var sectionId: String? = null
    private var itemPosition = 0
    private var itemList: List<*> = ArrayList<Any>()

    /**
     * Only records the payload context and does not update the view.
     */
    override fun onBindPayload(
        itemList: MutableList<*>,
        itemPosition: Int,
        sectionId: String?,
        entity: CommonListEntity?
    ) {
        this.sectionId = sectionId
        this.itemList = itemList
        this.itemPosition = itemPosition
    }

    override fun bindProductEntity(data: ProductBaseEntity?) {
        // If data is null or has no product unit, bindData is skipped and the unit view keeps
        // whatever it last showed.
        data?.getProductUnit()?.let {
            productUnitView.bindData(data, it, moduleStore, boundPosition, getChronometer())
        }

        // Runs even for null data. A style is passed only for a ProductVitaminEntity, so any other
        // entity type, or null data, gets a null style.
        rootView.applyStyle(data, (data as? ProductVitaminEntity)?.style)
    }
}
