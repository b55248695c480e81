/*
 * Lets page JavaScript report view visibility. observeViewLife reads the optional viewAppear field
 * from a JSON message and hands it to setViewAppearValue on the calling bridge thread.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * Web View Appear 정보 전달하는 Interface
 */
class WebObserveViewLife(private val setViewAppearValue: (onVisible:String?) -> Unit) {
    @JavascriptInterface
    fun observeViewLife(msg: String?) {
        // A null message or invalid JSON never reaches the callback, while valid JSON without
        // viewAppear passes null.
        if (msg == null) return
        try {
            val jsonData = JSONObject(msg)

            val viewAppear = if(jsonData.has(KEY_VIEW_APPEAR)) {
                jsonData.getString(KEY_VIEW_APPEAR)
            } else {
                null
            }

            setViewAppearValue.invoke(viewAppear)
        } catch (ignore: JSONException) {
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangObserveViewLife"
        const val KEY_VIEW_APPEAR = "viewAppear"
    }
}
