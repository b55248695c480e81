/*
 * Exposes JavaScript-callable methods to a payment page and answers each request by calling a
 * named JavaScript callback in the same WebView. Each bridge method parses a JSON string from the
 * page with Gson or org.json, gathers data such as app versions, install status or a public key
 * set, and passes the result to sendCallback. sendCallback posts to the WebView's thread, and
 * evaluateJavascript then checks the callback name against CALLBACK_NAME_PATTERN and loads a
 * javascript: URL that calls it. Back and close actions are forwarded on the WebView's thread to
 * the optional IWebViewInterface, and they do nothing when it is null.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.util.WebviewUtil
import com.telvilia.mobile.payment.internal.webview.interfaces.IWebViewInterface
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class WebUtilsInterface(private val context: Context,
                        private val webview: WebView,
                        private val webViewInterface: IWebViewInterface? = null) {

    private val logTag by lazy { javaClass.simpleName }

    /**
     * Builds the call text from the name and argument: name cb with argument abc becomes
     * javascript:cb('abc'); and with a null argument it becomes javascript:cb();. A null WebView
     * or a rejected name logs an error, and no script runs.
     */
    private fun evaluateJavascript(webView: WebView?, functionName: String?, argument: String?) {
        if (webView == null) {
            L.error(logTag, "WebView is null")
            return
        }

        // The check limits page-supplied text to a dotted identifier path such as app.cb before
        // that text is put into the script.
        if (functionName == null || !CALLBACK_NAME_PATTERN.matches(functionName)) {
            L.error(logTag, "Invalid callback name")
            return
        }

        val script = StringBuilder("(").apply {
            if (argument != null) {
                append("'")
                append(argument)
                append("'")
            }
        }.append(");").toString()

        // A RuntimeException from loadUrl is logged here and not rethrown.
        try {
            webView.loadUrl("javascript:$functionName$script")
        } catch (e: RuntimeException) {
            L.error(logTag, e.message)
        }
    }

    private fun evaluateJavascriptOnUi(webView: WebView?, functionName: String?, argument: String?) {
        evaluateJavascript(webView, functionName, argument)
    }

    private fun applyCustomBackAction(actionName: String?) {
        webViewInterface?.setCustomBackAction(actionName)
    }

    private fun applyCustomCloseAction(actionName: String?) {
        webViewInterface?.setCustomCloseAction(actionName)
    }

    /**
     * JavaScript bridge calls arrive on a background thread, so the action is posted to the
     * WebView before it reaches webViewInterface; customCloseAction follows the same path.
     */
    @JavascriptInterface
    fun customBackAction(actionName: String?) {
        webview.post {
            applyCustomBackAction(actionName)
        }
    }

    @JavascriptInterface
    fun customCloseAction(actionName: String?) {
        webview.post {
            applyCustomCloseAction(actionName)
        }
    }

    /**
     * Public way to send a result back to the page. Posting moves the script evaluation onto the
     * WebView's thread, which loadUrl requires.
     */
    fun sendCallback(webView: WebView?, callbackName: String, argument: String?) {
        if (webView == null) {
            L.error(logTag, "WebView is null")
            return
        }
        webView.post {
            evaluateJavascriptOnUi(webView, callbackName, argument)
        }
    }

    /**
     * Expects JSON with appIdentifiers and callbackName, and replies with a Base64-encoded JSON
     * object that maps each identifier to WebviewUtil.getAppVersionName. Nothing is sent if params
     * are null, the JSON does not parse, the identifier list is empty or missing, or the callback
     * name is missing.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getAppVersion(params: String?) {
        if (params == null) return

        val vo: PackageInfoQueryVO = try {
            Gson().fromJson(params, object : TypeToken<PackageInfoQueryVO>() {}.type)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            L.log(Unit.toString())
            return
        }
        vo.run {
            val identifiers = appIdentifiers
            if (identifiers != null && identifiers.isNotEmpty() && callbackName != null) {
                val packages = JSONObject()
                // Duplicate identifiers end up as one key, because JSONObject.put replaces an
                // existing value.
                identifiers.forEach { id -> packages.put(id, WebviewUtil.getAppVersionName(context, id)) }
                sendCallback(webview, callbackName!!, Base64.encodeToString(packages.toString().toByteArray(), Base64.DEFAULT))
            }
        }
    }

    /**
     * Expects JSON with isDevEnvironment, callBackName and keyVersion. It replies with the key set
     * for that version and environment; for example, version 2 outside development selects the
     * fourth branch. The requested version is echoed back in the reply.
     */
    @JavascriptInterface
    fun getWowCardSignature(params: String?) {
        val request: WowCardSignatureRequest = try {
            Gson().fromJson(params, WowCardSignatureRequest::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            L.log(Unit.toString())
            return
        }

        val isDevelopment = request.isDevEnvironment
        val callbackName = request.callBackName
        val version = request.keyVersion

        // Public keys are chosen by key version and environment; unknown combinations get empty keys
        val publicKeys = when (version to isDevelopment) {
            (1 to true) -> PublicKeys("930424db9a64127baa03343e7c9d7c40849ce02e7114404ae6e14f997b7cff98",
                    "953926c3518730c92ad6b33b2f4fb1003ee18b1e80f3598dffe3026be36b2dca",
                    "992f0a105fc4e9903d108548f41ce608634d7f1db540736cb341bb8e7771dafa")
            (1 to false) -> PublicKeys("86d715c3e0e55e504058d7a560eb1fa0137dac5a932f9a4062ac5ddbb4bc7f47",
                    "6d7468160bfaa4ac2e7c2dc5372898c751d5a823441179b14b0fc8658ecb5163",
                    "7142d0cd56241ea328f2d96ab67b404c6ecd20dcb4282e9de75b4e1fc8fdbde9")
            (2 to true) -> PublicKeys("7d1444bed4721e9b45e382d8f00cdc024cb7b9c3f05f024174147c58ea921a84",
                    "eeb350d16f9b1718721433132ecbd1568ba518a2d62ac985014944a555c21dd9",
                    "0fc64e7da2081ae4d75fd44cee02e51ff91908889072be2fe5ec31149416c6d2")
            (2 to false) -> PublicKeys("ad59e83f76dfafbf63b6b3b698ec8e5a23036bd8a4a78fd0d487eb7d973393a1",
                    "684c7595c51bf4ba2418336ba5f9184918b1dc3399726a533f7d1c962802f5e5",
                    "6a112e08c86646a78bb37fd6d29ad6d479633ab27239d8cb0c8420d0f81dc5e7")
            (3 to true) -> PublicKeys("a4c98b9441a6ab14c23fe9f49d73ab12c840ab5129d07b8c67b20f66e2232ea3",
                    "81bb11a470d83f4cebb3f2333b89f6aa3f8d9dcad7e78e0c13d664e51b0ae17c",
                    "d1686c4e5987a8fafc9467e8efb18f67545e62f2dd52dfd4dc60892922589928")
            (3 to false) -> PublicKeys("12b124bd3f825e2c3f284007dfac4b1b9b4e9f920798fb1ebd2424bcfb7f9c6b",
                    "b5ab00ae0c652bad9e7a89782169e0359c20004f6aaf4e3bdfc64d9363c04bdb",
                    "76881b459e5a6d274b5854c09e7ce9b510f1fa809384f611d191ecfdea6dfd6d")
            else -> PublicKeys("", "", "")
        }

        // Unlike the other replies, this JSON is passed to sendCallback without Base64 encoding.
        val response = try {
            Gson().toJson(WowCardSignatureResponse(publicKeys, version), WowCardSignatureResponse::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            L.log(Unit.toString())
            return
        }

        sendCallback(webview, callbackName, response)
    }

    /**
     * Takes the same request shape as getAppVersion but parses it with org.json, and replies with
     * each identifier's WebviewUtil.isPackageInstalled result, Base64-encoded. A missing key falls
     * back to an empty list or an empty name, and either one means no callback is sent; malformed
     * JSON is caught and logged.
     */
    @JavascriptInterface
    fun isAppInstalled(params: String?) {
        try {
            val jsonObject = JSONObject(params)
            val appIdentifiers = mutableListOf<String>()
            var callbackName = ""

            if (jsonObject.has("appIdentifiers")) {
                val identifiers = jsonObject.getJSONArray("appIdentifiers")
                for (index in 0 until identifiers.length()) {
                    val identifier = identifiers.getString(index)
                    appIdentifiers.add(identifier)
                }
            }

            if (jsonObject.has("callbackName")) {
                callbackName = jsonObject.getString("callbackName")
            }

            val jsonObj = JSONObject()
            if (appIdentifiers.isNotEmpty() && !TextUtils.isEmpty(callbackName)) {
                appIdentifiers.forEach { id -> jsonObj.put(id, WebviewUtil.isPackageInstalled(context, id)) }
                sendCallback(webview, callbackName, Base64.encodeToString(jsonObj.toString().toByteArray(), Base64.DEFAULT))
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            L.log(Unit.toString())
        }
    }

    /**
     * Reads url and an optional callbackName. The callback, with no argument, fires only when url
     * is non-empty and WebviewUtil.tryOpenUrlInBrowser returns true. Any exception here, not only
     * a JSON error, is logged and swallowed.
     */
    @JavascriptInterface
    fun openURL(params: String?) {
        try {
            val jsonObject = JSONObject(params)
            var url = ""
            var callbackName = ""

            if (jsonObject.has("url")) {
                url = jsonObject.getString("url")
            }

            if (jsonObject.has("callbackName")) {
                callbackName = jsonObject.getString("callbackName")
            }

            if (!TextUtils.isEmpty(url)) {
                if (WebviewUtil.tryOpenUrlInBrowser(context, url)) {
                    if (!TextUtils.isEmpty(callbackName)) {
                        sendCallback(webview, callbackName, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            L.log(Unit.toString())
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangPaymentUtils"

        /**
         * Accepts one or more identifiers joined by dots, each starting with a letter, underscore
         * or dollar sign. For example, window.pay.done passes, while done() and a.1b fail.
         */
        private val CALLBACK_NAME_PATTERN = Regex("""^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$""")
    }
}
