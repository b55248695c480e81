/*
 * Keeps the live room's coupon tooltip state in DataRepository.couponState current and formats it
 * for display. onStart subscribes to lifecycle, coupon-refresh and IM custom events. For sessions
 * where isTypeTwo holds, it also chains an observer from the detail loader to the product loader,
 * so the dynamic detail seeds the tooltips. Tooltips from there, or from the interactor's
 * getCouponToolTips callback, pass through updateState. It derives the count, discount text and
 * remaining-time text, and writes each LiveData only when the value changed. Delayed work (the
 * IM-triggered refresh and the one-second tick) is posted on the dispatcher's main handler as
 * reusable Runnables, so a pending post can be replaced.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponDialogInteractor
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionAddDto
import com.telvilia.mobile.domain.livestream.player.model.CouponPage
import com.telvilia.mobile.domain.livestream.player.model.CouponToolTips
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.GetAllCouponResult
import com.telvilia.mobile.domain.livestream.player.model.GetCouponResult
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.LoaderState
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCouponRefresh
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeTwo

class LiveCouponProcessor(private val network: CoupangNetwork) : AbsBusinessProcessor(),
        ILiveCycleMonitor, CouponContract.Callback, IReceiver {

    /**
     * Created on first use; release() cancels it.
     */
    private val interactor by lazy { CouponDialogInteractor(network) }
    private var liveRealStartTime = 0L

    /**
     * Registered only from detailObserver and removed in handleDynamicDetail on its first
     * delivery, so each registration seeds the tooltips once.
     */
    private val dynamicObserver = Observer<LiveDetailDynamic> { handleDynamicDetail(it) }
    private val detailObserver = Observer<LiveDetail> {
        liveRealStartTime = it?.liveRealStartTime ?: 0L
        dataRepository?.productLoader?.dataLiveData?.observeForever(dynamicObserver)
    }
    /**
     * These are fields so removeRunnable can drop a pending post of the same instance before
     * reposting, which keeps at most one of each queued.
     */
    private val countdownTask = Runnable { countStartInvoke() }
    private val refreshTask = Runnable { refreshInvoke() }

    /**
     * Sets the play mode from sessionId before any tooltip request reads it; without a repository,
     * requestCouponTips falls back to 2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataRepository?.let {
            it.playerState.setPlayMode(sessionId)
            it.detailLoader.stateLiveData.setValue(LoaderState.LOADING)
        }
    }

    override fun receive(event: Event<*>) {
        when (event) {
            is EventCouponRefresh -> {
                requestCouponTips()
            }
            is IMCustomEvent -> {
                (event.value as Pair<*, *>?)?.let { pair ->
                    if (pair.first == "couponTakeEffect" || pair.first == "couponMissionAdd") {
                        (pair.second as? CouponMissionAddDto)?.apply {
                            // Events for any other live room batch are ignored.
                            if (liveRoomBatchId == DataRepository.currentLiveRoomBatchId()) {
                                dispatcher?.mainHandler?.apply {
                                    // Debounce: each matching event restarts the 3000 ms wait. For
                                    // example, three events 1 s apart produce a single request 3 s
                                    // after the last one.
                                    removeRunnable(refreshTask)
                                    postDelayed(refreshTask, COUPON_REFRESH_DELAY)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Interactor callback; publishes the page to observers of pageLiveData.
     */
    override fun onGetCouponListSuccess(data: CouponPage) {
        dataRepository?.couponState?.pageLiveData?.value = data
    }

    /**
     * A failure leaves the current coupon page unchanged.
     */
    override fun onGetCouponListFailure(errorType: Any?) {
    }

    /**
     * Shared by the interactor callback and handleDynamicDetail. The raw tooltips are stored first
     * because updateState reads them back from stateLiveData.
     */
    override fun onGetCouponToolTipsSuccess(data: CouponToolTips) {
        dataRepository?.couponState?.apply {
            stateLiveData.value = data
            updateState(this)
        }
    }

    /**
     * A failure keeps the last tooltips and derived texts.
     */
    override fun onGetCouponToolTipsFailure(errorType: Any?) {
    }

    override fun release() {
        interactor.cancel()
    }

    override fun onStart() {
        dispatcher?.addLiveCycleMonitor(this)
        dispatcher?.addListener(EventCouponRefresh::class.java, this)
        dispatcher?.addListener(IMCustomEvent::class.java, this)

        // Only sessions where isTypeTwo holds take their initial tooltips from the detail and
        // dynamic-detail chain.
        if (sessionId.isTypeTwo) {
            dataRepository?.detailLoader?.dataLiveData?.observeForever(detailObserver)
        }
    }

    override fun onDownloadCouponSuccess(data: GetCouponResult) {

    }

    override fun onDownloadCouponFailure(errorType: Any?) {
    }

    override fun onDownloadAllCouponSuccess(data: GetAllCouponResult) {
    }

    override fun onDownloadAllCouponFailure(errorType: Any?) {
    }

    private fun handleDynamicDetail(liveInfoDetailDynamic: LiveDetailDynamic) {
        dataRepository?.productLoader?.dataLiveData?.removeObserver(dynamicObserver)
        liveInfoDetailDynamic.couponTooltipInfos?.let {
            onGetCouponToolTipsSuccess(it)
        }
    }

    private fun requestCouponTips() {
        // Falls back to 2 when there is no repository or player state.
        val playMode: Int = dataRepository?.playerState?.playMode
                ?: 2
        interactor.getCouponToolTips(playerKey, playMode, this)
    }

    /**
     * Splits seconds into h:mm:ss, or mm:ss when under an hour. For example, 3725 gives 1 h, then
     * 125 s, then 2 min 5 s, so "01:02:05"; 125 gives "02:05". A zero or negative input gives the
     * exceeded text.
     */
    private fun formatRemainTime(couponRemainTimeSec: Long): String {
        return if (couponRemainTimeSec <= 0) {
            getLocalizedString(R.string.coupon_remain_time_exceed)
        } else {
            val hour = couponRemainTimeSec / SECONDS_OF_HOUR
            var remainSeconds = couponRemainTimeSec % SECONDS_OF_HOUR
            val minute = remainSeconds / SECONDS_OF_MINUTE
            val second = remainSeconds % SECONDS_OF_MINUTE
            val timeText = if (hour == 0L) {
                StringBuilder().append(minute.makeString()).append(':').append(second.makeString()).toString()
            } else {
                StringBuilder().append(hour.makeString()).append(':').append(minute.makeString()).append(':')
                        .append(second.makeString()).toString()
            }

            "${getLocalizedString(R.string.coupon_remain_time)} $timeText"
        }
    }

    /**
     * Returns null without a display coupon; a missing discountText is put into the template as an
     * empty string.
     */
    private fun formatDiscountText(couponToolTips: CouponToolTips?): CharSequence? {
        val displayCoupon = couponToolTips?.displayCoupon ?: return null
        val discountValue = displayCoupon.discountText ?: ""
        return String.format(getLocalizedString(R.string.coupon_discount_template_new), discountValue)
    }

    // Pads single-digit values with a leading zero.
    private fun Long.makeString() = "${if (this < HEX_10) "0" else ""}${this@makeString}"


    private fun countStartInvoke() {
        dataRepository?.couponState?.let {
            updateState(it)
        }
    }

    private fun refreshInvoke() {
        requestCouponTips()
    }

    private fun updateState(couponState: DataRepository.CouponState) {
        // The stored value must be a CouponToolTips or null. Null yields total 0, null discount
        // text and the exceeded remaining-time string.
        val couponToolTips = couponState.stateLiveData.value as CouponToolTips?
        val total = couponToolTips?.total ?: 0
        val discountText = formatDiscountText(couponToolTips)
        val remainTime = couponToolTips?.couponCountDownSecondsTime ?: 0L
        val remainTimeText = formatRemainTime(remainTime)
        // LiveData notifies on every set, even of an equal value, so these checks keep observers
        // from reacting to unchanged values on each tick.
        if (total != couponState.selectLiveData.value) {
            couponState.selectLiveData.value = total
        }
        if (discountText != couponState.couponLiveDataValue.value) {
            couponState.couponLiveDataValue.value = discountText
        }
        if (remainTimeText != couponState.couponListLiveData.value) {
            couponState.couponListLiveData.value = remainTimeText
        }
        // Tick again in one second while the countdown is still running.
        if (remainTime > 0) {
            // Removing first keeps a single pending tick, even when a tooltip update calls
            // updateState while a tick is already queued.
            dispatcher?.mainHandler?.apply {
                removeRunnable(countdownTask)
                postDelayed(countdownTask, MILLS_OF_SECOND)
            }
        }
    }

    companion object {
        /**
         * Handler delays are in milliseconds; the other time constants are in seconds and are used
         * by formatRemainTime.
         */
        const val MILLS_OF_SECOND = 1000L
        const val SECONDS_OF_HOUR = 3600
        const val SECONDS_OF_MINUTE = 60
        const val COUPON_REFRESH_DELAY = 3000L
        const val HEX_10 = 10
    }
}
