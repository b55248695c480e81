/*
 * Builds list view holders for ProductBaseEntity items drawn by an EasyRepurchaseItemView. Each
 * holder keeps three Lazy service handles, for the tracking logger, the navigator and the vitamin
 * proxy, all made through createLazy with a module-container lookup. It passes them to the view on
 * every bind, before binding the item and its bottom badge. A layout-change listener, added once
 * when the holder is built, raises the item's height to the bottom view's bottom edge when the
 * laid-out height is smaller, and then notifies the enclosing list.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.list.item.EasyRepurchaseItemView
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class EasyRepurchaseItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val view = EasyRepurchaseItemView(parent.context)
        return VH(view)
    }

    /**
     * Declared inner, so each holder carries a reference to the factory instance that created it.
     */
    inner class VH(
        private val container: ViewGroup
    ) : CommonViewHolder<ProductBaseEntity>(container) {

        /**
         * The property delegate defers building each handle until its first access in bind, and
         * the container lookup is handed to createLazy as a lambda rather than evaluated here.
         */
        private val trackingLogger: Lazy<TrackingLogger> by lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }
        private val navigator: Lazy<ListItemEntityNavigator> by lazy {
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }
        private val vitaminProxy: Lazy<ProductVitaminProxy> by lazy {
            createLazy(ProductVitaminProxy::class, null, null, { findModuleContainer() }, null)
        }

        private fun getNavigatorLazy(): Lazy<ListItemEntityNavigator> = navigator
        private fun getVitaminProxyLazy(): Lazy<ProductVitaminProxy> = vitaminProxy
        private fun getTrackingLoggerLazy(): Lazy<TrackingLogger> = trackingLogger

        init {
            if (container is EasyRepurchaseItemView) {
                // Grows the item when its height would clip the bottom view
                container.addOnLayoutChangeListener { view, left, top, right, bottom,
                     _: Int, _: Int, _: Int, _: Int ->
                    val totalHeight = bottom - top
                    val bottomViewBottom = container.getBottomView().bottom
                    // Example: top 0 and bottom 300 give a height of 300; a bottom view ending at
                    // 340 sets the height to 340, and once the item lays out at 340 this check no
                    // longer fires.
                    if (totalHeight < bottomViewBottom) {
                        view.layoutParams.height = bottomViewBottom
                        notifyRecyclerViewChanged(container)
                    }
                }
            }
        }

        override fun bind(item: ProductBaseEntity?) {
            // The cast holds for holders made by createViewHolder, which always passes an
            // EasyRepurchaseItemView; any other container throws ClassCastException here.
            val view = container as EasyRepurchaseItemView
            // The same three handles of this holder are passed again on every rebind, before
            // bindData and bindBottomBadge are called.
            view.setLazyTrackingLogger(getTrackingLoggerLazy())
            view.setLazyListItemEntityNavigator(getNavigatorLazy())
            view.setLazyProductVitaminProxy(getVitaminProxyLazy())
            view.bindData(item)
            // The badge receives the same logger handle, and its display data is built from the
            // item even when the item is null.
            view.bindBottomBadge(DisplayItemData(item), getTrackingLoggerLazy())
        }
    }
}
