/*
 * Bridges JavaScript calls from a web page to an EatsInCoupangActivityView, with one annotated
 * method per page action. Simple actions go straight to the view. The three navigation setters
 * instead parse a JSON string argument, read optional fields by key and pass them to the view as
 * nullable values. If parsing or the view call fails in those setters, the call ends quietly.
 */
package com.telvilia.mobile.domain.eats.webview

import android.webkit.JavascriptInterface
import com.telvilia.mobile.domain.eats.view.EatsInCoupangActivityView
import org.json.JSONException
import org.json.JSONObject

/**
 * Each method forwards to the view given at construction, and the instance holds no other state.
 */
class EatsInCoupangWebInterface(private val view: EatsInCoupangActivityView) {

    /**
     * Calls has() first, so a missing key gives null instead of the JSONException that
     * JSONObject.get throws for an absent key.
     */
    @Throws(JSONException::class)
    private fun getJsonValue(json: JSONObject, key: String): Any? {
        return if (json.has(key)) json.get(key) else null
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun cartPageReady() {
        view.cartPageReady()
    }

    @JavascriptInterface
    fun closeWebPage() {
        view.closeWebPage()
    }

    @JavascriptInterface
    fun isEatsAppInstalled() = view.isEatsAppInstalled()

    /**
     * The JSON string is passed on unparsed, so the view decides how to read it.
     */
    @JavascriptInterface
    fun openPincodePage(jsonString: String) {
        view.openPincodePage(jsonString)
    }

    @JavascriptInterface
    fun setNavCenter(jsonString: String) {
        try {
            // The as? casts turn a wrongly typed field into null. For {"title": 5} the view gets a
            // null title, and a missing key also gives null.
            JSONObject(jsonString).let {
                view.setNavCenter(
                        getJsonValue(it, "callback") as? String,
                        getJsonValue(it, "title") as? String,
                        getJsonValue(it, "currentPageName") as? String,
                        getJsonValue(it, "showExpandLogoForAppSwitch") as? Boolean
                )
            }
        } catch (e: Exception) {

        }
    }

    @JavascriptInterface
    fun setNavLeft(jsonString: String) {
        try {
            // Follows the same pattern as setNavCenter. Any exception from parsing or from the
            // view call is caught, so for input such as "not json" the method returns without
            // calling the view.
            JSONObject(jsonString).let {
                view.setNavLeft(
                        getJsonValue(it, "callback") as? String,
                        getJsonValue(it, "hide") as? Boolean
                )
            }
        } catch (e: Exception) {

        }
    }

    @JavascriptInterface
    fun setNavRight(jsonString: String) {
        try {
            JSONObject(jsonString).let {
                view.setNavRight(
                        getJsonValue(it, "callback") as? String,
                        getJsonValue(it, "hide") as? Boolean
                )
            }
        } catch (e: Exception) {

        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "EatsInCoupang"
    }
}
