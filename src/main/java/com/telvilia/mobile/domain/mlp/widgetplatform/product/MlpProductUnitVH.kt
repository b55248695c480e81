/*
 * Binds one product entity into a list row and wires up its clicks. Dependencies are looked up
 * from the module container found for this holder, and each one is wrapped in a Lazy. On every
 * bind the holder logs an impression, passes the entity and the module store to the product view,
 * builds or clears the footer, and installs a row click listener that hands off to landing
 * navigation. Footer taps log a click, try add-to-cart handling, then scheme handling, and stop at
 * the first handler that reports the action as handled.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy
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
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.mlp.extension.handleAddToCartAction
import com.telvilia.mobile.domain.mlp.extension.handleSchemeAction
import com.telvilia.mobile.domain.mlp.extension.layoutFooterView
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

/**
 * The holder keeps productView and gives its root view to the base class. That root is the
 * itemView used below for logging, context and click wiring.
 */
open class MlpProductUnitVH(private val productView: MlpProductView) :
    CommonViewHolder<ProductVitaminEntity>(productView.view) {

    /**
     * The outer lazy delays building the Lazy wrapper until its first read. After that, callers
     * read the dependency through .value in bindItem and handleFooterAction.
     */
    private val trackingLogger: Lazy<TrackingLogger> by lazy {
        createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
    }

    /**
     * The type is nullable, so navigateToLanding uses a safe call and does nothing when no
     * navigator is resolved.
     */
    private val entityNavigator: Lazy<CommonListEntityNavigator?> by lazy {
        createLazy(CommonListEntityNavigator::class, null, null, { findModuleContainer() }, null)
    }

    /**
     * This value may be null. It is passed as-is to handleAddToCartAction when a footer action is
     * processed.
     */
    private val vitaminProxy: Lazy<ProductVitaminProxy?> by lazy {
        createLazy(ProductVitaminProxy::class, null, null, { findModuleContainer() }, null)
    }

    // Each module is resolved lazily from the view holder's scoped module container
    private val productScopedModuleStore: ProductScopedModuleStore = ProductScopedModuleStore().apply {
        wishList = createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        priceFormatter = createLazy(SamedayTagImpressionLogger::class, null, null, { findModuleContainer() }, null)
        itemEntityNavigator = createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        badgeController = createLazy(ProductVitaminProxy::class, null, null, { findModuleContainer() }, null)
        cart = createLazy(WishProxy::class, null, null, { findModuleContainer() }, null)
        action = createLazy(ProductVitaminNavigator::class, null, null, { findModuleContainer() }, null)
        sponsored = createLazy(SponsoredBadgeUIController::class, null, null, { findModuleContainer() }, null)
        detailRouter = createLazy(KeyProductSpecsProxy::class, null, null, { findModuleContainer() }, null)
        couponFormatter = createLazy(ProductMultiImageLogger::class, null, null, { findModuleContainer() }, null)
        salesPriceFormatter = createLazy(ViewSimilarProductsProxy::class, null, null, { findModuleContainer() }, null)
        reviewCountHandler = createLazy(OptionTableProductsProxy::class, null, null, { findModuleContainer() }, null)
        shareHandler = createLazy(ProductImageLoadErrorLogger::class, null, null, { findModuleContainer() }, null)
        openBottomSheetActionProcessor =
            createLazy(OpenBottomSheetActionProcessorForProductUnitFlexboxProxy::class, null, null, { findModuleContainer() }, null)
        imageLoadRequester =
            createLazy(InjectedImageLoadRequesterProxy::class, null, null, { findModuleContainer() }, null)
    }

    /**
     * A null entity is passed through every step unchanged. The impression is logged before the
     * view is bound. The click listener is set last and captures this call's entity, so after a
     * rebind the row navigates with the newly bound item.
     */
    override fun bindItem(entity: ProductVitaminEntity?) {
        ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, entity)
        productView.bindData(entity, productScopedModuleStore, chronometer)
        bindFooter(entity)
        ClickHookDispatcher.setOnClickListener(itemView) {
            navigateToLanding(entity, it)
        }
    }

    private fun bindFooter(entity: ProductVitaminEntity?) {
        val footerData = entity?.footer
        // A footer view is built only when the entity and its footer are both present. For
        // example, an entity whose footer is null gets no view, and setFooter receives null for
        // both arguments.
        val footerView = if (entity != null && footerData != null) {
            // The callback closes over the non-null entity checked above. This lets
            // handleFooterAction take a non-null ProductVitaminEntity.
            layoutFooterView(footerData, itemView.context) { v, action ->
                handleFooterAction(entity, v, action)
            }
        } else {
            null
        }
        // footerData comes from entity?.footer, so it is already null when entity is null. In both
        // branches this yields footerData.
        val footerVO = if (entity != null) footerData else null
        productView.setFooter(footerVO, footerView)
    }

    private fun handleFooterAction(
        entity: ProductVitaminEntity,
        v: View,
        action: ActionVO?
    ): Boolean {
        // The click is logged before any handling, even when action is null. It always uses the
        // footer's moreLink logging data, whichever action was tapped.
        ViewEventLogHelper.logClick(trackingLogger.value, itemView, entity.footer?.moreLink?.loggingVO)

        // Add-to-cart handling is tried first. The scheme handler runs only if this one returns
        // false.
        if (action != null && handleAddToCartAction(action, itemView.context, entity, vitaminProxy.value)) {
            return true
        }

        if (action != null && handleSchemeAction(action, itemView.context)) {
            return true
        }

        // Returning false means no handler consumed the action, either because action was null or
        // because neither handler reported it as handled.
        return false
    }

    private fun navigateToLanding(entity: ProductVitaminEntity?, v: View) {
        // The entity may be null here. The v parameter is not passed on; the navigator receives
        // itemView.
        entityNavigator.value?.landing(entity, itemView)
    }
}
