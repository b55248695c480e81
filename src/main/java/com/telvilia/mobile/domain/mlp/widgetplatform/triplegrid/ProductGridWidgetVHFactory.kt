/*
 * Creates list view holders for a product grid, each wrapping a new ProductGridWidgetView built
 * with the factory's fixed column count. On bind, a null entity is skipped. Otherwise an
 * impression is logged first, and then the grid view is bound with a UI controller provider plus
 * the holder's chronometer and recyclerViewListener. The tracking logger and the controller
 * provider are resolved from the module container only when first used.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.triplegrid

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider

class ProductGridWidgetVHFactory(
    private val columnCount: Int
) : CommonViewHolderFactory<MixedProductGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<MixedProductGroupEntity> {
        // Each call builds a new view. All holders from one factory share the same column count.
        val view = ProductGridWidgetView(parent.context, columnCount = columnCount)
        return VH(view)
    }

    inner class VH(
        private val gridView: ProductGridWidgetView
    ) : CommonViewHolder<MixedProductGroupEntity>(gridView) {

        /**
         * The outer lazy caches the object that createLazy returns. Reading .value then resolves
         * the dependency through the container found by findModuleContainer.
         */
        private val trackingLogger by lazy {
            createLazy(TrackingLogger::class, containerProvider = { findModuleContainer() })
        }
        private val uiControllerProvider by lazy {
            createLazy(UIControllerProvider::class, containerProvider = { findModuleContainer() })
        }

        override fun bindItem(entity: MixedProductGroupEntity?) {
            entity ?: return
            // Logged on every non-null bind, before the grid view is bound.
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, entity)
            gridView.bind(entity, uiControllerProvider.value, chronometer, recyclerViewListener)
        }
    }
}
