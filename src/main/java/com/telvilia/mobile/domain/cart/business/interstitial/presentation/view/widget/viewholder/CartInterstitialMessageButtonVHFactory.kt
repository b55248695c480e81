/*
 * Supplies list rows that show a link entity as a message button. createViewHolder builds a
 * CartMessageButtonLayout from the parent's context. Each bind hands the entity and a lazily
 * resolved ListItemEntityNavigator to that layout, which renders the entity and uses the
 * navigator.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartMessageButtonLayout

class CartInterstitialMessageButtonVHFactory : CommonViewHolderFactory<LinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkEntity> {
        // The row view is constructed in code rather than inflated, so no layout parameters come
        // from the parent here.
        return VH(CartMessageButtonLayout(parent.getContext()))
    }

    class VH(private val cartMessageButtonLayout: CartMessageButtonLayout) : CommonViewHolder<LinkEntity>(cartMessageButtonLayout) {

        // Looked up once from this holder's scoped module container
        private val navigator: Lazy<ListItemEntityNavigator>? by lazy {
            // The result is nullable, and it is passed on to the layout as-is, null included.
            createLazy(
                ListItemEntityNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(entity: LinkEntity?) {
            // A null entity is forwarded unchanged, so the layout decides how an empty row is
            // shown.
            cartMessageButtonLayout.bindEntity(entity, navigator)
        }
    }
}
