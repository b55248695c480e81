/*
 * Supplies list rows for ProductVitaminEntity items. Each row is a CartFbiCommonLayout built in
 * code rather than inflated from XML. The holder does no drawing itself. On bind it passes the
 * item, its position and two lazily resolved dependencies, a CartFbiWidgetUIController and a
 * TrackingLogger, to the layout.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFbiWidgetUIController
import com.telvilia.mobile.domain.cart.presentation.view.widget.fbi.CartFbiCommonLayout

class CartFbiHorizontalItemVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {
    class VH(
        cartItemLayout: CartFbiCommonLayout
    ) : CommonViewHolder<ProductVitaminEntity>(cartItemLayout) {
        private val itemLayout = cartItemLayout

        // Dependencies are resolved from the module container that this view holder belongs to
        private val widgetUiControllerLazy: Lazy<CartFbiWidgetUIController> by lazy {
            createLazy(CartFbiWidgetUIController::class, null, null, { findModuleContainer() }, null)
        }
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }
        override fun bindItem(item: ProductVitaminEntity?) {
            // The item may be null and is passed on unchanged. adapterPosition is read at bind
            // time, so the layout gets whatever position the holder has at that moment.
            itemLayout.bindItem(item, widgetUiControllerLazy, trackingLoggerLazy, adapterPosition)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> {
        val cartItemLayout = CartFbiCommonLayout(parent.context)
        return VH(cartItemLayout)
    }
}
