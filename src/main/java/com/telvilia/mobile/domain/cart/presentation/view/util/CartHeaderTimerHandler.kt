/*
 * Drives a countdown label for a cart header by repeatedly formatting the time left until an end
 * timestamp. An implementer supplies onTime to render the text and color, expiredAction to run at
 * the end, and the disposable slot that holds the pending tick. startTimer renders once, then
 * schedules an RxJava single observed on the main thread. Each tick re-renders and schedules the
 * next one for the milliseconds left until the current unit rolls over, so the label is refreshed
 * when its shown value would change.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.domain.cart.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

interface CartHeaderTimerHandler {
    var expiredAction: (() -> Unit)?
    fun onTime(text: String, color: Int)
    /**
     * Holds the pending tick; startTimer disposes it before scheduling, so restarting replaces the
     * earlier countdown rather than adding a second one.
     */
    var disposable: Disposable?

    private fun postExpiredCallback(view: View) {
        // Posting runs expiredAction later on the view's message queue instead of inside
        // startTimer or the tick callback.
        view.post {
            invokeExpiredAction()
        }
    }

    private fun invokeExpiredAction() {
        expiredAction?.invoke()
    }

    /**
     * Returns text, color and milliseconds until the next unit boundary, or null once one minute
     * or less remains, which startTimer treats as expiry. Example: 2 days 3 h 20 min left gives
     * day=2 and hour=3, the text "2<day> 3<hour>" in blue-gray, and a 20 min wait.
     */
    private fun buildTimerLabel(endTime: Long, context: Context): Triple<String, Int, Int>? {
        val currentTime = System.currentTimeMillis()
        val diff = endTime - currentTime
        return when {
            // 900000 * 100 is 90,000,000 ms, which is 25 hours and still fits in an Int.
            diff > 900000 * 100 -> {
                // 하루 1시간 초과
                val day = diff / (24 * 60 * 60 * 1000)
                val restOfDay = diff % (24 * 60 * 60 * 1000)
                val hour = restOfDay / (60 * 60 * 1000)

                Triple<String, Int, Int>(
                    day.toString() + context.getString(R.string.cart_coupon_day) + " " + hour + context.getString(R.string.cart_coupon_hour)
                    ,ResourcesCompat.getColor(context.resources, R.color.rds_bluegray_900, null)
                    ,(restOfDay % (60 * 60 * 1000)).toInt()
                )
            }
            // Between 24 and 25 hours only whole days are shown, yet the next check is still
            // scheduled at the next hour boundary.
            diff > 24 * 60 * 60 * 1000 -> {
                // 하루 이상
                val day = diff / (24 * 60 * 60 * 1000)
                val restOfDay = diff % (24 * 60 * 60 * 1000)
                Triple<String, Int, Int>(
                    day.toString() + context.getString(R.string.cart_coupon_day)
                    ,ResourcesCompat.getColor(context.resources, R.color.rds_bluegray_900, null)
                    ,(restOfDay % (60 * 60 * 1000)).toInt()
                )
            }
            // Under a day the color switches to red. Example: 90 minutes left gives "1<hour>" and
            // a 30 min wait.
            diff > 60 * 60 * 1000 -> {
                // 1시간 이상 하루 이하
                val hour = diff / (60 * 60 * 1000)
                val restOfHour = diff % (60 * 60 * 1000)
                Triple<String, Int, Int>(
                    hour.toString() + context.getString(R.string.cart_coupon_hour)
                    ,ResourcesCompat.getColor(context.resources, R.color.rds_red_700, null)
                    ,(restOfHour % (60 * 60 * 1000)).toInt()
                )
            }
            // Shows whole minutes, and the wait is what remains of the current minute, e.g. 5 min
            // 12 s gives "5<minute>" and 12,000 ms.
            diff > 60 * 1000 -> {
                // 1분 이상 1시간 이하
                val minute = diff / (60 * 1000)
                val restOfMinute = diff % (60 * 1000)

                Triple<String, Int, Int>(
                    minute.toString() + context.getString(R.string.cart_coupon_minute)
                    ,ResourcesCompat.getColor(context.resources, R.color.rds_red_700, null)
                    ,(restOfMinute % (60 * 1000)).toInt()
                )
            }
            else -> null
        }
    }


    private fun applyTimerLabel(endTime: Long, context: Context): Int? {
        return buildTimerLabel(endTime, context)?.let { (text, color, remaining) ->
            onTime(text, color)
            remaining
        }
    }

    /**
     * interval is the delay before the first tick; with the default 0 the label is recomputed
     * right after the immediate render below.
     */
    fun View.startTimer(endTime: Long, interval: Int = 0) {
        disposable?.dispose()
        // Already past endTime, so expiry is reported without rendering or scheduling.
        if (System.currentTimeMillis() >= endTime) {
            postExpiredCallback(this)
            return
        }

        applyTimerLabel(endTime, context)


        disposable = Single.timer(interval.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                val remainingTime = applyTimerLabel(endTime, context)

                if (remainingTime != null) {
                    // Recursing replaces disposable with the next single, so only the latest tick
                    // stays active.
                    startTimer(endTime, remainingTime)
                } else {
                    // Reached when one minute or less remains, so expiredAction fires before
                    // endTime itself.
                    postExpiredCallback(this)
                    disposable?.dispose()
                }
            }
    }
}
