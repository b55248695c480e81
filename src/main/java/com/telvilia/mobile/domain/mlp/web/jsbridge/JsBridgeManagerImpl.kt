/*
 * Connects one WebView to native processors. It registers JsBridgeInterface under the name
 * mlpJsBridge, routes each request by type to a registered JsProcessor, and replies by evaluating
 * a JavaScript call on the page. Processors sit in a concurrent map because lookups come from the
 * JavaScript thread. Replies and events are posted to the UI thread of the activity found from the
 * context, and are dropped when no live activity exists.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge

import android.content.Context
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

internal class JsBridgeManagerImpl(
    private val context: Context?,
    private val webView: WebView?,
    override val gson: Gson
) : JsBridgeManager {

    private val processors: ConcurrentHashMap<String, JsProcessor> = ConcurrentHashMap()
    private var eventListener: JsEventListener? = null

    init {
        webView?.addJavascriptInterface(JsBridgeInterface(this, gson), "mlpJsBridge")
    }

    override fun registerProcessor(processor: JsProcessor): JsBridgeManager {
        // A second processor with the same name replaces the first; gson is injected here because
        // BaseJsProcessor.call does nothing while it is null.
        processors[processor.name] = processor
        processor.gson = gson
        return this
    }

    override fun setEventListener(listener: JsEventListener) {
        eventListener = listener
    }

    override fun onEvent(event: String, data: String?) {
        context?.let { ActivityUtil.findActivity(it) }?.takeIf { activity -> ActivityUtil.isActivityAlive(activity) }?.runOnUiThread {
            eventListener?.onEvent(event, data)
        }
    }

    override fun onJsRequest(type: String?, reqJson: String?, callbackId: String?, tag: String?) {
        L.log("onJsRequest", "type:$type, jsonData:$reqJson, callback:$callbackId")
        val processor: JsProcessor? = findProcessor(type)
        // Without a callback id no callback is made, so such requests, even of an unknown type,
        // get no reply.
        val callback: JsCallback? = createCallback(type, callbackId, tag)

        if (processor != null) {
            processor.call(reqJson, callback)
        } else {
            callback?.onError("TYPE_INVALID", "Not found $type, params:$reqJson tag:$tag, callbackId:$callbackId")
        }
    }

    override fun onNativeResponse(callbackId: String, data: String?) {

        // callbackId becomes the name of the page function that is called, and data is escaped to
        // fit inside its single-quoted argument; the try in the template logs a missing function
        // to the console.
        val script = String.format(JS_NATIVE_RESPONSE_V2, callbackId, escapeJsString(data ?: ""))
        context?.let { ActivityUtil.findActivity(it) }?.takeIf { activity -> ActivityUtil.isActivityAlive(activity) }?.runOnUiThread {
            webView?.evaluateJavascript(script, null)
        }
    }

    /**
     * Escapes backslashes, quotes, line breaks, U+2028/U+2029 and angle brackets; for example a'b
     * with a newline becomes a\'b\n.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                '<' -> sb.append("\\u003C")
                '>' -> sb.append("\\u003E")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun onNativeEvent(nativeEventVO: NativeEventVO) {
        val json = try {
            // A serialisation failure still calls the page's onNativeEvent function, with an empty
            // string.
            Gson().toJson(nativeEventVO)
        } catch (_: Throwable) {
            null
        }
        onNativeResponse(ON_NATIVE_EVENT, json ?: "")
    }

    private fun findProcessor(type: String?): JsProcessor? = if (type.isNullOrEmpty()) null else processors[type]

    private fun createCallback(type: String?, callbackId: String?, tag: String?): JsCallback? =
        if (callbackId.isNullOrEmpty()) null else BaseJsCallback(gson, this, type, callbackId, tag)

    companion object {
        const val JS_NATIVE_RESPONSE = "javascript:%s('%s');"
        const val JS_NATIVE_RESPONSE_V2 = "javascript:try { %s('%s');} catch(e) {console.error('Native call js error,', e);}"
        const val ON_NATIVE_EVENT = "onNativeEvent"
    }
}
