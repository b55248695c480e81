/*
 * Builds list rows that show a LinkGroupEntity in a BlurredImagePagerView, with one new view per
 * holder. On each bind, the holder hands four lazily injected helpers to the view, then passes in
 * the entity, forces the entity's style order type to DEFAULT and applies the style. While the
 * holder's chronometer subscription is active, an OnStopObserver watches the view and turns the
 * pager off when a stop is reported.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.BlurredImagePagerView

class BlurredImagePagerVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(BlurredImagePagerView(parent.context))
    }

    private class VH(private val pagerView: BlurredImagePagerView) :
        CommonViewHolder<LinkGroupEntity>(pagerView) {

        /**
         * Each helper is resolved through lazyInject and is only passed on to the view during
         * binding.
         */
        private val trackingLogger by lazyInject<TrackingLogger>()

        private val itemEntityNavigator by lazyInject<ListItemEntityNavigator>()

        private val imageLoadRequesterProxy by lazyInject<InjectedImageLoadRequesterProxy>()

        private val bannerUIController by lazyInject<C1BannerUIController>()

        override fun bindItem(entity: LinkGroupEntity?) {
            // A null entity skips all the steps below, so the view keeps whatever it showed
            // before.
            entity?.let {
                pagerView.setLazyTrackingLogger(trackingLogger)
                pagerView.setLazyListItemEntityNavigator(itemEntityNavigator)
                pagerView.setLazyImageLoadRequesterProxy(imageLoadRequesterProxy)
                pagerView.setLazyC1BannerUIController(bannerUIController)
                // The order matters: setData sees the entity's original order type, and
                // adjustStyle runs after the reset to DEFAULT.
                pagerView.setData(it)
                resetOrderType(it)
                pagerView.adjustStyle(it)
            }
        }

        /**
         * Changes the shared entity's style in place; nothing happens if style is null.
         */
        private fun resetOrderType(entity: LinkGroupEntity) {
            entity.style?.orderType = StyleVO.OrderType.DEFAULT
        }

        /**
         * Pairs with unsubscribeChronometer, so the view is watched for stops only while the
         * chronometer is subscribed.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            stopObserver.observeView(pagerView)
        }

        override fun unsubscribeChronometer() {
            super.unsubscribeChronometer()
            stopObserver.detachView(pagerView)
        }

        /**
         * Its property initializer runs when the holder is built, so the observer exists before
         * either chronometer method can use it.
         */
        private val stopObserver = object : OnStopObserver() {
            override fun onStopped() {
                offPagerView()
            }
        }

        private fun offPagerView() {
            pagerView.offView()
        }
    }
}
