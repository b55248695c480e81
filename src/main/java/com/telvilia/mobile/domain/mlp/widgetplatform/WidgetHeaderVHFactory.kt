/*
 * Creates list view holders for header entities. Each holder is an empty full-width FrameLayout,
 * and its content is rebuilt on every bind. Binding logs an impression and then inserts either a
 * section header view or a plain header view whose clicks go to the injected navigator. Each
 * holder resolves its logger and navigator lazily.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

open class WidgetHeaderVHFactory : CommonViewHolderFactory<HeaderWrapperEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HeaderWrapperEntity> {
        // No layout is inflated. The container starts empty and bindItem fills it.
        return VH(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    inner class VH(private val headerContainer: ViewGroup) :
        CommonViewHolder<HeaderWrapperEntity>(headerContainer) {

        /**
         * Dependencies are resolved per holder on first use and read through value.
         */
        private val trackingLogger by lazyInject<TrackingLogger>()
        private val navigator by lazyInject<CommonListEntityNavigator>()
        private val sectionViewFactory by lazy { HeaderSectionViewFactory() }
        private val headerViewFactory by lazy { CommonHeaderViewFactory() }

        override fun bindItem(item: HeaderWrapperEntity?) {
            // A null item returns before clearing, so the views from the previous bind stay in
            // place.
            if (item == null) return

            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, item)

            // Clearing first keeps header views from a previous bind from piling up alongside the
            // new one.
            headerContainer.removeAllViews()

            // A section header takes precedence over the plain header
            item.sectionHeader?.let {
                // addView returns Unit, so the elvis branch runs only when sectionHeader is null.
                // If both headers are null, the container stays empty.
                headerContainer.addView(sectionViewFactory.createView(itemView.context, it))
            } ?: item.header?.let {
                headerContainer.addView(headerViewFactory.createdHeaderView(headerContainer.context, it) { view ->
                    navigator.value?.landing(item, view!!)
                })
            }
        }
    }
}
