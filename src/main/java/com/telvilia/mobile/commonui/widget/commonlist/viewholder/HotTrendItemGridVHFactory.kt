/*
 * Creates grid rows of HotTrendItemGridView for product entries. Each VH gets a
 * ListItemEntityNavigator and a SponsoredBadgeUIController from the module container found through
 * findModuleContainer. On every bind it hands both to the grid view as Lazy values, then binds the
 * product.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.list.item.HotTrendItemGridView

class HotTrendItemGridVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val view = HotTrendItemGridView(context)
        return VH(view)
    }

    inner class VH(private val gridItemView: HotTrendItemGridView) : CommonViewHolder<ProductBaseEntity>(gridItemView) {

        // resolved from the module container of this view holder on first use
        private val navigatorLazy = lazy {
            // The outer lazy defers the createLazy call until navigator is first read, and keeps
            // the Lazy it returns for later binds.
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }
        /**
         * Each read returns that same Lazy, so every bind hands the view one handle per holder.
         */
        private val navigator: Lazy<ListItemEntityNavigator> get() = navigatorLazy.value

        private val badgeControllerLazy = lazy {
            createLazy(SponsoredBadgeUIController::class, null, null, { findModuleContainer() }, null)
        }
        private val badgeController: Lazy<SponsoredBadgeUIController> get() = badgeControllerLazy.value

        /**
         * The navigator and badge controller are set before bindData so they are in place while
         * the item is bound.
         */
        override fun bind(item: ProductBaseEntity) {
            gridItemView.setLazyListItemEntityNavigator(navigator)
            gridItemView.setLazySponsoredBadgeUIController(badgeController)
            gridItemView.bindData(item)
        }
    }
}
