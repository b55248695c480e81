/*
 * Binds a link group to a keyword ranking view that can roll through its entries. The holder
 * registers itself as the view's click listener in init. On each bind, it hands the view the
 * lazily injected tracking logger and link navigator before setting the data. When the chronometer
 * subscription starts, an OnStopObserver is attached to the view so the rolling stops when the
 * stop event fires.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.KeywordRankingView
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class KeywordRankViewVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    class VH(private val rankingView: KeywordRankingView) :
        CommonViewHolder<LinkGroupEntity>(rankingView),
        KeywordRankingView.KeywordRankingItemClickListener {
        init {
            rankingView.setKeywordRankingItemClickListener(this)
        }

        private val trackingLoggerLazy =
            lazyInject<TrackingLogger>()

        private val linkNavigatorLazy =
            lazyInject<LinkNavigator>()

        private fun resetOnStop() {
            resetRankingView()
        }

        private fun resetRankingView() {
            rankingView.stopRolling()
        }

        /**
         * lazyInject gives a lazy whose value is itself a Lazy, so the view receives an unresolved
         * navigator and resolves it only when it is needed.
         */
        private fun getLinkNavigatorLazy(): Lazy<LinkNavigator?> = linkNavigatorLazy.value

        private fun getTrackingLoggerLazy(): Lazy<TrackingLogger?> = trackingLoggerLazy.value
        private val stopObserver: OnStopObserver = object : OnStopObserver() {
            override fun onStopped() {
                resetOnStop()
            }
        }

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // The observer is attached only when the chronometer subscription begins, so the view
            // stops rolling on stop only after this has run.
            stopObserver.observeView(rankingView)
        }

        /**
         * The clicked link and its logging data are copied into the given entity. No navigation or
         * logging happens in this method.
         */
        override fun onKeywordRankingClick(
            linkEntity: LinkEntity,
            itemView: View,
            linkVO: LinkVO
        ) {
            linkEntity.link = linkVO
            linkEntity.loggingVO = linkVO.loggingVO
        }

        override fun bindItem(entity: LinkGroupEntity?) {
            // A null entity is skipped entirely, so the view keeps whatever data it showed before.
            entity?.run {
                rankingView.setLazyTrackingLogger(
                    getTrackingLoggerLazy()
                )
                rankingView.setLazyLinkNavigator(getLinkNavigatorLazy())
                rankingView.setData(this)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = VH(KeywordRankingView(parent.context))
}
