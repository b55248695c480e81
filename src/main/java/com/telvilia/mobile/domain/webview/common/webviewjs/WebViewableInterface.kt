/*
 * Receives ad logging events and RDS popup requests from page JavaScript.
 * processViewableLogUpdates takes a JSON array and sends click and impression URLs straight to
 * ViewableImpressionWrapper. It merges enriched data into per-event WebViewAdTracking objects, and
 * either sends timed view logs or keeps them pending in viewableLogMap. Both concurrent maps come
 * from the caller, which shares their contents with this class. showRdsDialog parses a popup
 * template and shows it on the activity's UI thread.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.content.Context
import android.webkit.JavascriptInterface
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTracking
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 광고 노출/클릭 로그 및 RDS 팝업 요청을 처리하는 JavaScript Interface
 */
class WebViewableInterface(
    private val context: Context,
    private val viewableLogMap: ConcurrentHashMap<String, WebViewedItemInfo>,
    private val enrichedTrackingMap: ConcurrentHashMap<String, WebViewAdTracking>,
    private val viewableImpressionWrapper: ViewableImpressionWrapper,
    private val adTrackingProvider: WebViewAdTrackingProvider
) {
    /**
     * Enriched 데이터를 WebViewAdTracking에 merge한다.
     */
    private fun mergeEnrichedTracking(json: JSONObject) {
        // A missing eventId throws JSONException, which processViewableLogUpdates catches, ending
        // the whole batch.
        val eventId = json.getString("eventId")
        var tracking = enrichedTrackingMap[eventId]
        // The first enriched record for an eventId creates its tracking with the wrapper's server
        // time difference, and later records merge into the same object.
        if (tracking == null) {
            tracking = adTrackingProvider.createTracking(eventId, viewableImpressionWrapper.serverTimeDiff())
            enrichedTrackingMap[eventId] = tracking
        }
        tracking.merge(json)
    }

    /**
     * 배열 형태의 광고 로그 JSON을 파싱하여 ViewableImpressionWrapper에 위임한다.
     */
    private fun processViewableLogUpdates(msg: String) {
        try {
            val jsonArray = JSONArray(msg)
            val length = jsonArray.length()
            // Entries are handled in order. A JSONException on any entry aborts the rest of the
            // array, while earlier entries have already been logged.
            for (i in 0 until length) {
                val jsonObject = jsonArray.getJSONObject(i)
                val type = jsonObject.optString("type")

                if (type == "click") {
                    val url = jsonObject.getString("url")
                    viewableImpressionWrapper.batchLog(url, ExternalUrlLogRequester.LogType.CLICK)
                    continue
                }

                if (type == "impression") {
                    val url = jsonObject.getString("url")
                    viewableImpressionWrapper.batchLog(url, ExternalUrlLogRequester.LogType.IMPRESSION)
                    continue
                }

                if (type == "enriched") {
                    val data = jsonObject.optJSONObject("data")
                    if (data != null) mergeEnrichedTracking(data)
                    continue
                }

                // Any other type, including viewableImpression, is treated as a timed view event.
                // Missing times read as 0 and missing flags as false.
                val url = jsonObject.getString("url")
                val exposedTime = jsonObject.optLong("exposedTime")
                val viewedTime = jsonObject.optLong("viewedTime")
                val immediate = jsonObject.optBoolean("immediate")
                val isBackfill = jsonObject.optBoolean("isBackfill", false)

                val info = viewableLogMap[url]

                // Backfill entries are logged at once, whatever their timing, passing true where
                // the final branch passes false, and any pending entry for the URL is dropped.
                if (isBackfill) {
                    if (type == "viewableImpression") {
                        val logUrl = viewableImpressionWrapper.makeLogUrl(url, exposedTime, viewedTime, true, EVENT_SOURCE_SCROLL)
                        viewableImpressionWrapper.batchLog(logUrl, ExternalUrlLogRequester.LogType.VIEW_IMPRESSION)
                    } else {
                        viewableImpressionWrapper.sendLogWithParams(url, exposedTime, viewedTime, true)
                    }
                    viewableLogMap.remove(url)

                } else if (!immediate && viewedTime < viewableImpressionWrapper.maxViewedTime) {
                    if (info == null) {
                        viewableLogMap[url] = WebViewedItemInfo(exposedTime, viewedTime, false, type)
                    } else {
                        // Entries are updated in place and marked isUpdated only when a time
                        // changed, so a repeated identical report leaves isUpdated as it was.
                        if (info.exposedTime != exposedTime || info.viewedTime != viewedTime) {
                            info.exposedTime = exposedTime
                            info.viewedTime = viewedTime
                            info.isUpdated = true
                        }
                    }
                } else {
                    // viewableImpression builds a VIEW_IMPRESSION URL tagged with the scroll
                    // source and batches it, while other timed types go through sendLogWithParams.
                    // Either way the pending entry is removed.
                    if (type == "viewableImpression") {
                        val logUrl = viewableImpressionWrapper.makeLogUrl(url, exposedTime, viewedTime, false, EVENT_SOURCE_SCROLL)
                        viewableImpressionWrapper.batchLog(logUrl, ExternalUrlLogRequester.LogType.VIEW_IMPRESSION)
                    } else {
                        viewableImpressionWrapper.sendLogWithParams(url, exposedTime, viewedTime)
                    }
                    viewableLogMap.remove(url)
                }
            }
        } catch (e: JSONException) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
        }
    }

    @JavascriptInterface
    fun leaveAdvertisingViewableLogUpdateEvent(msg: String?) {
        if(msg == null) return
        processViewableLogUpdates(msg)
    }

    @JavascriptInterface
    fun showRdsDialog(json:String?) {
        json ?: return
        try {
            // The template is parsed with the app's shared Gson from the Hilt entry point.
            // Malformed JSON and IllegalStateException are swallowed and no popup appears.
            val template = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider.defaultGson.fromJson(json, PopupTemplateVO::class.java)
            // Nothing is shown when the context does not resolve to an activity or the payload
            // parses to null.
            val activity = ActivityUtil.findActivity(context)
            if (activity != null && template != null) {
                activity.runOnUiThread { showRdsPopup(template) }
            }
        } catch (e: JsonSyntaxException) {
        } catch (e: IllegalStateException) {
        }
    }

    private fun showRdsPopup(vo: PopupTemplateVO) {
        // Builds the popup from the interface's context rather than from the activity found in
        // showRdsDialog.
        RdsPopupUtils.buildFixDialog(context, vo)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAdvertising"
        const val EVENT_SOURCE_SCROLL = "scroll"
    }
}
