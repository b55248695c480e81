/*
 * Shows a coupon's discount text and a live remaining-time countdown, and fetches the coupon list
 * and tooltips through CouponDialogInteractor, whose results come back as CouponContract.Callback
 * methods. Tooltips arrive either from that callback or from the product loader's dynamic detail,
 * and both paths store them in couponState.stateLiveData. updateCouponState then derives the
 * active count, the discount text and the remaining-time text, and writes each into couponState's
 * LiveData only when the value differs. While a remaining-time text exists, countdownRunnable
 * re-runs that update every second on the main handler. Detaching the media view cancels every
 * pending tick.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponDialogInteractor
import com.telvilia.mobile.domain.livestream.player.model.CouponPage
import com.telvilia.mobile.domain.livestream.player.model.CouponToolTips
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.GetAllCouponResult
import com.telvilia.mobile.domain.livestream.player.model.GetCouponResult
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import java.util.Calendar

internal class MediaWidgetCouponCountdown(
    owner: LifecycleOwner,
    network: CoupangNetwork,
    private val dataRepository: DataRepository,
    private val playerBusinessRepository: PlayerBusinessRepository
) : AbstractMediaWidget(), CouponContract.Callback {
    /**
     * Bound to the main looper so the countdown ticks run on the main thread, where the LiveData
     * value setters used below must be called.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val couponInteractor: CouponDialogInteractor by lazy {
        CouponDialogInteractor(network)
    }
    private val detailObserver: Observer<LiveDetail?> =
        Observer { onDetailChanged(it) }
    private val dynamicObserver: Observer<LiveDetailDynamic?> =
        Observer {
            handleDynamicDetail(it!!)
        }

    // Re-posted every second while a coupon countdown is active
    private val countdownRunnable: Runnable = Runnable {
        // Reads couponState afresh on every tick, so tooltips stored since the last tick are used.
        updateCouponState(dataRepository.couponState)
    }

    init {
        playerBusinessRepository.eventLiveData.observe(
            owner
        ) { aBoolean ->
            if (true == aBoolean && dataRepository.couponState.isEnabled) {
                playerBusinessRepository.reportLiveData.setValueIfChanged(false)
            }
        }
        playerBusinessRepository.volumeLiveData.observe(
            owner
        ) {
            // Any volume emission requests both the coupon list and the tooltips.
            requestCoupons(true)
        }
        // observeForever is not tied to owner's lifecycle, unlike the two observers above.
        dataRepository.detailLoader.liveData.observeForever(detailObserver)
    }

    /**
     * Values below HEX_10 get a leading zero, e.g. 5 becomes "05" and 12 stays "12".
     */
    private fun padNumber(number: Long): String = "${if (number < HEX_10) "0" else ""}$number"

    private fun formatEndTime(endAtMillis: Long): CharSequence? {
        if (0L != endAtMillis && endAtMillis >= Calendar.getInstance().timeInMillis) {
            // Integer division truncates, e.g. 90,500 ms left gives 90 seconds.
            val diff = (endAtMillis - Calendar.getInstance().timeInMillis) / MILLS_OF_SECOND
            return formatRemainTime(diff)
        }
        return null
    }

    private fun buildDiscountText(tips: CouponToolTips?): CharSequence? {
        // Missing tips or displayCoupon returns null from the whole method. A null discountText
        // becomes "".
        val displayText: String = if (null == tips || null == tips.displayCoupon) {
            return null
        } else {
            tips.displayCoupon?.discountText ?: ""
        }
        return String.format(getLocalizedString(R.string.coupon_discount_template_new), displayText)
    }

    private fun formatRemainTime(totalSeconds: Long): String {
        // Above 48 hours (172,800 s) the text is empty but not null, so the countdown keeps
        // ticking without showing a time.
        if (totalSeconds > SECONDS_OF_2DAYS) {
            return ""
        }
        // Example: 3725 s gives h=1, remain=125, m=2, s=5, so "01:02:05". 125 s gives h=0, so
        // "02:05".
        val h = totalSeconds / SECONDS_OF_HOUR
        val remain = totalSeconds % SECONDS_OF_HOUR
        val m = remain / SECONDS_OF_MINUTE
        val s = remain % SECONDS_OF_MINUTE
        val format = if (h == 0L) {
            "${padNumber(m)}:${padNumber(s)}"
        } else {
            "${padNumber(h)}:${padNumber(m)}:${padNumber(s)}"
        }
        return "${getLocalizedString(R.string.coupon_remain_time)} $format"
    }

    private fun handleDynamicDetail(dynamicDetail: LiveDetailDynamic) {
        // Removed before handling, so later product emissions are ignored until the next detail
        // change.
        dataRepository.productLoader.liveData.removeObserver(dynamicObserver)
        val couponTooltipInfos = dynamicDetail.couponTooltipInfos ?: return
        onGetCouponToolTipsSuccess(couponTooltipInfos)
    }


    private fun onDetailChanged(liveDetail: LiveDetail?) {
        // Passes false because tooltips for a new detail come from the dynamic detail observed
        // next, not from a request.
        requestCoupons(false)
        dataRepository.productLoader.liveData.observeForever(dynamicObserver)
    }

    private fun requestCoupons(forToolTips: Boolean) {
        val duration = dataRepository.playerState.duration
        couponInteractor.getCouponList(dataRepository.getCurrentObjectId(), duration, this)
        if (forToolTips) {
            couponInteractor.getCouponToolTips(dataRepository.getCurrentObjectId(), duration, this)
        }
    }

    private fun updateCouponState(couponState: DataRepository.CouponState) {
        // A missing tooltip or total counts as 0 active coupons.
        val activeCount = couponState.stateLiveData.value?.total ?: 0
        val discountText = buildDiscountText(couponState.stateLiveData.value)
        val remainTimeText = formatEndTime(couponState.stateLiveData.value?.endAt ?: 0L)

        couponState.run {
            if (activeCount != selectLiveData.value) {
                selectLiveData.value = activeCount
            }
            if (discountText != couponLiveDataValue.value) {
                couponLiveDataValue.value = discountText
            }
            if (remainTimeText != couponListLiveData.value) {
                couponListLiveData.value = remainTimeText
            }
        }

        // Cleared before reposting so that at most one tick is ever pending.
        mainHandler.removeCallbacks(countdownRunnable)
        // Only a non-null remaining time reschedules the tick, so a missing or expired end time
        // ends the loop.
        remainTimeText?.run {
            if (dataRepository.couponState.isEnabled) {
                playerBusinessRepository.reportLiveData.setValueIfChanged(true)
            }
            mainHandler.postDelayed(countdownRunnable, MILLS_OF_SECOND)
        }
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        // A null token removes every pending callback, including countdownRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onGetCouponListSuccess(couponPage: CouponPage) {
        dataRepository.couponState.pageLiveData.value = couponPage
    }

    override fun onGetCouponToolTipsSuccess(couponToolTips: CouponToolTips) {
        val couponState = dataRepository.couponState
        couponState.run {
            // Must be set before updateCouponState, which reads stateLiveData.value.
            stateLiveData.value = couponToolTips
            updateCouponState(this)
        }
    }

    override fun onDownloadAllCouponSuccess(result: GetAllCouponResult) {
    }

    override fun onDownloadAllCouponFailure(e: Any?) {
    }

    override fun onDownloadCouponSuccess(result: GetCouponResult) {
    }

    override fun onDownloadCouponFailure(throwable: Any?) {
    }

    override fun onGetCouponToolTipsFailure(throwable: Any?) {
    }

    override fun onGetCouponListFailure(throwable: Any?) {
    }

    companion object {
        const val MILLS_OF_SECOND = 1000L
        const val SECONDS_OF_HOUR = 3600
        const val SECONDS_OF_MINUTE = 60
        /**
         * 48 × 3600 = 172,800 seconds.
         */
        const val SECONDS_OF_2DAYS = 48 * SECONDS_OF_HOUR
        const val HEX_10 = 10
    }
}
