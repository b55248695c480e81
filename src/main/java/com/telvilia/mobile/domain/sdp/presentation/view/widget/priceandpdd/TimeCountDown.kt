/*
 * Base countdown view. setData stores the style and sends the exposure logs, marking them sent. It
 * then replaces any running timer with a fresh CountDownTimerUtil, lets the subclass style itself
 * through applyStyle and starts the countdown. Ticks and the finish callback both go to
 * updateTicks with the stored style, finish passing 0. The timer is cancelled and dropped when the
 * view detaches from the window.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.dto.CountDownInfoItemDTO
import com.telvilia.mobile.domain.sdp.dto.CountDownInfoItemDTO.CountDownStyle
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil

/**
 * 카운트다운 View 기본 클래스 (Template Method 패턴)
 */
abstract class TimeCountDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ITimeCountDown {

    protected var countDownTimerUtil: CountDownTimerUtil? = null
    private var countDownStyle: CountDownStyle? = null
    private var createTime: Long = 0

    open fun applyStyle(data: CountDownInfoItemDTO) {}

    private fun cancelTimer() {
        countDownTimerUtil?.cancel()
        countDownTimerUtil = null
    }

    private fun setDataInternal(dto: CountDownInfoItemDTO) {
        countDownTimerUtil = CountDownTimerUtil.create()
        applyStyle(dto)
        // applyStyle runs before the timer starts, so the first tick renders with the new styling
        // in place.
        startCountDownTime(dto)
    }

    override fun handleCountDownFinish() = updateTicks(0, countDownStyle)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    override fun setData(countDownInfoItemDTO: CountDownInfoItemDTO?) {
        countDownStyle = countDownInfoItemDTO?.countDownStyle
        createTime = countDownInfoItemDTO?.createTime ?: 0
        countDownInfoItemDTO?.let {
            ComponentLogFacade.sendExposureLogs(it.logging)
            it.logging?.isLogSent = true
            // Cancelling first keeps a repeated setData call from leaving the previous timer
            // running alongside the new one.
            cancelTimer()
            setDataInternal(it)
        }
    }

    override fun startCountDownTime(data: CountDownInfoItemDTO) {
        // A null countDownTime starts no timer, so the view keeps only what applyStyle rendered.
        data.countDownTime?.toLong()?.let {
            countDownTimerUtil?.apply {
                setStartMillis(it)
                    ?.setEndMillis(1000)
                    ?.setFinishDelegate { handleCountDownFinish() }
                    ?.setTickDelegate { ticks -> updateTicks(ticks, countDownStyle) }
                    ?.start()
            }
        }
    }
}
