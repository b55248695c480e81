/*
 * Builds list view holders that wrap a SmallPromotionTimerView and keep it ticking.
 * createViewHolder creates the view, and VH forwards each chronometer tick to it. bindItem sends
 * the entity to the view, logs the impression and sets up the click landing through the injected
 * navigator.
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

class SmallPromotionTimerVHFactory : CommonViewHolderFactory<PromotionTimerEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<PromotionTimerEntity> {
        return VH(SmallPromotionTimerView(parent.context))
    }

    inner class VH(
        private val timerView: SmallPromotionTimerView,
    ) : CommonViewHolder<PromotionTimerEntity>(timerView), ChronometerSubscriber {

        private val trackingLogger by lazyInject<TrackingLogger>()
        private val navigator by lazyInject<CommonListEntityNavigator>()

        /**
         * Calls onTick right after subscribing so the view is updated before the first tick
         * arrives.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            onTick()
        }

        override fun onTick() {
            timerView.onTick()
        }

        /**
         * The impression is logged even for a null item, and binding is then skipped. The click
         * lambda captures item as given, which may be null, and does nothing when no navigator is
         * injected.
         */
        override fun bindItem(item: PromotionTimerEntity?) {
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, item)
            item?.let { timerView.bindEntity(it) }
            ClickHookDispatcher.setOnClickListener(timerView) { navigator.value?.landing(item, it) }
        }
    }
}
