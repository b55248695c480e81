/*
 * Builds wish-list rows for a common list: createViewHolder makes an EditableWishItemView from the
 * parent's context and wraps it in VH. Each bindItem hands the product entity and six dependency
 * handles to the view's bind, and updateEditMode toggles the view's delete button. VH never
 * resolves a dependency itself; it passes Lazy handles so resolution waits until the view reads
 * them.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController

/**
 * Holds no state, so every createViewHolder call yields a fresh view and view holder.
 */
class WishListItemVHFactory: CommonViewHolderFactory<ProductBaseEntity> {

    class VH(view: EditableWishItemView) : EditableViewHolder<ProductBaseEntity>(view) {

        /**
         * Kept with its concrete type so bind and setDeleteButtonVisible can be called without a
         * cast.
         */
        private val wishItemView = view

        // Each dependency is resolved lazily from the module container that this view holder belongs to
        private val editDealListProxy: Lazy<EditDealListProxy> by lazy {
            // The outer lazy defers even building the Lazy handle until the property is first read
            // in bindItem; inside the provider lambda, this is the VH, so findModuleContainer
            // receives this holder.
            createLazy(EditDealListProxy::class, scopeId = null, moduleContainerProvider = { findModuleContainer(this) }, parameters = null)
        }
        private val listItemEntityNavigator: Lazy<ListItemEntityNavigator> by lazy {
            createLazy(ListItemEntityNavigator::class, scopeId = null, moduleContainerProvider = { findModuleContainer(this) }, parameters = null)
        }
        private val shareWishCheckBoxStateUIController: Lazy<ShareWishCheckBoxStateUIController> by lazy {
            createLazy(ShareWishCheckBoxStateUIController::class, scopeId = null, moduleContainerProvider = { findModuleContainer(this) }, parameters = null)
        }
        private val tooltipManagerUIController: Lazy<TooltipManagerUIController> by lazy {
            createLazy(TooltipManagerUIController::class, scopeId = null, moduleContainerProvider = { findModuleContainer(this) }, parameters = null)
        }
        private val exposurePresenter: Lazy<ExposurePresenter> by lazy {
            createLazy(ExposurePresenter::class, scopeId = null, moduleContainerProvider = { findModuleContainer(this) }, parameters = null)
        }
        private val wishListSharedPref: Lazy<WishListSharedPref> by lazy {
            createLazy(WishListSharedPref::class, scopeId = null, moduleContainerProvider = { findModuleContainer(this) }, parameters = null)
        }

        /**
         * Edit mode only changes the delete button's visibility; the bound item is left as it is.
         */
        override fun updateEditMode(editMode: Boolean) {
            wishItemView.setDeleteButtonVisible(editMode)
        }

        override fun bindItem(item: ProductBaseEntity) {
            // Lazy handles, not resolved instances, are passed, so the view decides whether and
            // when each dependency is resolved; the outer lazy caches each handle, so every rebind
            // of this holder reuses the same handles.
            wishItemView.bind(
                productBaseEntity = item,
                editDealListProxy = editDealListProxy,
                listItemEntityNavigator = listItemEntityNavigator,
                tooltipManagerUIController = tooltipManagerUIController,
                exposurePresenter = exposurePresenter,
                shareWishCheckBoxStateUIController = shareWishCheckBoxStateUIController,
                wishListSharedPref = wishListSharedPref
            )
        }

    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // A new view per holder, built from the parent's context; it is not added to parent here.
        val view = EditableWishItemView(parent.context)
        return VH(view)
    }

}
