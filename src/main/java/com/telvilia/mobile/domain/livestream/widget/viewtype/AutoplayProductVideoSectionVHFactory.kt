/*
 * Builds and binds list rows that show a group of autoplay product videos in an
 * AutoplayProductVideoSectionView. The factory only constructs the view and wraps it in VH.
 * Binding passes the group's entity list to the view and rebuilds the header and footer from
 * groupHeader and groupFooter. Once the view reports it is ready, VH points the inner adapter at
 * this row's position, listener and chronometer, logs exposure and shows the ad mark.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.widget.view.AutoplayProductVideoSectionView
import com.telvilia.mobile.duplo.ModuleManager

class AutoplayProductVideoSectionVHFactory : CommonViewHolderFactory<BpvaWidgetGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BpvaWidgetGroupEntity> {
        val sectionView = AutoplayProductVideoSectionView(parent.context)
        return VH(sectionView)
    }

    class VH(val sectionView: AutoplayProductVideoSectionView)
        : CommonViewHolder<BpvaWidgetGroupEntity>(sectionView) {

        private val headerViewFactory = CommonHeaderViewFactory()

        private val trackingLoggerHolder = lazyInject<TrackingLogger>()
        private val trackingLoggerLazy: Lazy<TrackingLogger> get() = trackingLoggerHolder.value

        /**
         * Returns null when the group or the chosen header or footer entity is missing, leaving
         * that slot empty; otherwise the factory builds a view whose click logs with the entity's
         * loggingVO and then opens the moreLink URL if it is non-empty.
         */
        private fun buildHeaderView(groupEntity: BpvaWidgetGroupEntity?, isHeader: Boolean): View? {
            val headerEntity = (if (isHeader) groupEntity?.groupHeader else groupEntity?.groupFooter) ?: return null
            val url = headerEntity.moreLink?.url
            val loggingVO = headerEntity.loggingVO
            val clickListener = View.OnClickListener { v ->
                ViewEventLogHelper.logClickActionWithParams(trackingLoggerLazy.value, sectionView, loggingVO)
                // An empty or missing URL still records the click but navigates nowhere; the
                // scheme handler is looked up on each click.
                if (!url.isNullOrEmpty()) {
                    val schemeHandler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
                    schemeHandler.handleUrl(v.context, url)
                }
            }
            return headerViewFactory
                .createdHeaderView(sectionView.context, headerEntity, clickListener)
        }

        /**
         * Logs an impression only when loggingVO has an exposureSchema, then turns the ad mark on;
         * the mark is set to true whatever the group's entities are.
         */
        private fun logExposureAndUpdate(groupEntity: BpvaWidgetGroupEntity?) {
            val loggingVO = groupEntity?.loggingVO?.takeIf { it.exposureSchema != null }
            loggingVO?.let { ViewEventLogHelper.logImpressionInstant(trackingLoggerLazy.value, sectionView, it) }
            // Defer until the view has been laid out.
            if (!ViewCompat.isLaidOut(sectionView) || sectionView.isLayoutRequested) {
                // When the view is not laid out or has a layout pending, the mark is set in a
                // one-shot layout listener instead of at once.
                sectionView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener inside its own callback limits it to a single
                        // firing per registration.
                        view.removeOnLayoutChangeListener(this)
                        sectionView.setAdMarkVisible(true)
                    }
                })

            } else {
                sectionView.setAdMarkVisible(true)
            }
        }

        override fun bindItem(entity: BpvaWidgetGroupEntity?) {
            // A null entity binds as an empty list with no header or footer; if the view is ready
            // the adapter is still wired, with a null anchorEntity, and no impression is logged.
            val entityList = entity?.entityList ?: emptyList()
            sectionView.entityList = entityList
            sectionView.setHeaderView(buildHeaderView(entity, true), true)
            sectionView.setFooterView(buildHeaderView(entity, false), true)
            // Each bind re-assigns the adapter's anchor position, listener and chronometer, so a
            // recycled holder takes on its new row's values.
            if (sectionView.isLaidOutReady()) {
                (sectionView.recycler.adapter as? CommonListAdapter)?.apply {
                    setAnchorPositionAndListener(this@VH.boundPosition, this@VH.recyclerViewListener)
                    chronometer = this@VH.chronometer
                    anchorEntity = entity
                }
                logExposureAndUpdate(entity)
            }
        }
    }
}
