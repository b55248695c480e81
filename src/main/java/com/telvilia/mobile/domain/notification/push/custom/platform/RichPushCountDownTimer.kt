package com.telvilia.mobile.domain.notification.push.custom.platform

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.foundation.util.L

/**
 * Rich 알림 갱신 타이머 관리 클래스.
 *
 * - 메인 Looper의 Handler를 사용해 주기적으로 알림을 갱신합니다.
 *
 * 참고: 다크/라이트 모드 변경은 AppLifeCycleJobService를 통해 감지됩니다.
 */
class RichPushCountDownTimer(private val intervalMillis: Long = 1000L) {

    private var onTick: (() -> Boolean)? = null // true를 반환하면 타이머가 다시 예약됨
    private var stopped: Boolean = true
    /**
     * Ticks always run on the main thread, whichever thread calls start.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The next tick is posted only after onTick returns true, so each interval counts from the end
     * of the previous tick. A null callback ends the cycle.
     */
    private val tickRunnable: Runnable = Runnable {
        L.debug(TAG, "on Time Ticker")
        if (onTick?.invoke() == true) {
            start()
        }
    }

    /**
     * 갱신 콜백 설정.
     *
     * @param onTick 갱신 작업을 받는 콜백
     */
    fun setOnTickCallback(onTick: (() -> Boolean)?) {
        this.onTick = onTick
    }

    /**
     * 타이머를 시작합니다.
     */
    fun start() {
        // Removing first keeps at most one tick pending. Calling start again restarts the full
        // delay.
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, intervalMillis)
        this.stopped = false
    }

    /**
     * 타이머를 중지합니다.
     */
    fun stop() {
        handler.removeCallbacks(tickRunnable)
        this.stopped = true
    }

    /**
     * 타이머 중지 여부를 반환합니다.
     */
    fun isStopped(): Boolean = stopped

    companion object {
        const val TAG: String = "RichPushCountDownTimer"
    }
}
