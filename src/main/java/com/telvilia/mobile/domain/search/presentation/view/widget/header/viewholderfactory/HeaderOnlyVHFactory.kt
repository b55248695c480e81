/*
 * Supplies list view holders that show one header for each HeaderOnlyEntity item. Each holder
 * wraps a full-width FrameLayout. bindItem passes the item to bindHeader, which builds a header
 * view through CommonHeaderViewFactory, applies the item's background colour and padding, and puts
 * the header into the frame in place of whatever was there. It then shows the frame and logs an
 * impression. When the item or its header is null, the frame is emptied and hidden, so no header
 * from an earlier binding stays on screen.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.header.viewholderfactory

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit

class HeaderOnlyVHFactory : CommonViewHolderFactory<HeaderOnlyEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HeaderOnlyEntity> {
        return VH(FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
    }

    /**
     * Because this is an inner class, each holder keeps a reference to the factory that created
     * it.
     */
    inner class VH(private val layout: FrameLayout) : CommonViewHolder<HeaderOnlyEntity>(layout) {

        private val logger: TrackingLogger by inject()

        private fun bindHeader(item: HeaderOnlyEntity?) {
            val header = item?.header
            if (item != null && header != null) {
                // The safe call means that when no header view is returned, no background colour
                // is applied.
                val headerView = CommonHeaderViewFactory().createdHeaderView(itemView.context, header, null)?.apply {
                    // set bg color
                    setBackgroundColor(WidgetUtil.parseColorOrDefault(item.backgroundColor, Color.WHITE))
                }
                // set padding
                item.padding?.let {
                    // Top and bottom padding come from the item in dp and are converted using the
                    // frame's context, while left and right padding are never taken from the item.
                    val padTop = dpToPixels(it.top, layout.context)
                    val padBottom = dpToPixels(it.bottom, layout.context)
                    // A HeaderUnit receives its padding through its own topPadding and
                    // bottomPadding properties. Any other view keeps its current left and right
                    // padding and has only its top and bottom replaced.
                    if (headerView is HeaderUnit) {
                        headerView.topPadding = padTop
                        headerView.bottomPadding = padBottom
                    } else {
                        headerView?.setPadding(headerView.paddingLeft, padTop, headerView.paddingRight, padBottom)
                    }
                }

                with(layout) {
                    // Removing earlier children ensures a recycled holder shows only the header
                    // from this bind.
                    removeAllViews()
                    addView(headerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                // Visibility is set again on every bind because an earlier bind with no header may
                // have hidden the frame.
                layout.setVisible()
                // An impression is logged only when a header was actually shown.
                ViewEventLogHelper.logImpressionMarking(logger, itemView, item)
            } else {
                with(layout) {
                    removeAllViews()
                }
                // Gone rather than invisible, so an empty row takes up no space in the list.
                layout.setGone()
            }
        }

        override fun bindItem(item: HeaderOnlyEntity?) {
            bindHeader(item)
        }
    }
}
