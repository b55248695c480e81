/*
 * Buffers log entries pushed from page JavaScript and sends them when the owner's lifecycle
 * reaches ON_STOP. leavePageLogUpdateEvent merges every key of a JSON object into pendingLogs, so
 * a later value for the same key replaces the earlier one. On stop, each value is turned into a
 * string and parsed into a WebviewSchemeModel. It is logged only when its id and version are
 * non-empty, and then the buffer is emptied. With a null owner no observer is added, so entries
 * are never sent.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.logger.WebviewSchemeModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONException
import org.json.JSONObject

class WebAppLoggingInterface(owner: LifecycleOwner?) {

    private val pendingLogs = mutableMapOf<String, Any>()

    init {
        owner?.lifecycle?.addObserver(WebAppLoggingObserver())
    }

    @JavascriptInterface
    @Suppress("UNUSED")
    fun leavePageLogUpdateEvent(logData: String?) {
        try {
            logData?.let {
                val jsonObject = JSONObject(it)
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    pendingLogs[key] = jsonObject[key]
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is reported to Crashlytics. runCatching keeps a failure of the
            // reporting call itself from escaping into the JavaScript bridge.
            runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
        }
    }

    private fun logPendingEvents() {
        for (log in pendingLogs.values) {
            logWebviewScheme(log.toString())
        }
        // The map is cleared after the loop, so each buffered entry is sent at most once, on the
        // first stop after it arrived.
        pendingLogs.clear()
    }

    private fun logWebviewScheme(scheme: String) {
        val model = WebviewSchemeModel(scheme)

        if (model.id.isNotEmpty() && model.version.isNotEmpty()) {
            WebViewInit.logInteractor.log(model)
        }
    }

    inner class WebAppLoggingObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            logPendingEvents()
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppLogging"
    }
}
