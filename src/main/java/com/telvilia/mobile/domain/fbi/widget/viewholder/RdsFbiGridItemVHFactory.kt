/*
 * Builds list rows that show a product in an RdsFbiItemGridView, which is created in code rather
 * than inflated from a layout. When each view holder is created, it gathers four injected handlers
 * into one ProductScopedModuleStore. On every bind it hands that store to the view before passing
 * it the product entity, so the view's actions go through those handlers.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.fbi.view.RdsFbiItemGridView

internal class RdsFbiGridItemVHFactory(
) : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val view = RdsFbiItemGridView(parent.context)
        return VH(view)
    }

    private class VH(
        private val fbiItemGridView: RdsFbiItemGridView
    ) : CommonViewHolder<ProductBaseEntity>(fbiItemGridView) {

        private val trackingLogger by lazyInject<TrackingLogger>()
        private val productVitaminProxy by lazyInject<ProductVitaminProxy>()
        private val listItemEntityNavigator by lazyInject<ListItemEntityNavigator>()
        private val productVitaminNavigator by lazyInject<ProductVitaminNavigator>()
        /**
         * This initializer reads the four delegated properties above, so they are resolved when
         * the holder is constructed. They must stay declared before it, because Kotlin runs
         * property initializers in order.
         */
        private val scopedModuleStore = ProductScopedModuleStore().apply {
            listItemEntityNavigator = this@VH.listItemEntityNavigator
            badgeController = this@VH.productVitaminProxy
            productActionHandler = this@VH.productVitaminNavigator
            wishListHandler = this@VH.trackingLogger
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity binds nothing, and the recycled view keeps whatever it showed last.
            entity?.run {
                // The store is attached before the data, so the handlers are already in place when
                // bindData runs.
                fbiItemGridView.bindScopedModuleStore(scopedModuleStore)
                fbiItemGridView.bindData(this)
            }
        }
    }
}
