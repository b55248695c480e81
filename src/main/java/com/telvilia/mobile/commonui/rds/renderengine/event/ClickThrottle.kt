/*
 * Drops repeat clicks on a view that arrive within a window whose length depends on the
 * PREVENT_LEGO_WRONG_DOUBLE_CLICK test group. The last accepted click time is kept in a keyed view
 * tag, so each view throttles on its own. The listener wrapper runs its callback only for clicks
 * that pass.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.view.View
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isFirstTestGroup
import com.telvilia.mobile.common.multisourcemap.abtestmap.isSecondTestGroup
import com.telvilia.mobile.common.multisourcemap.abtestmap.isThirdTestGroup
import com.telvilia.mobile.common.multisourcemap.abtestmap.isFourthTestGroup
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.R

/**
 * 중복 클릭을 방지하는 throttle 헬퍼입니다.
 */
fun View.shouldThrottleClick(): Boolean {
    // Outside the four groups no click is throttled, and the stored time stays untouched.
    val clickThrottleInterval = when {
        isFirstTestGroup(CommonABTestMap.PREVENT_LEGO_WRONG_DOUBLE_CLICK) -> 100
        isSecondTestGroup(CommonABTestMap.PREVENT_LEGO_WRONG_DOUBLE_CLICK) -> 150
        isThirdTestGroup(CommonABTestMap.PREVENT_LEGO_WRONG_DOUBLE_CLICK) -> 200
        isFourthTestGroup(CommonABTestMap.PREVENT_LEGO_WRONG_DOUBLE_CLICK) -> 250
        else -> return false
    }
    val now = SystemClockProvider.now()
    val lastClickAt = lastClickTime
    val shouldThrottle = now - lastClickAt < clickThrottleInterval
    if (!shouldThrottle) {
        // Only accepted clicks move the baseline. With interval 150 and a last accepted click at
        // 1000, a click at 1100 is dropped and one at 1150 passes.
        lastClickTime = now
    }
    return shouldThrottle
}

// 마지막 클릭 시각을 뷰 태그에 저장한다.
private var View.lastClickTime: Long
    get() = getTag(R.id.click_throttle_last_click_time) as? Long ?: 0L
    set(value) {
        setTag(R.id.click_throttle_last_click_time, value)
    }

fun throttledViewOnClickListener(callback: (View) -> Unit): View.OnClickListener =
    View.OnClickListener { view ->
        if (!view.shouldThrottleClick()) {
            callback(view)
        }
    }
