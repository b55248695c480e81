/*
 * WebView subclass in which destroy() raises a flag that five overridden focus and touch queries,
 * plus requestRectangleOnScreen, check before calling super. Each override has the same two steps.
 * First it returns early once destroyed. Then it wraps the super call in a try that sends any
 * RuntimeException to Logger under category OTHER and returns a fixed result instead of
 * rethrowing.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.webkit.WebView
import com.telvilia.mobile.platform.coupanglogin.TrackingLog

/**
 * destroy() 이후의 호출을 안전하게 처리하는 WebView.
 *
 * destroy() 호출 여부를 추적하여, destroy 이후에는 아래 메서드들의 super 호출을 건너뛰고 false를 반환한다:
 *   - requestFocus()
 *   - requestRectangleOnScreen()
 *   - hasFocus()
 *   - isInTouchMode()
 *   - onCheckIsTextEditor()
 *   - hasWindowFocus()
 *
 * super 호출 중 발생한 RuntimeException은 로깅한 뒤 기본값을 반환한다.
 */
internal class SafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Volatile makes a flag written by destroy() on one thread visible to checks made on another
     * thread without locking.
     */
    @Volatile
    private var destroyed = false

    override fun destroy() {
        // The flag is set before super.destroy(), so a call that reaches these overrides while
        // teardown is still running already returns early.
        destroyed = true
        super.destroy()
    }

    override fun requestRectangleOnScreen(rectangle: Rect?, immediate: Boolean): Boolean {
        if (destroyed) return false
        return try {
            super.requestRectangleOnScreen(rectangle, immediate)
        } catch (e: RuntimeException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            false
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (destroyed) return false
        return try {
            super.requestFocus(direction, previouslyFocusedRect)
        } catch (e: RuntimeException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            false
        }
    }

    override fun hasFocus(): Boolean {
        if (destroyed) return false
        return try {
            super.hasFocus()
        } catch (e: RuntimeException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            false
        }
    }

    override fun hasWindowFocus(): Boolean {
        if (destroyed) return false
        return try {
            super.hasWindowFocus()
        } catch (e: RuntimeException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            false
        }
    }

    override fun isInTouchMode(): Boolean {
        if (destroyed) return false
        return try {
            super.isInTouchMode()
        } catch (e: RuntimeException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            false
        }
    }

    override fun onCheckIsTextEditor(): Boolean {
        if (destroyed) return false
        return try {
            super.onCheckIsTextEditor()
        } catch (e: RuntimeException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            // Unlike the other overrides, a caught exception here yields true; only the destroyed
            // path returns false.
            true
        }
    }
}
