/*
 * Builds and binds list rows that show a single product in an AnchorItemView. The factory creates
 * a fresh view for each holder, and on every bind the holder gives the view its three lazily
 * injected helpers before binding the product together with a DisplayItemData built from it.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.rds.productunit.layout.AnchorItemView
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class AnchorItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productView = AnchorItemView(parent.context)
        return VH(productView)
    }

    internal class VH(private val productItemView: AnchorItemView) : CommonViewHolder<ProductBaseEntity>(productItemView) {
        /**
         * The view receives these Lazy wrappers themselves, not resolved instances.
         */
        private val lazyTrackingLogger: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()
        private val lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator> by lazyInject<ListItemEntityNavigator>()
        private val lazyProductVitaminProxy: Lazy<ProductVitaminProxy> by lazyInject<ProductVitaminProxy>()

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity binds nothing, so the view keeps whatever was last bound to it.
            if (entity != null) {
                with(productItemView) {
                    // The this@VH qualifier is needed because, inside with(productItemView), the
                    // bare names refer to the view's own properties. The helpers are set before
                    // bind so they are in place when bind runs.
                    lazyTrackingLogger = this@VH.lazyTrackingLogger
                    listItemEntityNavigator = this@VH.lazyListItemEntityNavigator
                    productVitaminProxy = this@VH.lazyProductVitaminProxy

                    // A new DisplayItemData is built from the same entity on every bind.
                    bind(entity, DisplayItemData(entity))
                }
            }
        }
    }
}
