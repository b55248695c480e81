package com.telvilia.mobile.commonui.widget.tooltip

import android.animation.ObjectAnimator
import android.view.View

/**
 * Seven samples per trip: out to the full distance and back. The run repeats twice and ends at 0,
 * so the view returns to rest.
 */
private val bounceTable = floatArrayOf(
    0.0f, 0.3333f, 0.6666f, 1.0f, 0.6666f, 0.3333f, 0.0f, // 한번 이동 후 원위치
    0.0f, 0.3333f, 0.6666f, 1.0f, 0.6666f, 0.3333f, 0.0f // 동일한 거리만큼 한번 더 이동 후 원위치
)

fun ObjectAnimator.cancelAndRemoveListeners() {
    // Listeners go first because cancel() still dispatches onAnimationEnd, which would restart the
    // bounce loop.
    removeAllListeners()
    cancel()
}

// 딜레이 시간 3.3s 적용
fun createTwiceBounceAnimator(view: View, distance: Float, startDelay: Long = 3300, duration: Long = 700): ObjectAnimator {
    // With a single value the animator starts from the current translationY. Table 0 maps to that
    // start and 1 to distance.
    return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance).apply {
        this.startDelay = startDelay
        this.duration = duration
        interpolator = ToolTipTwiceBounceInterpolator(bounceTable)
    }
}
