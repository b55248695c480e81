/*
 * Provides view holders that show a BannerGroupEntity in an ImageBannerPagerView. Binding gives
 * the view four lazily injected helpers, forces the group's style order type to DEFAULT, then sets
 * data and adjusts style. While the holder is subscribed to the chronometer, an OnStopObserver
 * watches the view and calls offView when a stop is reported, and unsubscribing detaches that
 * observer.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.BannerGroupEntity
import com.telvilia.mobile.domain.livestream.widget.view.ImageBannerPagerView

class ImageBannerPagerVHFactory : CommonViewHolderFactory<BannerGroupEntity> {
    class VH(private val pagerView: ImageBannerPagerView) : CommonViewHolder<BannerGroupEntity>(pagerView) {
        /**
         * Created once per holder and reused across subscribe/unsubscribe cycles.
         */
        private val stopObserver = object : OnStopObserver() {
            override fun onStopped() {
                releaseView()
            }
        }

        /**
         * Each holder owns its own lazy handles, and they are handed to the view as handles rather
         * than resolved here.
         */
        private val lazyBoundController = injectLazy<BoundController>()
        private val lazyTrackingLogger = injectLazy<TrackingLogger>()
        private val lazyNavigator = injectLazy<ListItemEntityNavigator>()
        private val lazyImageLoader = injectLazy<InjectedImageLoadRequesterProxy>()

        private fun releaseView() {
            pagerView.offView()
        }

        /**
         * Mutates the entity in place and does nothing when style is null, so whatever order type
         * the data carried is replaced.
         */
        private fun BannerGroupEntity.resetStyleOrderType() {
            style?.apply {
                orderType = StyleVO.OrderType.DEFAULT
            }
        }

        /**
         * The superclass subscription runs first, then the view is observed, and unsubscribe
         * reverses this pairing.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            stopObserver.observeView(pagerView)
        }

        override fun unsubscribeChronometer() {
            super.unsubscribeChronometer()
            stopObserver.detachView(pagerView)
        }

        override fun bindItem(entity: BannerGroupEntity?) {
            // A null entity leaves the view showing whatever it was last bound with.
            entity?.let {
                with(pagerView) {
                    lazyBoundLogger = lazyBoundController
                    lazyTrackingLogger = this@VH.lazyTrackingLogger
                    lazyListItemEntityNavigator = lazyNavigator
                    lazyImageLoadRequesterProxy = lazyImageLoader
                    // Done before setData so that the view reads DEFAULT when it lays out the
                    // banners.
                    entity.resetStyleOrderType()
                    setData(it)
                    adjustStyle(it)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(ImageBannerPagerView(parent.context))
    }
}
