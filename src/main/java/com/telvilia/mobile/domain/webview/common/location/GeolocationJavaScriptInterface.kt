/*
 * Exposes device geolocation to web content through a WebView script interface. getCurrentLocation
 * wraps the named success and error functions in a LocationCallback. That callback serializes
 * results to JSON and hands a javascript: URL string to the host-supplied jsCallback. If
 * permission is missing, the callback waits in pendingCallback until the permission result
 * arrives. Only one request can wait, so a second call before the result replaces the first, and
 * nothing reaches the page until setJsCallback supplies a non-null function.
 */
package com.telvilia.mobile.domain.webview.common.location

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.address.common.location.Geolocation
import com.telvilia.mobile.domain.address.common.location.GeolocationError
import com.telvilia.mobile.domain.address.common.location.LocationCallback
import com.telvilia.mobile.domain.address.common.location.LocationRequester
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import javax.inject.Inject

class GeolocationJavaScriptInterface @Inject constructor(
    fragment: Fragment,
    private val locationRequester: LocationRequester,
) {
    /**
     * Created at construction so the permission launcher registers with the fragment early;
     * permission results come back through handlePermissionResult.
     */
    private val locationPermission: LocationPermission = LocationPermissionImpl(
        fragment,
        ::handlePermissionResult
    )
    private val gson = Gson()

    private var pendingCallback: LocationCallback? = null

    private var jsCallback: ((javascriptFunction: String) -> Unit)? = null

    private fun invokeCallback(function: String, parameter: String) {
        // For example, function onLoc with parameter {"a":1} yields javascript:onLoc({"a":1}).
        val javascriptFunction = "javascript:$function($parameter)"
        L.b(
            JAVASCRIPT_NAME,
            "invokeJsCallback($function $parameter)"
        )
        jsCallback?.invoke(javascriptFunction)
    }

    private fun buildErrorJson(code: GeolocationError, message: String): String {
        return gson.toJson(
            mapOf(
                "code" to code.toString(),
                "message" to message
            )
        )
    }

    /**
     * Produces the shape of a browser position object: latitude, longitude and accuracy nested
     * under coords, with timestamp at the top level.
     */
    private fun buildLocationJson(location: Geolocation): String {
        return gson.toJson(
            mapOf(
                "coords" to mapOf(
                    "latitude" to location.latitude,
                    "longitude" to location.longitude,
                    "accuracy" to location.accuracy,
                ),
                "timestamp" to location.timestamp
            )
        )
    }

    @JavascriptInterface
    fun getCurrentLocation(successCallbackName: String, errorCallbackName: String) {
        L.b(JAVASCRIPT_NAME, "getCurrentLocation($successCallbackName, $errorCallbackName)")
        WebViewJavaScriptLogger.logCurrentMethod()
        val callback = object : LocationCallback {
            override fun onSuccess(location: Geolocation) {
                val json = buildLocationJson(location)
                // An empty callback name means the page wants no reply, so nothing is sent.
                if (successCallbackName.isNotEmpty()) {
                    invokeCallback(successCallbackName, json)
                }
            }

            override fun onError(code: GeolocationError, message: String) {
                val json = buildErrorJson(code, message)
                if (errorCallbackName.isNotEmpty()) {
                    invokeCallback(errorCallbackName, json)
                }
            }
        }

        if (locationPermission.hasLocationPermission()) {
            locationRequester.requestCurrentLocation(callback)
        } else {
            pendingCallback = callback
            // The permission request is posted to the UI thread, because script interface methods
            // are called off it.
            locationPermission.requestLocationPermission()
        }
    }

    @JavascriptInterface
    fun getLocationPermissionStatus(resultCallbackName: String) {
        L.b(JAVASCRIPT_NAME, "getLocationPermissionStatus($resultCallbackName)")
        WebViewJavaScriptLogger.logCurrentMethod()
        val permissionStatus = if (locationPermission.hasLocationPermission()) {
            "authorized"
        } else {
            "unauthorized"
        }
        // The status is quoted so the page receives a string literal, for example
        // onStatus("authorized").
        invokeCallback(resultCallbackName, "\"$permissionStatus\"")
    }

    private fun handlePermissionResult(result: Map<String, Boolean>) {
        pendingCallback?.let { callback ->
            if (result.values.any { it }) {
                locationRequester.requestCurrentLocation(callback)
                pendingCallback = null
            } else {
                callback.onError(
                    GeolocationError.PERMISSION_DENIED,
                    "permission_denied"
                )
                pendingCallback = null
            }
        }
        pendingCallback = null
    }

    fun setJsCallback(callback: ((javascriptFunction: String) -> Unit)?) {
        jsCallback = callback
    }

    companion object {
        const val JAVASCRIPT_NAME: String = "CoupangAppGeolocation"
    }
}
