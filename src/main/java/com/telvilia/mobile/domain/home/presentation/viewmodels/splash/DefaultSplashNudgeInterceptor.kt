/*
 * Holds back a splash nudge that moves to a scheme until the page's images have loaded, then opens
 * it through moveToScheme. intercept claims only qualifying schemes and parks them in
 * pendingScheme, and onTtiSubmit supplies the TTI logger. Whichever of the two calls completes the
 * pair starts an RxJava poll over the logger's image metrics. The poll opens the scheme once no
 * image lacks a range, or when it times out, and logs the outcome. cleanup stops the poll and
 * drops both pieces of state.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.splash

import android.net.Uri
import android.os.SystemClock

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.domain.home.monitoring.schema.MlpSplashNudge
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

internal class DefaultSplashNudgeInterceptor(
    private val moveToScheme: (scheme: String) -> Unit
) : SplashNudgeInterceptor {

    companion object {
        /**
         * Default poll budget, used when the scheme has no readable delayMS parameter.
         */
        const val MAXIMUM_TTI_CHECK_TIME_MS = 2000L // 2sec
        const val TTI_CHECK_PERIOD = 500L // 0.5sec
        const val KEY_OPTIMIZE_GW_TTI = "optimizeGwTti" // url param key
        const val VALUE_Y = "Y"
        const val TAG = "DefaultSplashNudgeInterceptor"
    }

    /**
     * Only one poll runs at a time: any check that finds a pending scheme disposes this before
     * possibly starting another.
     */
    private var ttiPollSubscription: Disposable? = null
    private var ttiLogger: TtiLogger? = null
    private var pendingScheme: String? = null

    override fun cleanup() {
        ttiPollSubscription.disposeSafely()
        pendingScheme = null
        ttiLogger = null
    }

    /**
     * Returns true only after taking ownership of the scheme; every false return leaves
     * pendingScheme unchanged.
     */
    override fun intercept(response: SplashNudgeResponse): Boolean {
        if (response !is SplashNudgeResponse.MoveToScheme) return false

        // Feature Control
        if (!FeatureControl.isFeatureEnabled("MLP-2410-n")) return false

        val uri = Uri.parse(response.scheme)
        val hasParam = (uri.host == "mlpPopup" || uri.host == "mlpRoute")
                && uri.getQueryParameter(KEY_OPTIMIZE_GW_TTI) == VALUE_Y
        if (!hasParam) return false

        // Navigation can still wait here until onTtiSubmit delivers a logger.
        pendingScheme = uri.toString()
        checkTtiWaitingScheme()
        return true
    }

    override fun onTtiSubmit(ttiLogger: TtiLogger) {
        L.debug(TAG, "onTtiSubmit")
        this.ttiLogger = ttiLogger
        checkTtiWaitingScheme()
    }

    private fun checkTtiWaitingScheme() {
        L.debug(TAG, "checkWaitingSchemeForTTI")

        // A missing scheme, logger or metrics list makes the check wait for the other call. The
        // metrics list is copied, so the poll reads a fixed set of entries.
        val waitingScheme = pendingScheme ?: return
        ttiPollSubscription.disposeSafely()

        val ttiLogger = ttiLogger ?: return
        val imageMetrics = ttiLogger.imageMetrics?.toMutableList() ?: return

        // A missing or non-numeric delayMS becomes null and falls back to the default. Integer
        // division sets the last index: 2000 / 500 = 4, delayMS=1200 gives 2, and delayMS=0 gives
        // 0, so the first tick already times out.
        val maximumCheckTimeMS = runCatching {
            Uri.parse(waitingScheme).getQueryParameter("delayMS")?.toLong()
        }.getOrNull()
        val maximumCheckCount = (maximumCheckTimeMS ?: MAXIMUM_TTI_CHECK_TIME_MS) / TTI_CHECK_PERIOD
        val startTime = SystemClock.elapsedRealtime()

        // Emits indices 0 through maximumCheckCount, the first at once, so the default makes five
        // checks over about 2 seconds.
        ttiPollSubscription = Observable.intervalRange(
            0L, maximumCheckCount + 1L, 0L, TTI_CHECK_PERIOD, TimeUnit.MILLISECONDS // TTI_CHECK_PERIOD 마다 거는데, maximumCheckTimeMS 지나면 해제
        ).subscribe { index ->
            val loading = imageMetrics.indexOfFirst { it.range == null }
            L.debug(TAG, "check image profile in period $index, loading image $loading")

            // An empty metrics list also counts as loaded, so the scheme opens on the first tick.
            if (loading < 0) {
                L.debug(TAG, "move to $waitingScheme after tti")
                logSplashNudge(waitingScheme, true, SystemClock.elapsedRealtime() - startTime, index, maximumCheckTimeMS)
                pendingScheme = null
                moveToScheme(waitingScheme)
                ttiPollSubscription.disposeSafely()
            } else if (index >= maximumCheckCount) {
                L.debug(TAG, "check timeout")
                logSplashNudge(waitingScheme, false, SystemClock.elapsedRealtime() - startTime, index, maximumCheckTimeMS)
                pendingScheme = null
                moveToScheme(waitingScheme) // timeout 처리
                ttiPollSubscription.disposeSafely()
            }
        }
    }

    /**
     * Null and already-disposed subscriptions are ignored, so repeated checks and cleanup can call
     * this freely.
     */
    private fun Disposable?.disposeSafely() {
        if (this == null) return
        if (isDisposed) return
        dispose()
    }

    /**
     * maximumCheckTimeMS is the raw delayMS value, null when it is absent or unparsable.
     */
    private fun logSplashNudge(
        waitingPath: String, isSuccess: Boolean, delayTime: Long, checkIndex: Long, maximumCheckTimeMS: Long?
    ) {
        val builder = MlpSplashNudge.Builder()
            .setPageName("mlp")
            .setScheme(waitingPath)
            .setIsSuccess(isSuccess)
            .setDelayTime(delayTime)
            .setCheckIndex(checkIndex.toString())
            .setDelayTimeByConfig(maximumCheckTimeMS)
        val event = FluentLogger.createEventBuilder()
        event.addSchema(builder.build()).send()
    }
}
