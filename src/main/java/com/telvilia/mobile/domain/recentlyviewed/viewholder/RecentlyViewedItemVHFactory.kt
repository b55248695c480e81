/*
 * Builds product rows for the recently viewed list, each an EditableRecentlyItemView wrapped in an
 * editable view holder. The holder resolves a navigator and an edit controller from the module
 * container found from itself, hands them to the view as lazy values, then binds the product with
 * its adapter position. Edit-mode changes only toggle the view's edit button.
 */
package com.telvilia.mobile.domain.recentlyviewed.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.recentlyviewed.view.EditableRecentlyItemView

class RecentlyViewedItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val itemView = EditableRecentlyItemView(parent.context)
        return VH(itemView)
    }

    class VH(
        private val view: EditableRecentlyItemView
    ) : EditableViewHolder<ProductBaseEntity>(view) {

        // The module container is resolved from this view holder on first access
        private val navigator: Lazy<ListItemEntityNavigator> by lazy {
            // The lazy delegate makes createLazy run once per holder, and the view receives the
            // Lazy itself rather than a resolved navigator.
            createLazy(
                ListItemEntityNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val editDealUIController: Lazy<EditDealUIController> by lazy {
            createLazy(
                EditDealUIController::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * The lazy values are set again before each bind so the view has them while rendering;
         * adapterPosition is read at bind time, after the holder has been placed.
         */
        override fun bindItem(entity: ProductBaseEntity?) {
            view.setLazyNavigator(navigator)
            view.setLazyEditDealUIController(editDealUIController)
            view.bind(entity, adapterPosition)
        }

        override fun updateEditMode(editMode: Boolean) {
            view.setEditButtonVisible(editMode)
        }
    }
}
