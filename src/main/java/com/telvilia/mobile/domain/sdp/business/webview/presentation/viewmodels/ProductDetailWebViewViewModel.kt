/*
 * Backs a product-detail web view screen by tracking the loaded URL, turning log payloads from the
 * page into impression, click, viewable-impression and enriched ad tracking calls, and forwarding
 * cached event logs. All state lives in one lazily created ProductDetailWebViewModel reached
 * through requireModel. applyWebViewInfo feeds the theme and load-state streams the screen
 * observes. processLogs either sends a timed impression at once or parks it in sessionData, and
 * flushViewedImpressions later sends the parked entries marked as updated. onStop sends and then
 * empties the responses gathered by storeSrcLogs, and onDestroy unregisters each value held in
 * headers.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.domain.advertising.logger.AdSDPEnrichedTracking
import com.telvilia.mobile.domain.advertising.logger.AdSDPTracker
import com.telvilia.mobile.domain.sdp.business.webview.monitor.blankpage.WebViewBlankPageChecker
import com.telvilia.mobile.domain.sdp.business.webview.presentation.model.ProductDetailWebViewModel
import com.telvilia.mobile.domain.sdp.business.webview.presentation.viewstate.LoadWebViewState
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.util.AdParamsUtil
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.webview.common.schema.WebviewErrorPopupClick
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewedItemInfo
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Crash reporting, impression logging and ad tracking are injected, so the view model's only local
 * state is the model object and the two observable streams.
 */
class ProductDetailWebViewViewModel(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val viewableImpressionWrapper: ViewableImpressionWrapper,
    private val adSdpTracker: AdSDPTracker
) : AutoDisposeViewModel() {

    /**
     * Built on first access, whether that is through requireModel or through the URL-set helpers
     * below, so every method shares one instance.
     */
    private val model: ProductDetailWebViewModel by lazy {
        ProductDetailWebViewModel()
    }

    /**
     * Emits the URL and load key that the screen should load, written only by applyWebViewInfo.
     */
    private val _loadState = SingleLiveEvent<LoadWebViewState>()
    val loadState: LiveData<LoadWebViewState> = _loadState

    /**
     * Carries whatever parseThemeSafely returns for the incoming theme, which may be null.
     */
    private val _theme = SingleLiveEvent<Any?>()
    val theme: LiveData<Any?> = _theme

    /**
     * Resetting the referrer lets the next applyWebViewInfo with the same non-empty URL pass its
     * duplicate check and emit a load again.
     */
    fun clearUrl() {
        requireModel().referrer = ""
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun getAdParams(context: Context): String {
        return AdParamsUtil.encodeAdParams(context)
    }


    /**
     * Membership test against the set filled by addUrl and emptied by clearUrls.
     */
    fun containsUrl(url: String?): Boolean {
        return model.loadedUrls.contains(url)
    }

    /**
     * Reports a blank-page detection as a fixed SDP whiteScreen event on the current URL, with the
     * blank pixel rate and the monitor flag passed as string extras.
     */
    fun logWhiteScreen(result: WebViewBlankPageChecker.BlankPageResult, isMonitorCrash: Boolean) {
        val clickBuilder = WebviewErrorPopupClick.Builder()
            .setDomain("SDP")
            .setErrorCode("whiteScreen")
            .setEventName("whiteScreen")
            .setPageName("PAGE_BTF")
            .setUrl(requireModel().currentUrl)
            .putExtra("blankPixelRate", result.blankPixelRate.toString())
            .putExtra("isMonitorCrash", isMonitorCrash.toString())

        FluentLogger.createEventBuilder()
            .withLog(clickBuilder.build())
            .send()
    }

    fun requireModel(): ProductDetailWebViewModel {
        return model
    }


    /**
     * Every tracking registered through handleEnrichedTracking is kept in headers, so walking its
     * values releases them when the screen goes away.
     */
    fun onDestroy() {
        requireModel().headers.entries.forEach {
            adSdpTracker.unregisterTracking(it.value)
        }
    }

    /**
     * Sending must come before clearing, otherwise the cached responses would be dropped without
     * being logged.
     */
    fun onStop() {
        sendFluentLogs()
        requireModel().cachedResponses.clear()
    }

    /**
     * The theme is posted before the duplicate check, so it updates even when no new load is
     * emitted.
     */
    fun applyWebViewInfo(webViewInfo: WebViewItemDTO) {
        _theme.postValue(webViewInfo.theme.parseThemeSafely())
        requireModel().currentUrl = StringUtil.nullToEmpty(webViewInfo.url)
        if (requireModel().referrer.contains(requireModel().currentUrl)) return
        _loadState.value = LoadWebViewState(requireModel().currentUrl, webViewInfo.methodLoadedKey)
        // Recording the URL as referrer makes a repeated call with the same info a no-op until
        // clearUrl runs.
        requireModel().referrer = requireModel().currentUrl
    }

    /**
     * Sends only the parked sessionData entries marked as updated; see
     * subscribeViewedImpressionFlush.
     */
    fun flushViewedImpressions() {
        subscribeViewedImpressionFlush()
    }

    fun clearUrls() {
        model.loadedUrls.clear()
    }

    /**
     * A null URL is ignored rather than stored.
     */
    fun addUrl(url: String?) {
        url?.let {
            model.loadedUrls.add(it)
        }
    }

    /**
     * Expects a JSON array of objects, each with a type. Plain impression and click entries are
     * batch-logged by URL, enriched entries go to handleEnrichedTracking, and any other type is
     * treated as a timed view.
     */
    fun processLogs(srcLogs: String) {
        try {
            val jsonArray = JSONArray(srcLogs)
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val type = obj.optString("type")
                when (type) {
                    "impression" -> {
                        // getString throws when url is absent, and the catch at the end then
                        // abandons every remaining entry in the array.
                        val url = obj.getString("url")
                        viewableImpressionWrapper.batchLog(
                            url,
                            ExternalUrlLogRequester.LogType.IMPRESSION
                        )
                    }

                    "click" -> {
                        val url = obj.getString("url")
                        viewableImpressionWrapper.batchLog(
                            url,
                            ExternalUrlLogRequester.LogType.CLICK
                        )
                    }

                    "enriched" -> {
                        // An enriched entry without a data object is skipped silently.
                        val data = obj.optJSONObject("data")
                        data
                            ?.let { handleEnrichedTracking(it) }
                    }

                    else -> {
                        // Missing times read as 0 and missing flags as false, because opt calls
                        // return defaults.
                        val url = obj.getString("url")
                        val exposedTime = obj.optLong("exposedTime")
                        val viewedTime = obj.optLong("viewedTime")
                        val isImmediate = obj.optBoolean("immediate")
                        val isBackfill = obj.optBoolean("isBackfill", false)
                        val pair = requireModel().sessionData[url]
                        // Backfill entries are sent at once with true in place of the false used
                        // below, and are then dropped from sessionData.
                        if (isBackfill) {
                            when (type) {
                                "viewableImpression" -> {
                                    val builder = viewableImpressionWrapper.makeLogUrl(
                                        url,
                                        exposedTime,
                                        viewedTime,
                                        true,
                                        "scroll"
                                    )
                                    viewableImpressionWrapper.batchLog(
                                        builder,
                                        ExternalUrlLogRequester.LogType.VIEW_IMPRESSION
                                    )
                                }

                                else -> {
                                    viewableImpressionWrapper.sendLogWithParams(
                                        url,
                                        exposedTime,
                                        viewedTime,
                                        true
                                    )
                                }
                            }
                            requireModel().sessionData.remove(url)
                        } else if (isImmediate || viewedTime >= viewableImpressionWrapper.maxViewedTime) {
                            when (type) {
                                "viewableImpression" -> {
                                    val builder = viewableImpressionWrapper.makeLogUrl(
                                        url,
                                        exposedTime,
                                        viewedTime,
                                        false,
                                        "scroll"
                                    )
                                    viewableImpressionWrapper.batchLog(
                                        builder,
                                        ExternalUrlLogRequester.LogType.VIEW_IMPRESSION
                                    )
                                }

                                else -> {
                                    viewableImpressionWrapper.sendLogWithParams(
                                        url,
                                        exposedTime,
                                        viewedTime
                                    )
                                }
                            }
                            requireModel().sessionData.remove(url)
                        } else {
                            // Kept until a later flush sends the updated viewed time
                            if (pair == null) {
                                requireModel().sessionData[url] =
                                    WebViewedItemInfo(exposedTime, viewedTime, type = type)
                            } else if (pair.exposedTime != exposedTime || pair.viewedTime != viewedTime) {
                                pair.exposedTime = exposedTime
                                pair.viewedTime = viewedTime
                                pair.isUpdated = true
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            crashlyticsWrapper.logException(e)
        }
    }

    /**
     * Copies each top-level key of the JSON object into the given map, replacing existing values
     * with the same key. When parsing fails, the error is logged and reported and the map is left
     * as it was.
     */
    private fun jsonToMap(_jsonString: String, contants: ConcurrentHashMap<String, Any>) {
        try {
            val jsonObject = JSONObject(_jsonString)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                contants[key] = jsonObject[key]
            }
        } catch (e: JSONException) {
            L.d(
                "PRODUCT_DETAIL",
                "ProductDetail WebView : Convert String To Map Error : " + StringUtil.nullToEmpty(e.message)
            )
            crashlyticsWrapper.logException(e)
        }
    }

    /**
     * Responses accumulate in cachedResponses across calls until onStop sends and clears them.
     */
    fun storeSrcLogs(srcLogs: String) {
        val constants = requireModel().cachedResponses
        jsonToMap(srcLogs, constants)
    }

    /**
     * Iterates the live sessionData entries. The predicate passed to O keeps only entries flagged
     * isUpdated whose times pass isLoggableTimeUrl, and the work is handed to the scheduler from
     * Schedulers.d().
     */
    private fun subscribeViewedImpressionFlush(): Disposable {
        return Observable.fromIterable(requireModel().sessionData.entries)
            .O { impression ->
                val entry = impression
                entry.value.isUpdated &&
                        viewableImpressionWrapper.isLoggableTimeUrl(
                            entry.value.exposedTime,
                            entry.value.viewedTime
                        )
            }
            .Q0(Schedulers.d())
            .subscribe(
                { impression ->
                    val entry = impression
                    val view = entry.value
                    // Viewable impressions go through a built log URL and the batch logger, while
                    // other types use sendLogWithParams, matching the non-backfill branch of
                    // processLogs.
                    if (view.type == "viewableImpression") {
                        val builder = viewableImpressionWrapper.makeLogUrl(
                            entry.key,
                            view.exposedTime,
                            view.viewedTime,
                            false,
                            "scroll"
                        )
                        viewableImpressionWrapper.batchLog(
                            builder,
                            ExternalUrlLogRequester.LogType.VIEW_IMPRESSION
                        )
                    } else {
                        viewableImpressionWrapper.sendLogWithParams(
                            entry.key,
                            view.exposedTime,
                            view.viewedTime
                        )
                    }
                    // Clearing the flag keeps the entry in sessionData but stops later flushes
                    // from resending it until processLogs records new times.
                    view.isUpdated = false
                },
                {
                    // Any stream error is wrapped with a BTF prefix and reported instead of being
                    // rethrown.
                    val exception =
                        Exception("[BTF] Failed to flush viewed impression log... message: ${it.localizedMessage}")
                    crashlyticsWrapper.logException(exception)
                }
            )
    }

    /**
     * Each cached value is turned into an EventModel from its string form and sent only when both
     * its id and version pass StringUtil.isNotEmpty.
     */
    private fun sendFluentLogs() {
        if (CollectionUtil.isMapEmpty(requireModel().cachedResponses)) {
            return
        }
        for (value in requireModel().cachedResponses.values) {
            val model = EventModel(value.toString())
            if (StringUtil.isNotEmpty(model.id) && StringUtil.isNotEmpty(model.version)) {
                FluentLogger.createEventBuilder()
                    .withLog(model)
                    .send()
            }
        }
    }

    /**
     * Keys the tracking by eventId, and getString throws when that key is missing, which ends
     * processLogs through its catch.
     */
    @Throws(JSONException::class)
    private fun handleEnrichedTracking(data: JSONObject) {
        val adId = data.getString("eventId")
        var tracking = requireModel().headers[adId] as AdSDPEnrichedTracking?
        if (tracking == null) {
            // The server time difference is captured once, when the tracking for an id is first
            // created, and is reused by later merges.
            val diff = viewableImpressionWrapper.serverTimeDiff()
            tracking = AdSDPEnrichedTracking(adId, diff)
            requireModel().headers[adId] = tracking
        }
        // Registration happens only when mergeData reports a change, so repeated identical data
        // does not register the tracking again.
        val isUpdated = tracking.mergeData(data)
        if (isUpdated) {
            adSdpTracker.registerTracking(tracking)
        }


    }

    /**
     * Hands every value stored in headers to the wrapper in a single send.
     */
    fun sendAllImpressions() {
        viewableImpressionWrapper.send(requireModel().headers.values.toList())
    }
}
