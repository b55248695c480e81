/*
 * Exposes a React Native module whose methods each pass their arguments, plus the React
 * application context, to one NativeBridgeNativeModule helper. The helper is created once when the
 * module is constructed. The same instance also receives the host lifecycle callbacks registered
 * in the init block, so any state it holds is shared between calls from JavaScript and pause,
 * resume and destroy events. Methods that take a Promise leave settling it to the helper.
 */
package com.telvilia.mobile.module.nativebridge

import com.telvilia.mobile.react.module.NativeBridgeNativeModule
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

class NativeBridgeModule(val reactContext: ReactApplicationContext) : NativeBridgeSpec(reactContext) {

    companion object {
        /**
         * JavaScript looks the module up by this string, and both getName and the package's
         * registration use it, so they must stay the same.
         */
        const val NAME = "NativeBridgeModule"
    }

    private lateinit var nativeBridgeNativeModule: NativeBridgeNativeModule

    init {
        nativeBridgeNativeModule = NativeBridgeNativeModule()
        // Registering in init ties the listener to the module's whole life. Inside the anonymous
        // object, plain this means the listener, so the qualified this@NativeBridgeModule is
        // needed to reach the module's context.
        reactContext.addLifecycleEventListener(object : LifecycleEventListener {
            override fun onHostDestroy() {
                nativeBridgeNativeModule.onHostDestroy(this@NativeBridgeModule.reactContext)
            }

            override fun onHostPause() {
                nativeBridgeNativeModule.disposeRequests(this@NativeBridgeModule.reactContext)
            }

            override fun onHostResume() {
                nativeBridgeNativeModule.onStop(this@NativeBridgeModule.reactContext)
            }
        })
    }

    override fun getCartSessionId(promise: Promise?) {
        nativeBridgeNativeModule.getCartSessionId2(reactContext, promise)
    }

    /**
     * Unlike the Promise-based methods, this returns its String straight back to the caller.
     */
    override fun getCdnUrl(useCdn: Boolean): String {
        return nativeBridgeNativeModule.getSessionId(useCdn)
    }

    override fun getName(): String {
        return NAME
    }

    override fun openProductDetailWithTrackingParams(productId: String, trackingParam1: String?, trackingParam2: String?, params: ReadableMap?) {
        nativeBridgeNativeModule.openProductDetailPage(reactContext, productId, trackingParam1, trackingParam2, params)
    }

    override fun openShareDialogWithLink(link: String?) {
        nativeBridgeNativeModule.openShareDialogWithLink(reactContext, link)
    }

    override fun openUrl(url: String?) {
        nativeBridgeNativeModule.openSchemeOrEventPageAsync(url, reactContext)
    }

    override fun sendRequest(url: String, method: String, headers: String?, params: String?, token: String?, promise: Promise) {
        nativeBridgeNativeModule.sendRequest(reactContext, url, method, headers, params, token, promise)
    }

    override fun setSduiLayoutMap(layoutMap: ReadableMap?, key: String?) {
        nativeBridgeNativeModule.setSduiLayout(reactContext, layoutMap, key)
    }

    override fun ttiEvent(eventType: String, tag: String?) {
        nativeBridgeNativeModule.sendTtiEvent(reactContext, eventType, tag)
    }
}
