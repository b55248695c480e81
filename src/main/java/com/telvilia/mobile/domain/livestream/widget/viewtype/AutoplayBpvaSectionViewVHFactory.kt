/*
 * Builds and binds list rows that show a group of autoplay ad entities inside an
 * AutoplayBpvaSectionView. The factory creates the view, adds a SmoothCrossTouchListener to its
 * inner recycler and wraps it in VH. On each bind, VH flags qualifying single-video entries, hands
 * the entity list to the view and rebuilds the header and footer. Only once the view reports it is
 * ready does VH wire the inner adapter to this row's position, listener and chronometer, then log
 * exposure and set the ad mark.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.BpvaViewType
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.widget.view.AutoplayBpvaSectionView
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.rds.units.carousel.SmoothCrossTouchListener

class AutoplayBpvaSectionViewVHFactory : CommonViewHolderFactory<BpvaWidgetGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BpvaWidgetGroupEntity> {
        val sectionView = AutoplayBpvaSectionView(parent.context)
        // The touch listener is attached once here, at creation, so rebinding the holder does not
        // stack extra listeners on the same recycler.
        sectionView.recycler.addOnItemTouchListener(SmoothCrossTouchListener())
        return VH(sectionView)
    }

    class VH(val sectionView: AutoplayBpvaSectionView)
        : CommonViewHolder<BpvaWidgetGroupEntity>(sectionView) {

        private val headerViewFactory = CommonHeaderViewFactory()

        /**
         * The getter re-reads the holder each time; the logger itself is fetched with .value only
         * inside the click and impression paths.
         */
        private val trackingLoggerHolder = lazyInject<TrackingLogger>()
        protected val trackingLoggerLazy: Lazy<TrackingLogger> get() = trackingLoggerHolder.value

        /**
         * Serves both slots: isHeader picks groupHeader or groupFooter, and a null group or
         * missing entity returns null so that slot gets no view. Example: a group with a header
         * but no footer yields a view for the true call and null for the false call.
         */
        private fun buildHeaderView(groupEntity: BpvaWidgetGroupEntity?, isHeader: Boolean): View? {
            val headerEntity = (if (isHeader) groupEntity?.groupHeader else groupEntity?.groupFooter) ?: return null
            val url = headerEntity.moreLink?.url
            val loggingVO = headerEntity.loggingVO
            // The listener captures url and loggingVO at build time, so a click logs and routes
            // for the entity bound when this view was built.
            val clickListener = View.OnClickListener { v ->
                ViewEventLogHelper.logClickActionWithParams(trackingLoggerLazy.value, sectionView, loggingVO)
                // The click is logged even when there is no link; navigation runs only for a
                // non-empty URL, through the scheme handler module looked up at click time.
                if (!url.isNullOrEmpty()) {
                    val schemeHandler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
                    schemeHandler.handleUrl(v.context, url)
                }
            }
            return headerViewFactory
                .createdHeaderView(sectionView.context, headerEntity, clickListener)
        }

        /**
         * The impression is logged right away only when the group has logging data with an
         * exposure schema; the ad-mark update waits for the next layout pass when the view is not
         * yet laid out or has a layout request pending.
         */
        private fun logExposureAndUpdate(groupEntity: BpvaWidgetGroupEntity?, entityList: List<BpvaWidgetEntity>) {
            val loggingVO = groupEntity?.loggingVO?.takeIf { it.exposureSchema != null }
            loggingVO?.let { ViewEventLogHelper.logImpressionInstant(trackingLoggerLazy.value, sectionView, it) }
            // Defer until the view has been laid out.
            if (!ViewCompat.isLaidOut(sectionView) || sectionView.isLayoutRequested) {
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
                        // The listener removes itself first so it fires for one layout only and
                        // does not keep changing the mark on later layouts.
                        view.removeOnLayoutChangeListener(this)
                        // The mark is shown when at least one entity matches isMatchingAd; an
                        // empty list gives false. Example: three entities where only the second
                        // matches gives true.
                        val isAdEntityVisible = entityList.firstOrNull { sectionView.isMatchingAd(it) } != null
                        sectionView.setAdMarkVisible(isAdEntityVisible)
                    }
                })

            } else {
                val isAdEntityVisible = entityList.firstOrNull { sectionView.isMatchingAd(it) } != null
                sectionView.setAdMarkVisible(isAdEntityVisible)
            }
        }

        /**
         * Applies only to a headerless group of type SSVA_SINGLE_VIDEO_ADS_GROUP: each
         * SSVA_BRAND_VIDEO_ADS entity with no sub-creatives gets showAdMarkOnVideo set to true in
         * its main creative's asset map, skipped when that map is null. The entities are changed
         * in place, so the flag stays on them for later binds.
         */
        private fun markSingleVideoAds(groupEntity: BpvaWidgetGroupEntity, entityList: List<BpvaWidgetEntity>) {
            if (groupEntity.groupHeader == null && groupEntity.commonViewType == CommonViewType.SSVA_SINGLE_VIDEO_ADS_GROUP) {
                entityList.filter { it.subCreatives.isEmpty() && it.viewType == BpvaViewType.SSVA_BRAND_VIDEO_ADS }
                    .forEach { it.mainCreative.assetMap?.put("showAdMarkOnVideo", true) }
            }
        }

        override fun bindItem(entity: BpvaWidgetGroupEntity?) {
            val entityList = entity?.entityList ?: emptyList()
            // The flags are written before entityList is handed to the view so the view receives
            // entities that already carry them.
            entity?.let { markSingleVideoAds(it, entityList) }
            sectionView.entityList = entityList
            sectionView.setHeaderView(buildHeaderView(entity, true), true)
            sectionView.setFooterView(buildHeaderView(entity, false), true)
            // When the view is not ready, header, footer and list are still set, but adapter
            // wiring, exposure logging and the ad mark are skipped.
            if (sectionView.isLaidOutReady()) {
                (sectionView.recycler.adapter as? CommonListAdapter)?.apply {
                    // Gives the inner adapter this row's position, recycler listener and
                    // chronometer, plus the group as anchorEntity; the as? cast makes this do
                    // nothing when the adapter is absent or of another type.
                    setAnchorPositionAndListener(this@VH.boundPosition, this@VH.recyclerViewListener)
                    chronometer = this@VH.chronometer
                    anchorEntity = entity
                }
                logExposureAndUpdate(entity, entityList)
            }
        }
    }
}
