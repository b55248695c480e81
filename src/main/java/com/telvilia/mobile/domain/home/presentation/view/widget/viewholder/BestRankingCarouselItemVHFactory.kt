/*
 * Supplies list view holders that each show one ranked product as a carousel item.
 * createViewHolder builds the item view and passes on the parent's max-width tag. Each VH then
 * hands the view its logger and navigator, and binds the entity together with the display item
 * derived from it.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.rds.productunit.extension.getDisplayItemFromEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.presentation.view.widget.BestRankingCarouselItemView

class BestRankingCarouselItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    class VH(productItemView: BestRankingCarouselItemView) : CommonViewHolder<ProductBaseEntity>(productItemView) {
        private val productItemView: BestRankingCarouselItemView = productItemView

        // 의존성은 ViewHolder의 ModuleContainer에서 처음 사용될 때 조회한다.
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazy {
            // The outer by lazy runs once per VH, so every bind hands the view the same Lazy
            // instance instead of building a new one.
            createLazy(TrackingLogger::class, containerProvider = { findModuleContainer() })
        }
        private val navigatorLazy: Lazy<ListItemEntityNavigator> by lazy {
            createLazy(ListItemEntityNavigator::class, containerProvider = { findModuleContainer() })
        }

        override fun bindItem(item: ProductBaseEntity?) {
            // A null item returns before any assignment, so a recycled view keeps whatever the
            // previous bind set on it.
            val baseEntity = item ?: return

            // Both dependencies are assigned before bind, so the view already holds them when bind
            // runs.
            productItemView.lazyTrackingLogger = trackingLoggerLazy
            productItemView.listItemEntityNavigator = navigatorLazy
            productItemView.bind(baseEntity, baseEntity.getDisplayItemFromEntity())
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(BestRankingCarouselItemView(parent.context).also {
            // The tag is copied only when the parent has one; otherwise the new view gets no
            // max-width tag.
            parent.getTag(R.id.child_view_max_width)?.let { maxWidth ->
                it.setTag(R.id.child_view_max_width, maxWidth)
            }
        })
    }

}
