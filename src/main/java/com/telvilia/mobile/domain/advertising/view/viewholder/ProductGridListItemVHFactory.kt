/*
 * Produces grid holders that each wrap a new ProductGridItemView. Each bind draws the product at a
 * width captured when the holder was made, and card clicks go through ClickHookDispatcher to a
 * lazily resolved navigator.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.view.widget.ProductGridItemView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class ProductGridListItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // Element 0 of the screen size is read only here, so every later bind of this holder
        // reuses that width.
        return VH(ProductGridItemView(parent.context), DeviceInfoUtil.getScreenSize(parent.context)[0])
    }

    inner class VH(
        private val cardView: ProductGridItemView,
        private val CARD_WIDTH: Int
    ) : CommonViewHolder<ProductBaseEntity>(cardView) {

        private val navigator: Lazy<ListItemEntityNavigator?> =
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity skips both drawing and the listener, which leaves the previous bind's
            // listener in place.
            entity?.let {
                cardView.bindItem(entity, CARD_WIDTH)

                ClickHookDispatcher.setOnClickListener(cardView) { v -> navigateToLanding(entity, v) }
            }
        }

        private fun navigateToLanding(entity: ProductBaseEntity, v: View) {
            // The navigator receives cardView, not the clicked v; when it resolves to null, the
            // click does nothing.
            navigator.value?.landing(entity, cardView)
        }
    }
}
