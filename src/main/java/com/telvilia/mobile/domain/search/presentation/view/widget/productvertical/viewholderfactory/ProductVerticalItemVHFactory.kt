/*
 * Shows one product entity as a ProductVerticalItemView in a common list. createViewHolder wraps a
 * new view in VH. Each bind fills the view from the entity and sets a click handler that passes
 * the entity to a navigator, which is looked up lazily from the module container. A layout
 * listener, added once per holder, makes the item taller when its laid-out height is less than the
 * bottom edge of bottomView.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productvertical.viewholderfactory

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productvertical.ProductVerticalItemView
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class ProductVerticalItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(ProductVerticalItemView(parent.context))
    }

    inner class VH(private val productWidgetView: ProductVerticalItemView) : CommonViewHolder<ProductBaseEntity>(productWidgetView) {
        /**
         * The navigator is only looked up the first time navigator is read, not when the holder is
         * built. Its type is nullable, so if the lookup gives null, the safe call in onItemClick
         * makes a click do nothing.
         */
        private val navigatorLazy: Lazy<ListItemEntityNavigator?> = createLazy(ListItemEntityNavigator::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        private val navigator: ListItemEntityNavigator?
            get() = navigatorLazy.value

        init {
            // Grow the item so the bottom view is never clipped
            productWidgetView.addOnLayoutChangeListener { view: View, _: Int, top: Int, _: Int, bottom: Int, _: Int, _: Int, _: Int, _: Int ->
                if (bottom - top < productWidgetView.bottomView.bottom) {
                    view.layoutParams.height = productWidgetView.bottomView.bottom
                    productWidgetView.notifyRecyclerViewChanged()
                }
            }
        }

        private fun onItemClick(entity: ProductBaseEntity, v: View) {
            navigator?.landing(entity, productWidgetView)
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity leaves the view showing the previous bind's content and keeps its
            // previous click listener.
            if (entity == null) return
            // sduiPrice is passed only for a ProductVitaminEntity; any other product type passes
            // null.
            productWidgetView.bind(DisplayItemData(entity), (entity as? ProductVitaminEntity)?.sduiPrice, entity)
            // The listener is replaced on every bind, so the closure always holds the entity from
            // the latest bind.
            ClickHookDispatcher.setOnClickListener(productWidgetView) { onItemClick(entity, it) }
        }

    }
}
