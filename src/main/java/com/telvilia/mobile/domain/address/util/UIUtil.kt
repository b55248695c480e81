/*
 * Small view helpers: dp-to-pixel conversion, setting text or hiding an empty TextView, and click
 * listeners limited by a time window. setSafeClickListener fixes the window at 500 ms and passes
 * through setDebouncedClick, which adapts a plain lambda for setDebouncedClickListener.
 */
package com.telvilia.mobile.domain.address.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.foundation.util.StringUtil
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

object UIUtil  {
    fun dpToPx(context: Context?, dp: Int): Int {
        val dpFloat = dp.toFloat()
        // With a null context the metrics are null and the conversion throws, so the dp value is
        // returned unconverted: 16 stays 16.
        return try {
            val metrics = context?.resources?.displayMetrics
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpFloat, metrics)
            // The result is truncated, not rounded: 10 dp at density 2.625 gives 26.25, which
            // becomes 26.
            px.toInt()
        } catch (t: Exception) {
            dpFloat.toInt()
        }
    }

    fun setTextOrHide(view: TextView?, text: CharSequence?) {
        if (view == null) {
            return
        }
        if (StringUtil.isNotEmpty(text)) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            // The old text is not cleared, so it reappears if the view is made visible elsewhere.
            view.visibility = View.GONE
        }
    }

    fun setDebouncedClickListener(
        view: View,
        millis: Long,
        clickListener: Consumer<Unit>
    ) {
        // The subscription returned here is discarded, and nothing in this object disposes it.
        RxView.a(view)
            .U0(millis, TimeUnit.MILLISECONDS)
            .subscribe(clickListener)
    }

    fun setDebouncedClick(
        view: View,
        millis: Long,
        clickListener: () -> Unit
    ) {
        setDebouncedClickListener(
            view,
            millis
        ) {
            clickListener.invoke()
        }
    }

    fun setSafeClickListener(view: View, clickListener: () -> Unit) {
        setDebouncedClick(
            view,
            500L,
            clickListener
        )
    }
}
