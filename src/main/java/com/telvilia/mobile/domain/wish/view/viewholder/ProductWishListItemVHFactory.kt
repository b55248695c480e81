/*
 * Builds view holders that show a ProductBaseEntity as a ProductWishListItemView. The factory
 * makes a new view for each holder, using only the parent's context. The holder resolves its
 * collaborators lazily. On each bind it passes the entity and those collaborators to the view,
 * then sets up the check box and fills it in. A null entity skips binding, so the view keeps
 * whatever it showed before.
 */
package com.telvilia.mobile.domain.wish.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.wish.widget.ProductWishListItemView

class ProductWishListItemVHFactory : CommonViewHolderFactory<ProductBaseEntity>{
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(ProductWishListItemView(parent.context))
    }

    class VH(private val wishListItemView: ProductWishListItemView) : CommonViewHolder<ProductBaseEntity>(wishListItemView) {
        // Dependencies resolved lazily from the view holder's scoped module container.
        private val editDealListProxyLazy by lazyInject<EditDealListProxy>()
        private val listItemEntityNavigatorLazy by lazyInject<ListItemEntityNavigator>()
        private val shareWishCheckBoxStateLazy  by lazyInject<ShareWishCheckBoxStateUIController>()
        private val tooltipManagerLazy by lazyInject<TooltipManagerUIController>()
        private val exposurePresenterLazy by lazyInject<ExposurePresenter>()
        private val wishListSharedPrefLazy by lazyInject<WishListSharedPref>()

        override fun bindItem(entity: ProductBaseEntity?) {
            entity?.let {
                // If the tooltip controller's value is null, the view is given a null tooltip
                // manager.
                wishListItemView.bind(it, editDealListProxyLazy, listItemEntityNavigatorLazy, tooltipManagerLazy.value?.tooltipManager, exposurePresenterLazy.value, wishListSharedPrefLazy.value)
                // The check box is shown only when the shared state controller allows it, and is
                // hidden when there is no controller.
                wishListItemView.bindCheckBox(it, editDealListProxyLazy, listItemEntityNavigatorLazy, shareWishCheckBoxStateLazy.value?.isShowCheckBox ?: false)
                // The checked state is set again on every bind from the shared controller, so a
                // reused holder does not keep the last item's check.
                wishListItemView.setCheckBoxState(shareWishCheckBoxStateLazy.value?.getCheckedState(it) ?: false)
            }
        }
    }
}
