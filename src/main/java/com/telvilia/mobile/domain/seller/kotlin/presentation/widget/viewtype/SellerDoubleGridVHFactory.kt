/*
 * Supplies the view holder for seller product items shown as a double grid: createViewHolder
 * builds a SellerDoubleGridView from the parent's context, and VH binds each ListItemEntity in
 * normal view mode and then wires its click handling with a lazily resolved navigator.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product.SellerDoubleGridView

class SellerDoubleGridVHFactory : CommonViewHolderFactory<ListItemEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        val doubleGridView = SellerDoubleGridView(parent.context)
        return VH(doubleGridView)
    }

    class VH(private val sellerDoubleGridView: SellerDoubleGridView) : CommonViewHolder<ListItemEntity>(sellerDoubleGridView) {
        // Resolved from this view holder's scoped module container on first use.
        private val navigatorLazy: Lazy<ListItemEntityNavigator> by lazy {
            createLazy(
                ListItemEntityNavigator::class,
                qualifier = null,
                moduleContainerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * Binding always uses ViewMode.NORMAL; the click listeners are set after bind, with the
         * first argument null, the third -1 and the same navigator Lazy for every item, so no item
         * gets a per-position value here.
         */
        override fun bindItem(entity: ListItemEntity) {
            sellerDoubleGridView.bind(entity, ViewMode.NORMAL)
            sellerDoubleGridView.setupClickListeners(null, entity, -1, navigatorLazy)
        }
    }
}
