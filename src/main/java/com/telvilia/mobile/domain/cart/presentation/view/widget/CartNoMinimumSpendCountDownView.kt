/*
 * Shows a countdown to item.finishTimeStamp as rich text and hides itself when there is nothing to
 * count. bindCountDown logs exposure, then works out the time left. If the text expression is
 * non-empty and time remains, it renders the text and restarts a shared CountDownTimerUtil that
 * ticks every 500 ms. Each tick writes the formatted time into one slot of the expression and
 * renders it again. The finish callback fires at the end, and detaching from the window cancels
 * the timer.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.dto.CartNoMinimumSpendCountDown
import com.telvilia.mobile.domain.cart.presentation.view.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.formatUtcTimer
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CartNoMinimumSpendCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * One timer per view, reused and restarted by each bind.
     */
    private val timer: CountDownTimerUtil = CountDownTimerUtil()

    /**
     * Works only when timeFormat is non-empty and the index is non-negative. It sets the TextVO's
     * text in place, so the item the caller passed in keeps the last formatted time.
     */
    private fun updateCountDownText(item: CartNoMinimumSpendCountDown, textView: CartNoMinimumSpendCountDownView, millis: Long) {
        val timeTextIndex = item.timeTextIndex
        val timeFormat = item.timeFormat

        if (timeFormat != null && timeFormat.isNotEmpty() && timeTextIndex >= 0) {
            (item.textExpression[timeTextIndex].data as? TextVO)?.let {
                it.text = formatUtcTimer(millis, timeFormat)
            }
            textView.renderRichTextWithFlag(item.textExpression)
        }
    }

    fun bindCountDown(item: CartNoMinimumSpendCountDown, finishCallback: (() -> Unit)?) {
        // Sent before the visibility check, so it is logged even when the view ends up hidden.
        ComponentLogFacade.sendExposureLogs(item.bypassLogging)
        // finishTimeStamp is in seconds. Example: a stamp of 1_000_100 with a current time of
        // 1_000_000_000 ms gives 100_000 ms left.
        val timeRemaining = (item.finishTimeStamp * 1000) - System.currentTimeMillis()
        if (item.textExpression.isNullOrEmpty().not() && timeRemaining > 0) {
            visible()
            this.renderRichTextWithFlag(item.textExpression)
            // Ticks every half second, and each tick re-renders the whole expression.
            timer.setMillisInFuture(timeRemaining)
                .setCountDownInterval(500)
                .setTickDelegate { updateCountDownText(item, this, it) }
                .setFinishDelegate { finishCallback?.invoke() }
                .restartTimer()
        } else {
            gone()
        }
    }

    /**
     * Stops ticks once the view leaves the window. Reattaching does not resume the countdown;
     * bindCountDown must be called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.cancelTimer()
    }
}
