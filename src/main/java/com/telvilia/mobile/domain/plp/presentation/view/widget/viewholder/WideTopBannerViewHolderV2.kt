/*
 * Holds a WideTopBannerViewV2 in the common list. On bind it passes the entity, the
 * constructor-supplied navigator and an injected tracking logger to the view. When the chronometer
 * subscribes, a stop observer is registered on the banner view, and its stop callback turns the
 * banner off through offBannerView.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.plp.presentation.view.widget.WideTopBannerViewV2

class WideTopBannerViewHolderV2(
        view: WideTopBannerViewV2,
        private val lazyAdzerkTrackingLinkNavigator: Lazy<AdzerkTrackingLinkNavigator>
) : CommonViewHolder<CommonListEntity>(view) {
    private val bannerView = view
    /**
     * Resolved through injectLazy and handed to the view still wrapped, like the navigator.
     */
    private val trackingLogger: Lazy<TrackingLogger> = injectLazy(TrackingLogger::class.java)

    private val stopObserver = object : OnStopObserver() {
        override fun onStopped() {
            offBannerView()
        }
    }

    private fun offBannerView() {
        bannerView.offView()
    }

    override fun bindItem(entity: CommonListEntity?) {
        bannerView.setEntity(entity, lazyAdzerkTrackingLinkNavigator, trackingLogger)
    }

    override fun subscribeChronometer() {
        super.subscribeChronometer()
        stopObserver.observeView(bannerView)
    }
}
