/*
 * Methods that page JavaScript can call through the WebView; Android runs them on a WebView
 * background thread, not the main thread. onJsRequest reads the type, params, callbackFuncName and
 * tag fields and passes them to the bridge manager, and mlpEvent is an alias for it. The other two
 * methods raise named events with no data.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge

import android.webkit.JavascriptInterface
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsBridgeInterface(private val bridgeManager: JsBridgeManager?, private val gson: Gson) {

    @JavascriptInterface
    fun onJsRequest(reqJson: String?) {
        // Null, empty or unparsable input leaves every field null, so no callback id is found and
        // the manager sends no reply.
        val jsonObject: JsonObject? =
            if (reqJson.isNullOrEmpty()) null
            else try { gson.fromJson(reqJson, JsonObject::class.java) } catch (e: Exception) {
                L.d("JsBridgeInterface", e)
                null
            }
        // Each field is read in its own try, so a field that is not a string primitive becomes
        // null without losing the others.
        val type: String? = try { jsonObject?.get("type")?.asString } catch (e: Exception) {
            L.d("JsBridgeInterface", e)
            null
        }
        // params is kept as raw JSON text, so each processor can parse it into its own type.
        val params: String? = try { jsonObject?.get("params")?.toString() } catch (e: Exception) {
            L.d("JsBridgeInterface", e)
            null
        }
        val callbackFuncName: String? = try { jsonObject?.get("callbackFuncName")?.asString } catch (e: Exception) {
            L.d("JsBridgeInterface", e)
            null
        }
        val tag: String? = try { jsonObject?.get("tag")?.asString } catch (e: Exception) {
            L.d("JsBridgeInterface", e)
            null
        }

        bridgeManager?.onJsRequest(type, params, callbackFuncName, tag)
    }

    @JavascriptInterface
    fun mlpEvent(json: String?) {
        onJsRequest(json)
    }

    @JavascriptInterface
    fun getWebViewPosition() {
        bridgeManager?.onEvent("getWebViewPosition", null)
    }

    @JavascriptInterface
    fun collapseAtf() {
        bridgeManager?.onEvent("collapseAtf", null)
    }
}
