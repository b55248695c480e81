/*
 * Drives a product countdown view from a shared elapsed-realtime chronometer, rendering the
 * remaining time on each tick. Each bind detaches the holder's previous subscriber and lifecycle
 * observer before attaching new ones, and the observer pauses and resumes the subscription with
 * the view's lifecycle.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ProductUnitCountDownTimerViewHolder
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner

internal class ProductUnitCountdownDataBinder(
    override val dependenciesProvider: DependenciesProvider?
) : LegoDataBinder<CountDownTimerDynamicViewItemVO, ProductUnitCountDownTimerViewHolder>() {
    override fun bindViewContent(
        data: CountDownTimerDynamicViewItemVO,
        viewHolder: ProductUnitCountDownTimerViewHolder
    ) {
        // Missing countdown data or dependencies return before the teardown below, so the holder's
        // previous subscriber and observer stay in place.
        val countdownData = data.data ?: return
        val dependenciesProvider = dependenciesProvider ?: return

        val view = viewHolder.view
        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(view, data.data?.logging)
        }
        val lifecycleOwnerVO = view.getOrCreateViewLifecycleOwner()
        // Detaching the old observer and subscriber first keeps a previous item's countdown from
        // writing into this reused view.
        lifecycleOwnerVO.lifecycle.removeObserver(viewHolder.lifecycleObserver)
        dependenciesProvider.elapsedRealtimeChronometer.unsubscribe(viewHolder.subscriber)

        // Each tick passes the chronometer millis through getWidgetAgeInMillis and builds the
        // rendered model from that age and the captured countdown data.
        val subscriber = ElapsedRealtimeChronometer.Subscriber { millis ->
            view.bindCountDown(
                CountDownResultModel.fromCountDownTimer(
                    countdownData,
                    dependenciesProvider.getWidgetAgeInMillis(millis)
                )
            )
        }
        dependenciesProvider.elapsedRealtimeChronometer.subscribe(subscriber)
        // Storing the subscriber on the holder lets the next bind and the lifecycle callbacks
        // reach this same instance.
        viewHolder.subscriber = subscriber

        val observer = LifecycleEventObserver { _, event ->
            onLifecycleEvent(dependenciesProvider, viewHolder, event)
        }
        view.getOrCreateViewLifecycleOwner().lifecycle.addObserver(observer)
        viewHolder.lifecycleObserver = observer
    }

    private fun onLifecycleEvent(
        dependenciesProvider: DependenciesProvider,
        viewHolder: ProductUnitCountDownTimerViewHolder,
        event: Lifecycle.Event
    ) {
        // The holder's subscriber is read when the event arrives, so a rebind's newer subscriber
        // is the one paused or resumed.
        when (event) {
            Lifecycle.Event.ON_RESUME -> dependenciesProvider.elapsedRealtimeChronometer.subscribe(viewHolder.subscriber)
            Lifecycle.Event.ON_PAUSE -> dependenciesProvider.elapsedRealtimeChronometer.unsubscribe(viewHolder.subscriber)
            else -> {}
        }
    }
}
