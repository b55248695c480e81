/*
 * Builds view holders that show a brand product ad entity as an image item. The factory creates a
 * SsdaImageItemView in code from the parent's context and wraps it in VH. On each bind, VH sizes
 * the view by the entity's common view type, passes the data to the view, sets a click that lands
 * through the navigator, and records an impression through the tracking logger.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.scopedmodule.BrandProductAdNavigator
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity

class SsdaImageVHFactory : CommonViewHolderFactory<BrandProductAdEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandProductAdEntity> {
        val itemView = SsdaImageItemView(parent.context)
        return VH(itemView)
    }

    class VH(private val contentView: SsdaImageItemView) :
        CommonViewHolder<BrandProductAdEntity>(contentView) {

        // The module container is looked up lazily, on first access
        private val navigator: BrandProductAdNavigator? by createLazy(
            BrandProductAdNavigator::class, null, null, { findModuleContainer() }, null
        )
        private val trackingLogger: TrackingLogger? by createLazy(
            TrackingLogger::class, null, null, { findModuleContainer() }, null
        )

        override fun bindItem(data: BrandProductAdEntity?) {
            // Null data also takes the fixed-size branch, because a null entity yields a null view
            // type.
            if (data?.commonViewType == CommonViewType.SSDA_IMAGE_BANNER_SINGLE) {
                contentView.fitToScreenWidth()
            } else {
                contentView.setFixedSize()
            }
            contentView.setData(data)

            // The lambda captures this bind's data, so a rebound holder lands on its current
            // entity. Landing is skipped when the navigator is null.
            ClickHookDispatcher.setOnClickListener(contentView) {
                navigator?.landing(data)
            }

            // This runs on every bind, passing itemView, which is the same view as contentView.
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, data)
        }
    }
}
