/*
 * Abstract ConstraintLayout base for a countdown banner. The first non-null setData binds style
 * and progress, then starts a CountDownTimerUtil whose tick and finish callbacks lead into the
 * subclass's updateTicks. The timer lives in one field shared with subclasses and is cancelled and
 * dropped when the view leaves the window.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault

abstract class BaseTimeCountDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ITimeCountDown {

    /**
     * Null until the first non-null setData. It also decides whether setData builds and starts a
     * new timer.
     */
    protected var countDownTimerUtil: CountDownTimerUtil? = null

    private fun cancelCountDown() {
        countDownTimerUtil?.cancel()
        countDownTimerUtil = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the field lets the next setData after reattachment create and start a fresh
        // timer.
        cancelCountDown()
    }

    override fun setData(data: TimeCountDownBannerDTO?) {
        data?.let {
            if (countDownTimerUtil != null) {
                countDownTimerUtil?.cancel()
            } else {
                // Created before startCountDownTime runs, because that method reaches the timer
                // only through safe calls and would start nothing while this is null.
                countDownTimerUtil = CountDownTimerUtil.create()
                bindStyle(it)
                setProgressBar(it)
                startCountDownTime(it)
            }
        }
    }

    override fun startCountDownTime(data: TimeCountDownBannerDTO) {
        // A null countDownTime leaves the timer unconfigured and not started.
        data.countDownTime?.toLong()?.also {
            countDownTimerUtil
                ?.setStartMillis(it)
                ?.setEndMillis(1000L)
                ?.setFinishDelegate { this.handleCountDownFinish() }
                ?.setTickDelegate { this.updateTicks(it) }
                ?.start()
        }
    }

    open fun setProgressBar(data: TimeCountDownBannerDTO) {}

    override fun handleCountDownFinish() {
        updateTicks(0)
    }

    open fun bindStyle(data: TimeCountDownBannerDTO) {
        data.backgroundColor?.also {
            background = ColorDrawable(parseColorOrDefault(it))
        }
    }
}
