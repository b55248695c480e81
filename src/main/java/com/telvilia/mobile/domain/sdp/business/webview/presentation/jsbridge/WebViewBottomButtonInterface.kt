/*
 * Connects a web page's JavaScript calls to native UI actions and event logging. Each UI call
 * arrives as a JSON string on the JavaScript bridge thread. It is parsed with a Gson that is
 * fetched lazily, then passed to the Callback through webView.post. Log payloads are not sent at
 * once: they are stored in an insertion-ordered map under the page's JSON keys. They are sent only
 * when the lifecycle owner reaches ON_STOP, after which the map is emptied.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class WebViewBottomButtonInterface(
    owner: LifecycleOwner?,
    commonGsonProvider: CommonGsonProvider,
    private val callback: Callback?,
    private val webView: WebView,
) {
    interface Callback {
        fun changeSelectedOption(selectedOptionParams: SelectedOptionParams)

        fun openAllOptionBottomSheet(openAllOptionBottomSheetParams: OpenAllOptionBottomSheetParams)

        fun showFeedbackCollectionBottomSheet(feedbackBottomSheetVO: FeedbackBottomSheetVO, snackbarVO: SnackbarVO)

        fun showReviewSurveyPopup()

        fun showSnackBar(snackbarVO: SnackbarVO)
    }

    // Log events collected from the page, sent when the lifecycle owner stops
    private val logEvents = LinkedHashMap<String, Any>()
    /**
     * Lazy, so the provider's defaultGson is read only on the first parse and never during
     * construction.
     */
    private val gsonLazy: Lazy<Gson> = lazy { createGson(commonGsonProvider) }


    init {
        // With a null owner no observer is registered, so nothing here triggers flushLogEvents and
        // stored log events are never sent.
        owner?.lifecycle?.addObserver(WebAppLoggingObserver())
    }

    inner class WebAppLoggingObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            handleOnStop()
        }
    }

    private val gson: Gson
        get() = gsonLazy.value

    private fun createGson(commonGsonProvider: CommonGsonProvider): Gson {
        return commonGsonProvider.defaultGson
    }

    private fun handleOnStop() {
        flushLogEvents()
    }

    private fun flushLogEvents() {
        // Each stored value is sent separately using its string form; a nested JSONObject value
        // yields its JSON text.
        for (event in logEvents.values) {
            logEvent(event.toString())
        }
        // Clearing after sending stops the next ON_STOP from sending the same events again.
        logEvents.clear()
    }

    private fun logEvent(logs: String) {
        val eventModel = EventModel(logs)

        // EventModel is built from the raw string, and events without an id or version are dropped
        // without any report.
        if (eventModel.id.isNotEmpty() && eventModel.version.isNotEmpty()) {
            FluentLogger.createEventBuilder()
                .addModel(eventModel)
                .send()
        }
    }

    @JavascriptInterface
    fun showSnackBar(payload: String?) {
        // runCatching discards any exception thrown while parsing, so malformed JSON leads to no
        // callback and no error report.
        runCatching {
            val snackbarVO = gson.fromJson(payload, SnackbarVO::class.java)
            webView.post(Runnable {
                callback?.showSnackBar(snackbarVO!!)
            })
        }
    }

    @JavascriptInterface
    fun showFeedbackCollectionBottomSheet(
        feedbackBottomSheetVOPayload: String?,
        snackbarVOPayload: String?
    ) {
        runCatching {
            // Both payloads are required; if either is null, nothing is parsed or shown.
            if (feedbackBottomSheetVOPayload != null && snackbarVOPayload != null) {
                val feedbackBottomSheetVO =
                    gson.fromJson(feedbackBottomSheetVOPayload, FeedbackBottomSheetVO::class.java)

                val snackbarVO = gson.fromJson(
                    snackbarVOPayload,
                    SnackbarVO::class.java
                )

                // Posting moves the callback from the JavaScript bridge thread onto the WebView's
                // thread, where UI work can run.
                webView.post(Runnable {
                    callback?.showFeedbackCollectionBottomSheet(
                        feedbackBottomSheetVO!!,
                        snackbarVO!!
                    )
                })
            }
        }
    }

    @JavascriptInterface
    fun openAllOptionBottomSheet(payload: String?) {
        runCatching {
            val openAllOptionBottomSheetParams = gson.fromJson(payload,
                OpenAllOptionBottomSheetParams::class.java)

            webView.post(Runnable {
                callback?.openAllOptionBottomSheet(
                    openAllOptionBottomSheetParams!!,
                )
            })
        }
    }

    @JavascriptInterface
    fun showReviewSurveyPopup() {
        // Takes no payload, so there is nothing to parse and no runCatching around the post.
        webView.post(Runnable { callback?.showReviewSurveyPopup() })
    }

    @JavascriptInterface
    fun leavePageLogUpdateEvent(logs: String?) {
        if (logs != null) {
            try {
                // For example, {"a":{...},"b":{...}} stores two entries. A later call that sends
                // key "a" replaces the value for "a" but keeps its original position in the map.
                val json = JSONObject(logs)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    logEvents[key] = json[key]
                }
            } catch (e: JSONException) {
                // Unlike the other bridge methods, invalid log JSON is reported to the error
                // collector instead of being silently discarded.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
            }
        }
    }

    @JavascriptInterface
    fun changeSelectedOption(payload: String?) {
        runCatching {
            val selectedOptionParams = gson.fromJson(payload, SelectedOptionParams::class.java)

            webView.post(Runnable {
                callback?.changeSelectedOption(selectedOptionParams!!)
            })
        }
    }

    companion object {
        /**
         * The page can reach the annotated methods only under the name used when this object is
         * added to the WebView.
         */
        const val JAVASCRIPT_NAME: String = "brandSDPDetailContentView"
    }

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor, and fields missing
     * from the page's JSON keep these defaults when Gson builds the object.
     */
    data class OpenAllOptionBottomSheetParams(
        val optionChangeCallback: String = "",
        val optionList: List<OptionItem> = emptyList(),
        val title: String = ""
    ) : VO

    data class OptionItem(
        val productId: Long = 0,
        val itemId: Long = 0,
        val vendorItemId: Long = 0,
        val soldOut: Boolean = false,
        val selected: Boolean = false,
        val text: String = ""
    ) : VO

    /**
     * oldSizeChartUrl is the only nullable field, so it can come through as null while the ids
     * fall back to 0.
     */
    data class SelectedOptionParams(
        val productId: Long = 0,
        val itemId: Long = 0,
        val vendorItemId: Long = 0,
        val oldSizeChartUrl: String? = null
    ) : VO

}
