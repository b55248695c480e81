/*
 * Binds header widget data into a RdsHeaderCouponTimerV2View and runs its countdown from a
 * CarouselViewModel, not from the view's Chronometer. onBind hides the view when there is no data;
 * otherwise it binds content and background and, when a timer exists, calls bindTimer. bindTimer
 * observes the view model's countEvents through the view's lifecycle owner and calls refreshTimer
 * on each emission. A lifecycle observer starts the countdown on resume and stops it on pause.
 * detachObservers removes both observers when the holder is reset or the view model changes.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.BannerTimerVO
import com.telvilia.mobile.common.dto.widget.ExpirationVO
import com.telvilia.mobile.common.dto.widget.legowidget.HeaderCouponTimerV2WidgetVO
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * HeaderCouponTimer V2 ViewHolder.
 *
 * Renders a header component with optional timer and flexbox title.
 * Connects [RdsHeaderCouponTimerV2View] (layout) with ViewModel-driven timer updates.
 */
class RdsHeaderCouponTimerViewV2Holder(context: Context) :
    LegoMVVMDynamicViewItemHolder<HeaderCouponTimerV2WidgetVO, RdsHeaderCouponTimerV2View, RdsHeaderCouponTimerViewV2Holder.HeaderUnitConfiguration, CarouselViewModel>(
        context,
        HeaderCouponTimerV2WidgetVO::class.java,
        RdsHeaderCouponTimerV2View::class.java,
        RdsHeaderCouponTimerViewV2Holder.HeaderUnitConfiguration::class.java,
    ) {

    private var viewModel: CarouselViewModel? = null
    /**
     * Kept so that exactly this LiveData can be unobserved when it is replaced or the holder is
     * detached.
     */
    private var timerLiveData: LiveData<Long>? = null
    private var expiration: Duration = Duration.ZERO
    private var dayUnit: String = ""

    /**
     * Start and stop both use view.hashCode() as the key, so they refer to the same countdown.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel?.startCountDown(view.hashCode())
            Lifecycle.Event.ON_PAUSE -> viewModel?.stopCountDown(view.hashCode())
            else -> {}
        }
    }

    /**
     * Carries no options; both base arguments are null.
     */
    class HeaderUnitConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)

    /**
     * Re-evaluates the remaining duration and updates view visibility.
     * The ViewModel countdown provides the tick trigger via [timerLiveData].
     */
    private fun refreshTimer() {
        /**
         * Uses the same deadline arithmetic as the view's onTick, but on expiry it also stops the
         * view model countdown so the ticks end.
         */
        val remain = expiration - System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
        if (remain > Duration.ZERO) {
            view.showTimer(remain, dayUnit)
        } else {
            viewModel?.stopCountDown(view.hashCode())
            view.hideTimer()
        }
    }

    private fun detachObservers() {
        // Both removals use the same lifecycle owner that bindTimer registered with.
        timerLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
        view.getOrCreateLifecycleOwner().lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Binds timer state to the view and subscribes to the ViewModel countdown.
     *
     * Observes [CarouselViewModel.countEvents] LiveData and calls [refreshTimer] on each tick.
     * The lifecycle observer starts the countdown on resume and stops it on pause.
     *
     * @param timer Banner timer containing expiration timestamp and dayUnit label.
     */
    private fun bindTimer(timer: BannerTimerVO) {
        expiration = ExpirationVO.resolveDeadlineDuration(timer.expiration, Duration.ZERO)
        // A null day unit keeps the label from the previous bind.
        dayUnit = timer.dayUnit ?: dayUnit

        // Subscribe to the countdown LiveData, replacing any previous subscription
        viewModel?.countEvents?.let { liveData ->
            timerLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
            timerLiveData = liveData
            // The emitted value is ignored; each emission only triggers a fresh calculation from
            // the wall clock.
            liveData.observe(view.getOrCreateLifecycleOwner()) { refreshTimer() }
        }

        // Refreshes once right away, so the view is correct before the first tick arrives.
        refreshTimer()
        // A LifecycleRegistry replays events up to its current state to a new observer, so an
        // already-resumed owner starts the countdown at once.
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(lifecycleObserver)
    }

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Observers are detached only when the view model actually changes, so none of the old
        // view model's subscriptions remain.
        if (this.viewModel != viewModel) {
            detachObservers()
            this.viewModel = viewModel
        }
    }

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun onReset() {
        detachObservers()
    }

    override fun onCreateView(context: Context): RdsHeaderCouponTimerV2View {
        return RdsHeaderCouponTimerV2View(context)
    }

    override fun onGetActionVO(widget: HeaderCouponTimerV2WidgetVO?): ActionVO<*>? {
        // Action and logging come from the same data object that onBind passes to the view.
        return widget?.data?.action
    }

    override fun onGetLoggingVO(widget: HeaderCouponTimerV2WidgetVO?): Any? {
        return widget?.data?.logging
    }

    override fun onBind(
        widget: HeaderCouponTimerV2WidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: HeaderUnitConfiguration?,
    ) {
        val data = widget?.data
        if (data == null) {
            // Matches canBind, which rejects widgets without data.
            view.visibility = View.GONE
            return
        }

        view.visibility = View.VISIBLE
        view.bind(data)

        widget.style?.background?.let { view.applyBackground(it) }

        // Without a timer, bindTimer is skipped and no observers are added.
        data.timer?.let { bindTimer(it) }
    }

    override fun canBind(
        widget: HeaderCouponTimerV2WidgetVO?,
        configuration: HeaderUnitConfiguration?,
    ): Boolean {
        return widget?.data != null
    }
}
