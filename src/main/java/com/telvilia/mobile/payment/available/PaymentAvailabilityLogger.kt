/*
 * Reports payment-page unavailability events, such as a WebView render process dying, to the
 * payment singleton's log interactor. logRenderProcessGone works out crash details and passes them
 * through logCspUnavailableEvent, which builds and sends the event. isIgnorableErrorCode is a
 * standalone check.
 */
package com.telvilia.mobile.payment.available

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.schema.CspUnavailableEvent

internal object PaymentAvailabilityLogger {

    // WebViewClient.ERROR_* codes
    @JvmStatic
    fun isIgnorableErrorCode(errorCode: Int): Boolean {
        // Returns true only for the seven listed negative codes; any other value, including 0 and
        // positive numbers, gives false.
        return when (errorCode) {
            -2, -3, -4, -6, -8, -11, -15 ->
                true
            else -> false
        }
    }

    /**
     * Every event gets the fixed category "payment". Each entry of extra is added to the builder
     * before build(), and the built event is logged at once.
     */
    @JvmStatic
    fun logCspUnavailableEvent(
        eventType: CspUnavailableEvent.EventType,
        eventName: String,
        errorName: String,
        errorDescription: String? = null,
        source: CspUnavailableEvent.Source = CspUnavailableEvent.Source.SERVER,
        errorType: String? = null,
        extra: MutableMap<String, Any> = mutableMapOf(),
        pageName: String = "NewWebViewActivity"
    ) {
        CspUnavailableEvent.Builder(
            pageName,
            eventName,
            "payment",
            errorDescription,
            errorName,
            eventType,
            source,
            errorType
        )
            .apply {
                extra.forEach { addExtra(it.key, it.value) }
            }.build().also {
                CoupangPayment.getInstance().logInteractor.log(it)
            }
    }

    @JvmStatic
    fun logRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?, pageName: String) {
        // Nothing is logged unless the A/B test turns on WebView crash logging.
        if (CoupangPayment.getInstance().abTest.isWebViewCrashLogEnabled().not()) return

        // OOM vs Crash 구분 코드
        val crashType = when {
            // RenderProcessGoneDetail methods need API 26, so below that, or with a null detail,
            // crashType and priority stay null. didCrash() false means the renderer was killed
            // rather than crashing, which is reported as OOM_KILL.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null -> {
                if (detail.didCrash()) {
                    "CRASH"
                } else {
                    "OOM_KILL"
                }
            }
            else -> {
                null
            }
        }

        val priorty = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null -> {
                detail.rendererPriorityAtExit()
            }
            else -> {
                null
            }
        }

        val url = view?.url

        // On an older device with a null view, the description reads "crashType: null, priority:
        // null, url: null".
        logCspUnavailableEvent(
            eventType = CspUnavailableEvent.EventType.RENDER,
            eventName = "webview",
            errorName = "WebContentProcessTerminate",
            errorDescription = "crashType: $crashType, priority: $priorty, url: $url",
            errorType = "webviewError",
            pageName = pageName
        )
    }
}
