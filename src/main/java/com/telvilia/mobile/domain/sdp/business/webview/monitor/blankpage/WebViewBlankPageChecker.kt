/*
 * Judges whether a view shows a mostly blank page by taking a screenshot, shrinking it and
 * measuring the share of pixels equal to blankPixelColor. start cancels any earlier subscription,
 * skips the check when memory is low, then subscribes to checkAfterDelay, passes each result to
 * the callback on the main thread and logs errors through crashlyticsWrapper. The subscription is
 * kept in disposable so that cancelCheck or a later start can drop it, and AutoDispose ties it to
 * the view's scope.
 */
package com.telvilia.mobile.domain.sdp.business.webview.monitor.blankpage

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.RemoteException
import android.view.View
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WebViewBlankPageChecker constructor(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val screenshotCapture: ViewScreenshotCapture = DefaultViewScreenshotCapture(),
    private val blankPixelRateCalculator: BitmapBlankPixelRateCalculator = DefaultBitmapBlankPixelRateCalculator(),
    private val blankPixelColor: Int = Color.WHITE,
    private val blankRateThreshold: Float = .95f,
    private val scaleFactor: Float = .1f,
    private val onBeforeCapture: ((View) -> Unit)? = null,
    private val onAfterCapture: ((View) -> Unit)? = null
) {
    companion object {
        private const val TAG = "WebViewMonitor"
    }

    /**
     * isBlankPage is false with a null rate when no screenshot or no rate could be obtained.
     */
    data class BlankPageResult(val isBlankPage: Boolean, val blankPixelRate: Float? = null)

    // Downscales the screenshot to reduce the pixel count; factors outside (0, 1) keep the original bitmap.
    private fun scaleBitmap(bitmap: Bitmap, factor: Float): Bitmap {
        /**
         * With the default factor 0.1, a 1080x1920 screenshot becomes 108x192, so about a
         * hundredth as many pixels are counted.
         */
        if (factor <= 0 || factor >= 1 || bitmap.width == 0 || bitmap.height == 0) {
            return bitmap
        } else {
            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * factor).toInt(),
                (bitmap.height * factor).toInt(),
                false
            )
        }
    }

    private fun calculateBlankPixelRate(bitmap: Bitmap): Float? {
        return blankPixelRateCalculator.getBlankPixelRate(bitmap, blankPixelColor)
    }

    // Runs the blank page check once the given delay has elapsed.
    fun checkAfterDelay(view: View, delayMs: Long): Observable<BlankPageResult> {
        // Each item that Observable.Y0 emits becomes one synchronous checkBlankPage call on the
        // thread that delivers it.
        return Observable.Y0(delayMs, TimeUnit.MILLISECONDS).map {
            checkBlankPage(view)
        }
    }

    private var disposable: Disposable? = null
    fun cancelCheck() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposable = null
        }
    }

    fun checkBlankPage(view: View): BlankPageResult {
        val originBitmap = screenshotCapture.takeScreenshot(view, onBeforeCapture, onAfterCapture)
            ?: return BlankPageResult(false)
        val bitmap = scaleBitmap(originBitmap, scaleFactor)
        // Only a separate original is recycled here, because when scaling returns the same bitmap
        // it is still needed for measuring.
        if (bitmap !== originBitmap) {
            originBitmap.recycle()
        }
        val rate = calculateBlankPixelRate(bitmap)
        bitmap.recycle()
        return if (rate == null) {
            BlankPageResult(false)
        } else {
            // The comparison is strict: with the default threshold of 0.95, a rate of exactly 0.95
            // counts as not blank and 0.96 counts as blank.
            BlankPageResult(rate > blankRateThreshold, rate)
        }
    }

    fun isLowMemory(context: Context): Boolean {
        try {
            // A missing or non-ActivityManager service is treated like a RemoteException and
            // reported as low memory, so start skips detection.
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.lowMemory
        } catch (e: RemoteException) {
            return true
        }
    }

    fun start(view: View, delayMs: Long, onResult: ((BlankPageResult) -> Unit)?) {
        // Dropping the previous subscription first keeps at most one pending check per checker.
        cancelCheck()
        if (isLowMemory(view.context)) {
            L.f(TAG, "ignore webview blank page detection due to low memory")
            return
        }
        this.disposable = checkAfterDelay(view, delayMs)
            .Q0(Schedulers.a())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
            .subscribe({
                onResult?.invoke(it)
            }, {
                crashlyticsWrapper.logException(it)
            })
    }
}
