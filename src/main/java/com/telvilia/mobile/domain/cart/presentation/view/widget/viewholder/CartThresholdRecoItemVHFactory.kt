/*
 * Supplies view holders for threshold recommendation products in the cart. Each holder wraps a
 * CartThresholdRecoItemLayout and, on bind, passes the product entity, an injected
 * CartThresholdUIController and TrackingLogger, and the holder's adapter position to the layout.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartThresholdUIController
import com.telvilia.mobile.domain.cart.presentation.view.widget.fbi.CartThresholdRecoItemLayout

class CartThresholdRecoItemVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> = VH(CartThresholdRecoItemLayout(parent.context))


    class VH(
        private val cartItemLayout: CartThresholdRecoItemLayout
    ) : CommonViewHolder<ProductVitaminEntity>(cartItemLayout) {
        // Both dependencies are resolved lazily through lazyInject rather than passed in, so the
        // factory needs only the parent to build a holder.
        private val controller by lazyInject<CartThresholdUIController>()
        private val trackingLogger by lazyInject<TrackingLogger>()

        override fun bindItem(entity: ProductVitaminEntity) {
            // adapterPosition is read at bind time, so the layout receives the position current
            // for this bind.
            cartItemLayout.bind(entity, controller, trackingLogger, adapterPosition)
        }
    }
}
