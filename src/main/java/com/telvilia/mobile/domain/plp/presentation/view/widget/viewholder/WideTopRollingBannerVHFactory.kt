/*
 * Builds list view holders that each wrap one WideTopRollingBannerView. On every bind, the holder
 * hands the banner its entity, three lazily resolved tracking and logging helpers, and a starting
 * position read from the entity. A callback writes each new banner position back into that same
 * entity, so a later bind can restore it. When the chronometer is subscribed, the holder also
 * attaches a stop observer to the item view, and that observer switches the banner off.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.WideTopRollingBannerView

class WideTopRollingBannerVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // Each holder gets a fresh banner view built from the parent's context, so no banner is
        // shared between holders.
        return VH(WideTopRollingBannerView(parent.context))
    }

    inner class VH(private val bannerView: WideTopRollingBannerView) : CommonViewHolder<CommonListEntity>(bannerView) {
        // Each dependency is resolved lazily from the module container attached to this view holder.
        private val trackingLinkNavigator by lazy {
            createLazy(
                AdzerkTrackingLinkNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val trackingLogger by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val videoPerformanceLogger by lazy {
            createLazy(
                VideoPerformanceLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val stopObserver: OnStopObserver = object : OnStopObserver() {
            override fun onStopped() {
                bannerView.offView()
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            // Any entity that is not a LinkGroupEntity, including null, falls back to 0. A
            // LinkGroupEntity whose localLastPosition is 3 starts the banner at 3.
            val lastPosition = (entity as? LinkGroupEntity)?.localLastPosition ?: 0
            bannerView.setEntity(entity, trackingLinkNavigator, trackingLogger, videoPerformanceLogger, lastPosition)
            // The lambda captures this bind's entity, so each position change is stored in that
            // entity and read back on its next bind.
            bannerView.setPositionCallback { newPosition: Int ->
                if (entity is LinkGroupEntity) {
                    entity.localLastPosition = newPosition
                }
            }
        }

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // The stop observer watches itemView, the banner itself, and calls offView when it
            // stops.
            stopObserver.observeView(itemView)
        }
    }
}
