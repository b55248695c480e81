/*
 * Lets script in a WebView make HTTP requests through the app's network client and get each answer
 * back through a named JavaScript function. sendRequest parses the JSON string, buildRequest turns
 * it into a Single that ends with a result carrying the callback name and a status code, and
 * postToView hands that Single to subscribeResult on the view's thread. There it runs on the io
 * scheduler, is observed on the main thread and is disposed with the view, and dispatchResult
 * passes the serialized response to the callback. Failures that produce no result go to the
 * optional error listener.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.network

import android.webkit.JavascriptInterface
import android.webkit.WebView
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.network.model.WebAppNetworkRequest
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.network.model.WebAppNetworkResponse
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.network.model.WebAppNetworkResult
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgeError
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgetErrorListener
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class WebAppNetworkInterface(
    private var webView: WebView,
    private var coupangNetwork: CoupangNetwork,
    private var errorListener: WebAppJsBridgetErrorListener?,
    private var gsonLazy: Lazy<Gson>
) {

    /**
     * The Lazy is resolved on first access, so Gson is only built when a request or result is
     * handled.
     */
    private val gson: Gson
        get() = gsonLazy.value

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppNetwork"
    }

    /**
     * Android calls this from a background bridge thread, not the UI thread.
     */
    @JavascriptInterface
    fun sendRequest(strRequest: String?) {
        // Null or empty input and malformed JSON both report to the listener and return early, so
        // the page never gets a callback for them.
        val webAppNetworkRequest = if (!strRequest.isNullOrEmpty()) {
            try {
                gson.fromJson(strRequest, WebAppNetworkRequest::class.java)
            } catch (e: JsonSyntaxException) {
                onRequestError(e)
                null
            }
        } else {
            onRequestError(Throwable("empty json string"))
            null
        } ?: return
        postToView(buildRequest(webAppNetworkRequest))
    }

    fun postToView(observable: Single<WebAppNetworkResult>) {
        // Subscribing inside post moves the work off the bridge thread and onto the view's thread.
        webView.post { subscribeResult(observable, this) }
    }

    fun buildRequest(requestBody: WebAppNetworkRequest): Single<WebAppNetworkResult> {
        val method = requestBody.method
        val url = requestBody.url

        // Either field missing means no network call at all: the listener is told, and the page
        // still receives status 400.
        if (method.isNullOrEmpty() || url.isNullOrEmpty()) {
            errorListener?.onJsBridgeError(WebAppJsBridgeError("sendRequest", "no method or url"))
            return Single.just(WebAppNetworkResult(requestBody.callback, WebAppNetworkResponse(400)))
        }

        // Only the first emission counts, and it becomes status 200 with the body.
        // onErrorResumeNext then turns every failure into a result, so the page is always
        // answered.
        return createNetwork(method, url)
            .headers(requestBody.headers)
            .setBody(requestBody.body)
            .observe()
            .firstOrError()
            .flatMap { Single.just(WebAppNetworkResult(requestBody.callback, WebAppNetworkResponse(200, it))) }
            .onErrorResumeNext { throwable ->
                val statusCode = (throwable as? HttpNetworkError)?.statusCode ?: 400
                Single.just(
                    WebAppNetworkResult(
                        requestBody.callback,
                        WebAppNetworkResponse(statusCode)
                    )
                )
            }
    }

    // Unknown method names fall back to GET
    private fun createNetwork(method: String, url: String): Network {
        // Matching is exact and case-sensitive against the enum names, so "post" or "PUT" goes out
        // as GET.
        return when (HttpMethod.values().find { it.name == method }) {
            HttpMethod.POST -> coupangNetwork.post(url, Any::class.java)
            HttpMethod.DELETE -> coupangNetwork.delete(url, Any::class.java)
            else -> coupangNetwork.get(url, Any::class.java)
        }
    }

    private fun onRequestError(it: Throwable) {
        errorListener?.onJsBridgeError(WebAppJsBridgeError("sendRequest", it.message))
    }

    private fun subscribeResult(single: Single<WebAppNetworkResult>, wani: WebAppNetworkInterface) {
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(ViewScopeProvider.from(wani.webView)))
            .subscribe(
                { wani.dispatchResult(it) },
                { wani.errorListener?.onJsBridgeError(WebAppJsBridgeError("sendRequest", it.message)) }
            )
    }

    fun dispatchResult(result: WebAppNetworkResult) {
        // With no callback name there is nothing to call, so the result is dropped silently.
        result.callback ?: return
        val response = gson.toJson(result.response)
        WebviewUtil.callJsFunction(webView, result.callback, response)
    }

}
