/*
 * Keeps counters in shared preferences: one under each caller-supplied key and one fixed counter
 * for finished circular button animations. Each increment adds one to the value returned by the
 * matching getter and stores the result under the same key.
 */
package com.telvilia.mobile.commonui.share

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

/**
 * 버튼 애니메이션 관련 SharedPreferences 유틸
 */
object ButtonAnimationSharedPref : BaseSharedPref() {
    @JvmStatic
    fun incrementCount(key: String) {
        val count = getCount(key) + 1
        sharedPref.n(key, count)
    }

    @JvmStatic
    fun incrementAnimationFinishedCount() {
        val count = getAnimationFinishedCount() + 1
        sharedPref.n("CIRCULAR_BUTTON_ANIMATION_FINISHED_COUNT", count)
    }

    @JvmStatic
    fun getCount(key: String): Int {
        return sharedPref.f(key, 0)
    }

    @JvmStatic
    fun getAnimationFinishedCount(): Int {
        return sharedPref.f("CIRCULAR_BUTTON_ANIMATION_FINISHED_COUNT", 0)
    }
}
