/*
 * Creates view holders for the horizontal visual guided search section. The factory wraps a new
 * HorizontalVisualGuidedSearchView in VH. On each bind, VH passes the entity to the view and then
 * records an impression for it. The tracking logger comes from a delegate built by createLazy,
 * with findModuleContainer supplying the module container.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.guidedsearch

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.dto.HorizontalVisualGuidedSearchEntity

class HorizontalVisualGuidedSearchVHFactory : CommonViewHolderFactory<HorizontalVisualGuidedSearchEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HorizontalVisualGuidedSearchEntity> {
        return VH(HorizontalVisualGuidedSearchView(parent.context))
    }

    inner class VH(private val view: HorizontalVisualGuidedSearchView) : CommonViewHolder<HorizontalVisualGuidedSearchEntity>(view) {

        private val trackingLogger: TrackingLogger by createLazy(this, TrackingLogger::class, null, null, { findModuleContainer(this) }, null)

        override fun bindItem(bindEntity: HorizontalVisualGuidedSearchEntity?) {
            // The view receives the entity even when it is null.
            view.bind(bindEntity)
            // The impression is logged only for a non-null entity, after the view is bound.
            bindEntity?.run {
                // The holder's itemView is the same view passed to the constructor.
                ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, this)
            }
        }
    }
}
