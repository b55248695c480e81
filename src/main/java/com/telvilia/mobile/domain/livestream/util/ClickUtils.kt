/*
 * Suppresses repeated clicks by remembering the last accepted click time for each view hash code.
 * setClickListener wraps a listener so that each click passes this check before it reaches the
 * real listener.
 */
package com.telvilia.mobile.domain.livestream.util

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.internal.LimitLruMap

/**
 * 짧은 시간의 중복 클릭 방지 유틸
 */
object ClickUtils {

    /**
     * view hashCode 별 마지막 클릭 시간
     */
    private val lastClickTimes: MutableMap<Int, Long> = LimitLruMap(3)

    fun isRapidClick(target: View): Boolean = isRapidClickWithin(target, 550L)

    fun isRapidClickWithin(target: View, duration: Long): Boolean {
        val hashCode = target.hashCode()
        val now = System.currentTimeMillis()
        val lastTime = lastClickTimes[hashCode] ?: 0L
        (now - lastTime < duration).not() && run {
            lastClickTimes[hashCode] = now
            return false
        }
        return true
    }

    fun setClickListener(view: View?, l: View.OnClickListener, addRipple: Boolean = false) {
        view?.let {
            // A listener that is already wrapped is not wrapped again.
            ClickHookDispatcher.setOnClickListener(it, l as? WrapClickListener ?: WrapClickListener(l))
            if (addRipple) {
                applyRippleForeground(it)
            }
        }
    }

    private class WrapClickListener(
        private val listener: View.OnClickListener
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            if (isRapidClick(v)) {
                return
            }
            listener.onClick(v)
        }
    }
}
