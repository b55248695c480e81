/*
 * Builds list view holders that show a large promotion countdown and keep it ticking.
 * createViewHolder wraps a new BigPromotionTimerView in VH. VH forwards each chronometer tick to
 * that view, and bindItem sends the entity to the view, logs the impression and sets up the click
 * landing.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.timer

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class BigPromotionTimerVHFactory : CommonViewHolderFactory<PromotionTimerEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<PromotionTimerEntity> {
        return VH(BigPromotionTimerView(parent.context))
    }

    inner class VH(
        private val timerView: BigPromotionTimerView,
    ) : CommonViewHolder<PromotionTimerEntity>(timerView), ChronometerSubscriber {

        private val trackingLogger by lazyInject<TrackingLogger>()
        private val navigator by lazyInject<CommonListEntityNavigator>()

        /**
         * Draws the countdown right after subscribing, so the digits are current before the first
         * tick arrives.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            onTick()
        }

        override fun onTick() {
            timerView.onTick()
        }

        /**
         * The impression is logged even for a null item. In that case binding is skipped and the
         * view keeps its earlier state. The click lambda captures item as given, which may be
         * null, and does nothing when no navigator is injected.
         */
        override fun bindItem(item: PromotionTimerEntity?) {
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, item)
            item?.let { timerView.bindEntity(it) }
            ClickHookDispatcher.setOnClickListener(timerView) { navigator.value?.landing(item, it) }
        }
    }
}
