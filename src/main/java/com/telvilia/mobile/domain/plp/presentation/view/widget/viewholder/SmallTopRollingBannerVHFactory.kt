/*
 * Builds list view holders that wrap a SmallTopRollingBannerView and feed it the bound entity,
 * lazily injected navigator and loggers, and a starting position. The position comes from a
 * LinkGroupEntity and is written back to that same entity through a position listener, so a later
 * bind of the same entity resumes from it. Between subscribeChronometer and
 * unsubscribeChronometer, a stop observer on the item view calls offView on the banner.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.SmallTopRollingBannerView

class SmallTopRollingBannerVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(SmallTopRollingBannerView(parent.context))
    }

    inner class VH(view: SmallTopRollingBannerView) : CommonViewHolder<CommonListEntity>(view) {
        private val bannerView = view
        /**
         * Passed to the banner as Lazy wrappers rather than resolved values, so resolving them is
         * left to the view.
         */
        private val navigatorLazy: Lazy<AdzerkTrackingLinkNavigator> by lazyInject<AdzerkTrackingLinkNavigator>()
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()
        private val videoLoggerLazy: Lazy<VideoPerformanceLogger> by lazyInject<VideoPerformanceLogger>()

        private val stopObserver = object : OnStopObserver() {
            override fun onStopped() {
                bannerView.offView()
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            // A null entity or any type other than LinkGroupEntity starts the banner at position
            // 0.
            val localLastPosition = (entity as? LinkGroupEntity)?.localLastPosition ?: 0
            bannerView.bindEntity(entity, navigatorLazy, trackingLoggerLazy, videoLoggerLazy, localLastPosition)
            // The lambda captures this bind's entity, so reported positions are stored on it and
            // read back at the top of the next bind.
            bannerView.setPositionListener {
                setLocalLastPosition(entity, it)
            }
        }

        /**
         * A no-op for entities that are not LinkGroupEntity, matching the fallback to 0 in
         * bindItem.
         */
        private fun setLocalLastPosition(entity: CommonListEntity?, localLastPosition: Int) {
            (entity as? LinkGroupEntity)?.localLastPosition = localLastPosition
        }

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // Registration is paired with the detach in unsubscribeChronometer, so the observer
            // only acts while the chronometer is subscribed.
            stopObserver.observeView(itemView)
        }

        override fun unsubscribeChronometer() {
            super.unsubscribeChronometer()
            stopObserver.detachView(itemView)
        }
    }
}
