/*
 * Creates the carousel item views and their view holders for product entities, and passes a
 * max-width tag from the list container down to each new item view. Before binding the entity and
 * its display data, each holder gives the view its tracking logger and its navigator.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.extension.getDisplayItemFromEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class BestRankingCarouselV2ItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    class VH(private val productItemView: BestRankingCarouselV2ItemView) : CommonViewHolder<ProductBaseEntity>(productItemView) {
        /**
         * The outer lazy waits until the first bind to build the Lazy wrapper. The logger itself
         * is resolved through the module container found from this holder.
         */
        private val trackingLoggerLazy by lazy {
            createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        }
        private val navigatorLazy by lazy {
            createLazy(ListItemEntityNavigator::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        }

        /**
         * A null entity leaves the view as it was, so a recycled view keeps its previous content.
         */
        override fun bind(entity: ProductBaseEntity?) {
            if (entity != null) {
                productItemView.lazyTrackingLogger = trackingLoggerLazy
                productItemView.listItemEntityNavigator = navigatorLazy
                productItemView.bind(entity, entity.getDisplayItemFromEntity())
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val itemView = BestRankingCarouselV2ItemView(parent.context)
        // The tag is copied only when the parent has one, so that applyMaxWidth in the item view
        // can read it during bind.
        val tag: Any? = parent.getTag(R.id.best_rank_child_view_max_width)
        if (tag != null) {
            itemView.setTag(R.id.best_rank_child_view_max_width, tag)
        }
        return VH(itemView)
    }
}
