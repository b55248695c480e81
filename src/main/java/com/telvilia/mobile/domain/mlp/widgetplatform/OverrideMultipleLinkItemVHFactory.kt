/*
 * Builds list rows that show a MultipleLinkItemView for ListItemEntity data. The factory creates
 * the view from the parent's context and wraps it in a private holder. On each bind, the holder
 * logs an impression and hands the view its lazily injected logger and navigator. It then binds
 * the entity together with the holder's chronometer, and applies styling last.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView

class OverrideMultipleLinkItemVHFactory : CommonViewHolderFactory<ListItemEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        return MultipleLinkItemViewHolder(MultipleLinkItemView(parent.context))
    }

    private class MultipleLinkItemViewHolder(itemView: View) : CommonViewHolder<ListItemEntity>(itemView) {
        private val lazyTrackingLogger by lazyInject<TrackingLogger>()
        private val lazyMultiLinkBannerNavigator by lazyInject<MultiLinkBannerNavigator>()

        /**
         * The cast works only because createViewHolder always passes a MultipleLinkItemView. Any
         * other view would throw ClassCastException when the holder is built.
         */
        private val multipleLinkItemView: MultipleLinkItemView = itemView as MultipleLinkItemView

        override fun bindItem(entity: ListItemEntity?) {
            // Reading lazyTrackingLogger.value resolves the logger on the first bind. The entity
            // may be null here and is passed on unchanged.
            ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger.value, itemView, entity)
            // The Lazy wrappers are passed rather than their values, so the view resolves them
            // only if it uses them.
            multipleLinkItemView.setLazyTrackingLogger(lazyTrackingLogger)
            multipleLinkItemView.setLazyMultiLinkBannerNavigator(lazyMultiLinkBannerNavigator)
            multipleLinkItemView.bindEntityWithTimer(entity, getChronometer())
            // Styling runs after binding, so it sees the view already filled with this entity.
            multipleLinkItemView.applyStyle(entity)
        }
    }
}
