/*
 * Serves as the native side of a React Native bridge: it reads session ids, forwards product-list
 * actions to the hosting activity and runs HTTP requests for JavaScript. Most entry points take
 * the ReactApplicationContext and look up its current activity. They act only if ActivityUtil
 * reports that activity alive and it implements RNProductListAgent. sendRequest builds a request
 * from JSON strings, subscribes to it, and records each subscription in a shared list that
 * disposeRequests disposes. Calls that touch the UI are posted with runOnUiThread and wrapped in
 * runCatching, so their exceptions are swallowed.
 */
package com.telvilia.mobile.react.module

import android.app.Activity

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.domain.plp.common.data.RNProductListAgent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Network
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

@Suppress("SwallowedException", "RxSubscribeOnError")
internal class NativeBridgeNativeModule {

    /**
     * Created on first use; sendRequest is its only reader, using it to parse the params and
     * header JSON strings.
     */
    private val gson: Gson by lazy { createGson() }
    /**
     * sendRequest appends each subscription it creates, so that disposeRequests can cancel
     * outstanding requests.
     */
    private val disposables: ArrayList<Disposable> = ArrayList()

    /**
     * true returns the cart session id from NetworkSharedPref and false returns the general
     * session id.
     */
    fun getSessionId(isUseCart: Boolean): String {
        return when (isUseCart) {
            true -> NetworkSharedPref.getCartSessionId()
            else -> NetworkSharedPref.getSessionId()
        }
    }

    fun getCartSessionId2(reactContext: ReactApplicationContext, promise: Promise?) {
        L.log(TAG, "getCartSessionId")
        // With no current activity, the promise is rejected and the method returns; the trailing
        // ?: Unit only satisfies the return type when promise is null, and then nothing is
        // reported.
        val args = reactContext.currentActivity ?: return promise?.reject(IllegalStateException("activity is not alive")) ?: Unit
        // A dead or non-agent activity is rejected with the same message, so the caller cannot
        // tell the failure cases apart.
        if (ActivityUtil.isAlive(args).not() || args !is RNProductListAgent) {
            promise?.reject(IllegalStateException("activity is not alive"))
        } else {
            // This id comes from the activity itself, not from NetworkSharedPref as in
            // getSessionId.
            promise?.resolve(args.cartSessionId)
        }
    }

    fun onStart(reactContext: ReactApplicationContext) {
    }

    fun disposeRequests(reactContext: ReactApplicationContext) {
        disposables.forEach {
            it.dispose()
        }
    }

    fun onStop(reactContext: ReactApplicationContext) {
    }

    /**
     * Does nothing when there is no live RNProductListAgent activity; a null options map passes
     * null for all four optional fields.
     */
    fun openProductDetailPage(reactContext: ReactApplicationContext, productId: String, vendorItemId: String?, itemId: String?, options: ReadableMap?) {
        val args = reactContext.currentActivity ?: return
        if (ActivityUtil.isAlive(args) && args is RNProductListAgent) {
            val sourceType = options?.getString("sourceType")
            val campaignId = options?.getString("campaignId")
            val categoryId = options?.getString("categoryId")
            val subSourceType = options?.getString("subSourceType")
            args.openProductDetail(
                productId = productId,
                vendorItemId = vendorItemId,
                itemId = itemId,
                sourceType = sourceType,
                campaignId = campaignId,
                categoryId = categoryId,
                subSourceType = subSourceType
            )
        }
    }

    fun openShareDialogWithLink(reactContext: ReactApplicationContext, productId: String?) {
        L.log(TAG, "openShareDialogWithLink, $productId")
        val activity = reactContext.currentActivity ?: return
        if (ActivityUtil.isAlive(activity) && activity is RNProductListAgent) {
            // This runCatching covers only posting to the UI thread; the dialog opens later inside
            // openShareDialogSafely, which catches its own errors.
            runCatching {
                activity.runOnUiThread { openShareDialogSafely(activity, productId) }
            }
        }
    }

    fun openSchemeOrEventPageAsync(pageId: String?, reactContext: ReactApplicationContext) {
        val activity = reactContext.currentActivity
        // && binds tighter than ||, so this returns on a null or empty pageId or on a present but
        // dead activity; a null activity passes the check, but then the safe call below posts
        // nothing.
        if (pageId.isNullOrEmpty() || activity != null && !ActivityUtil.isAlive(activity)) return
        runCatching { activity?.runOnUiThread { openSchemeOrEventPage(activity, reactContext, pageId) } }
    }

    /**
     * Both outcomes resolve the promise with a JSON string: success gives {"response": <server
     * object>}, and any failure gives {"statusCode":400}. JavaScript therefore has to inspect the
     * payload, since the promise is never rejected.
     */
    fun sendRequest(reactContext: ReactApplicationContext, url: String, method: String, params: String?, body: String?, header: String?, promise: Promise) {
        L.log(TAG, "sendRequest, $url, $method, $params, $body, $header")
        val activity = reactContext.currentActivity
        // Because && binds tighter than ||, this reads: url empty, or activity present and dead; a
        // null activity does not stop the request.
        if (url.isEmpty() || activity != null && !ActivityUtil.isAlive(activity)) return
        val entryPoint = EntryPointAccessors.fromApplication(reactContext, CommonModuleEntryPoint::class.java)
        // createRequest chooses the verb. params and header must be JSON objects of strings, and
        // each becomes a map; for example {"X-A":"1"} gives one header entry X-A=1. A null or
        // empty string leaves that map null.
        val requestData = createRequest(entryPoint.network, method, url).let { request ->
            val paramsMap: Map<String?, String?>? = if (!params.isNullOrEmpty()) {
                gson.fromJson(params, object : TypeToken<Map<String?, String?>?>() {}.type)
            } else {
                null
            }
            val headersMap: Map<String?, String?>? = if (!header.isNullOrEmpty()) {
                gson.fromJson(header, object : TypeToken<Map<String?, String?>?>() {}.type)
            } else {
                null
            }
            val headerList: List<Map.Entry<String?, String?>>? = headersMap?.entries?.toList()
            val jsonBody = if (body.isNullOrEmpty().not()) {
                // body must be a JSON object; an array or primitive makes asJsonObject throw here,
                // on the caller's thread, before any subscription exists.
                JsonParser.parseString(body).asJsonObject
            } else {
                null
            }
            request.addParams(paramsMap)
                .addHeaders(headerList)
                .setBody(jsonBody)
        }.execute()

        // Both callbacks log the current thread's name; the resulting disposable is kept for
        // disposeRequests.
        val disposable = requestData.J0()
            .G(Schedulers.a())
            .subscribe({ jsonObject ->
                L.log(TAG, "sendRequest onSuccess, ${Thread.currentThread().name}")
                // Nests the server object under "response", so {"id":1} resolves as
                // {"response":{"id":1}}.
                val root = JsonObject()
                root.add("response", jsonObject)
                val jsonString = root.toString()
                L.log(TAG, "sendRequest onSuccess, JsonObject toString done")
                promise.resolve(jsonString)
            }, { throwable ->
                L.log(TAG, "sendRequest onError, ${Thread.currentThread().name}, ${throwable.message}")
                val errorObject = JsonObject()
                // The status is fixed at 400 whatever the real cause, and the throwable's message
                // is only logged.
                errorObject.addProperty("statusCode", 400)
                promise.resolve(errorObject.toString())
            })
        disposables.add(disposable)
    }

    /**
     * A null map is ignored; otherwise toHashMap turns the ReadableMap into plain Java collections
     * before it goes to the agent together with displayCategory.
     */
    fun setSduiLayout(reactContext: ReactApplicationContext, sduiLayoutMap: ReadableMap?, displayCategory: String?) {
        if (sduiLayoutMap == null) return
        val activity = reactContext.currentActivity ?: return
        if (ActivityUtil.isAlive(activity) && activity is RNProductListAgent) {
            activity.setSduiLayoutMap(sduiLayoutMap.toHashMap(), displayCategory)
        }
    }

    fun sendTtiEvent(reactContext: ReactApplicationContext, event: String?, value: String?) {
        L.log(TAG, "ttiEvent, $event, $value")
        val activity = reactContext.currentActivity
        // The event is dropped silently when the activity is null, dead or not an agent.
        if (activity != null && ActivityUtil.isAlive(activity) && activity is RNProductListAgent) {
            activity.onTTIEvent(event, value)
        }
    }

    private fun createGson(): Gson {
        return Gson()
    }

    private fun createRequest(network: CoupangNetwork, method: String?, api: String?): Network {
        // The method string must match an enum name exactly, so "post" in lower case, or any name
        // other than POST or DELETE, falls through to GET.
        val requestType = HttpMethod.entries.find { it.name == method }
        return when (requestType) {
            HttpMethod.POST -> { network.post(api, JsonObject::class.java) }
            HttpMethod.DELETE -> { network.delete(api, JsonObject::class.java) }
            else -> {  network.get(api, JsonObject::class.java) }
        }
    }

    /**
     * isAlive is checked again because the activity can finish between the post in
     * openShareDialogWithLink and this run; the cast relies on the caller's RNProductListAgent
     * check.
     */
    private fun openShareDialogSafely(activity: Activity, productId: String?) {
        runCatching {
            if (ActivityUtil.isAlive(activity)) {
                (activity as RNProductListAgent).openShareDialog(productId)
            }
        }
    }

    /**
     * pageId values that SchemeUtil recognises as schemes go to schemeHandler; anything else is
     * treated as an event page id and passed to moveToEventPage with the fixed "0". Errors are
     * swallowed.
     */
    private fun openSchemeOrEventPage(activity: Activity, reactContext: ReactApplicationContext, pageId: String) {
        runCatching {
            if (ActivityUtil.isAlive(activity)) {
                // Both helpers are fetched from the same Hilt entry point on every call rather
                // than cached.
                val globalDispatcher = EntryPointAccessors.fromApplication(reactContext, CommonModuleEntryPoint::class.java).globalDispatcher
                val schemeHandler = EntryPointAccessors.fromApplication(reactContext, CommonModuleEntryPoint::class.java).schemeHandler
                if (SchemeUtil.isScheme(pageId)) {
                    schemeHandler.handleUrl(activity, pageId)
                } else {
                    globalDispatcher.moveToEventPage(activity, pageId, "0")
                }
            }
        }
    }

    companion object {
        const val TAG = "NativeBridgeNativeModule"
    }
}
