/*
 * Captures the visible part of a view as an ARGB_8888 bitmap, returning null whenever the view,
 * its window or its activity cannot be drawn. Below API 26 it draws the view onto a canvas; on
 * newer versions it copies the window's pixels with PixelCopy and suspends until the copy callback
 * runs on `handler`.
 */
package com.telvilia.mobile.common.blankdetection

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.view.PixelCopy
import android.view.View
import android.view.Window
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Suppress("DEPRECATION")
internal suspend fun ViewBlankDetectionChecker.viewToBitmap(
    view: View,
    _window: Window?
): Bitmap? {
    // View가 여전히 Window에 붙어있는지 확인
    if (!view.isAttachedToWindow) return null

    val rect = Rect()
    // A false result or an empty rect means no part of the view is visible.
    if (!view.getGlobalVisibleRect(rect) || rect.isEmpty) return null

    val width = rect.width()
    val height = rect.height()
    // 구버전(API 26 미만) 처리
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The negative scroll offsets make the view's scrolled position land at the canvas
            // origin.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            bitmap
        } catch (e: Exception) {
            L.b("ViewBlankDetectionChecker", "convert bitmap error")
            AmpReporter.reportError(e.message, e)
            null
        }
    }

    // API 26+ 처리: Window 확보
    val window = _window ?: view.findWindow() ?: return null

    // Window의 DecorView가 여전히 유효한지 확인
    val decorView = window.decorView
    if (!decorView.isAttachedToWindow) {
        return null
    }

    // DecorView의 크기가 유효한지 확인
    if (decorView.width <= 0 || decorView.height <= 0) return null

    // Activity가 종료 중인지 확인
    val activity = view.context as? Activity
    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
        return null
    }

    val location = IntArray(2)
    decorView.getLocationOnScreen(location)

    val relativeRect = Rect(rect)
    // Offsetting by the decor view's screen position makes the rect relative to that view, e.g.
    // (100,300)-(500,800) with the decor view at (0,50) becomes (100,250)-(500,750).
    relativeRect.offset(-location[0], -location[1])

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // Every path resumes exactly once, and the caller receives the bitmap only on SUCCESS; every
    // other path recycles it first.
    return suspendCancellableCoroutine { continuation ->
        try {
            // 한 번 더 확인 (request 호출 직전)
            if (decorView.isAttachedToWindow && decorView.width > 0 && decorView.height > 0) {
                // The decor view's state is checked again right before the request because it may
                // have changed since the earlier checks.
                PixelCopy.request(window, relativeRect, bitmap, { result ->
                    if (result == PixelCopy.SUCCESS) {
                        continuation.resume(bitmap)
                    } else {
                        bitmap.recycle()
                        continuation.resume(null)
                    }
                }, handler)
            } else {
                // request 호출 직전 상태 변경
                bitmap.recycle()
                continuation.resume(null)
            }
        } catch (e: Exception) {
            // IllegalArgumentException 등 처리
            bitmap.recycle()
            continuation.resume(null)
        }
    }
}
