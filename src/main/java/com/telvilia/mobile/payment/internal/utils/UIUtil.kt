/*
 * Converts dp to pixels and wires click handlers through RxBinding, where setClickListener and
 * setThrottledClickListener both end in subscribeClicks with a throttle window, 500 ms by default.
 */
package com.telvilia.mobile.payment.internal.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

internal object UIUtil {

    fun dpToPx(context: Context?, dp: Int): Int {
        return try {
            // The result truncates toward zero, e.g. 3 dp at density 1.5 gives 4; if the
            // conversion throws, dp is returned unchanged.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp * 1f, context?.resources?.displayMetrics).toInt()
        } catch (e: Exception) {
            dp
        }
    }

    fun subscribeClicks(view: View, intervalMillis: Long, clickListener: Consumer<Unit>) {
        // throttleFirst passes the first click and drops any others within the window.
        view.clicks().throttleFirst(intervalMillis, TimeUnit.MILLISECONDS).subscribe(clickListener)
    }

    fun setThrottledClickListener(view: View, intervalMillis: Long, clickListener: () -> Unit) {
        subscribeClicks(view, intervalMillis) { clickListener() }
    }

    fun setClickListener(view: View, clickListener: () -> Unit) {
        setThrottledClickListener(view, 500, clickListener)
    }
}
