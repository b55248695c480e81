@file:JvmName("TooltipAnimationsKt")

package com.telvilia.mobile.commonui.widget.tooltip

import android.view.View

/**
 * 기본 애니메이션 지속 시간 상수
 */
const val SHOW_DURATION = 300L
/**
 * This is the default dismiss length for the View extension below.
 */
const val DISMISS_DURATION = 300L

/**
 * View를 show한 뒤 자동 dismiss 처리
 *
 * @param type 애니메이션 타입
 * @param showDuration 애니메이션 실행 시간 (ms), null이면 타입별 기본값 사용
 * @param autoDismissDelay 자동 dismiss 대기 시간 (ms)
 * @param dismissDuration 애니메이션 실행 시간 (ms)
 * @param onShown show 완료 후 호출될 콜백
 * @param onDismissed dismiss 완료 후 호출될 콜백
 *
 * 사용 예:
 * ```
 *
 * button.showAndAutoDismiss()
 * ```
 */
fun View.showAndAutoDismiss(
    type: TooltipAnimations.AnimationType = TooltipAnimations.AnimationType.DEFAULT,
    showDuration: Long? = null,
    autoDismissDelay: Long = 5000L,
    dismissDuration: Long = DISMISS_DURATION,
    onShown: (() -> Unit)? = null,
    onDismissed: (() -> Unit)? = null
) {
    // With all defaults this is a DEFAULT 300 ms show, a 5000 ms wait and a 300 ms dismiss.
    TooltipAnimations.showAndAutoDismiss(
        this,
        type,
        showDuration,
        autoDismissDelay,
        dismissDuration,
        onShown,
        onDismissed
    )
}
