/*
 * Receives viewability updates from page JavaScript as a JSON array string and, for each entry,
 * either sends a viewable log at once or keeps its latest times in the shared map. An entry's url
 * serves as its impression id; a sent entry is removed from the map. A JSON error ends the batch,
 * keeps the entries already handled and is reported to the crash module.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.webkit.JavascriptInterface
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException

class WebViewableInterface(private val viewableLogMap: ConcurrentHashMap<String, WebViewedItemInfo>){
    companion object {
        /**
         * Name under which page script reaches this object.
         */
        const val JAVASCRIPT_NAME = "CoupangAdvertising"
    }

    @JavascriptInterface
    fun leaveAdvertisingViewableLogUpdateEvent(srcLogs: String?) {
        try {
            val logArray = JSONArray(srcLogs)

            val n = logArray.length()
            if (n > 0) {
                for (i in 0 until n) {
                    val impression = logArray.getJSONObject(i)

                    val impressionId = impression.getString("url")
                    val exposedTime = impression.getLong("exposedTime")
                    val viewedTime = impression.getLong("viewedTime")
                    val immediate = impression.getBoolean("immediate")
                    val info = viewableLogMap[impressionId]

                    // For example, with a threshold of 1000 a viewedTime of 1200 is sent now,
                    // while 800 is stored unless immediate is true.
                    if (immediate || viewedTime >= ViewableImpressionLogManager.getViewableTimeThreshold()) {
                        ViewableImpressionLogManager.sendViewableLog(impressionId, exposedTime, viewedTime)
                        viewableLogMap.remove(impressionId)
                    } else {
                        if (info == null)
                            viewableLogMap[impressionId] = WebViewedItemInfo(exposedTime, viewedTime)
                        else {
                            // An existing entry is updated in place rather than replaced.
                            info.exposedTime = exposedTime
                            info.viewedTime = viewedTime
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
        }
    }
}
