/*
 * Maps URL prefixes to Android intent actions and, when a URL starts with one, hands it to an
 * outside activity instead of the WebView. A single lazily created instance serves all callers.
 */
package com.telvilia.mobile.platform.webview.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.telvilia.mobile.platform.webview.R
import kotlin.LazyThreadSafetyMode

class WebViewIntentHandler private constructor() {
    companion object {
        /**
         * Stays empty until instance is first read, because the instance initializer fills it.
         * Insertion order fixes the order in which prefixes are tested.
         */
        private val schemeActions: MutableMap<String, String> = LinkedHashMap()

        val instance: WebViewIntentHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebViewIntentHandler() }
    }

    init {
        with(schemeActions) {
            put("market:", Intent.ACTION_VIEW)
            put("tel:", Intent.ACTION_DIAL)
            put("sms:", Intent.ACTION_VIEW)
            put("mailto:", Intent.ACTION_VIEW)
            put("rtsp:", Intent.ACTION_VIEW)
        }
    }

    // 등록된 scheme 으로 시작하는 url 은 해당 intent 로 처리
    fun handleUrl(context: Context, url: String): Boolean {
        // Matching is case-sensitive, so "tel:123" opens the dialer while "TEL:123" returns false.
        for ((key, action) in schemeActions) {
            if (url.startsWith(key)) {
                try {
                    val intent = Intent(action, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.webview_device_does_not_support_function), Toast.LENGTH_LONG).show()
                }

                // Returns true even when no activity could start, because the toast has already
                // handled that case.
                return true
            }
        }

        return false
    }
}
