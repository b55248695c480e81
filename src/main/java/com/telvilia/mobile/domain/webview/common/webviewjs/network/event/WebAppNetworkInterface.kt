/*
 * Lets page JavaScript make HTTP requests through the app's network client and get the answer back
 * in a named JavaScript function. sendRequest parses the page's JSON into a WebAppNetworkRequest
 * and builds a Single that resolves to a WebAppNetworkResult. It then posts the subscription to
 * the UI thread, where invokeCallback serializes the response and calls the page function. A
 * missing method or URL gives status 400 without any network call. Network failures give the
 * HttpNetworkError status, or 400 for other errors. Bridge problems are also reported to the
 * optional error listener.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs.network.event

import android.webkit.JavascriptInterface
import android.webkit.WebView

import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgeError
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgetErrorListener
import com.telvilia.mobile.domain.webview.common.webviewjs.network.dto.WebAppNetworkRequest
import com.telvilia.mobile.domain.webview.common.webviewjs.network.dto.WebAppNetworkResponse
import com.telvilia.mobile.domain.webview.common.webviewjs.network.dto.WebAppNetworkResult
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.HttpURLConnection

class WebAppNetworkInterface(
        private val webView: WebView,
        private val network: CoupangNetwork,
        private val commonGsonProvider: CommonGsonProvider,
        private val errorListener: WebAppJsBridgetErrorListener?
) {

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppNetwork"
    }

    /**
     * The default lazy mode synchronizes creation, so the bridge thread that parses requests and
     * the main thread that serializes results share one instance.
     */
    private val gson: Gson by lazy {
        createGson()
    }

    // Methods other than POST and DELETE, or unknown ones, fall back to GET.
    private fun createNetwork(method: String, url: String): Network {
        // Matching is exact and case-sensitive on the enum name, so "post" finds no match and is
        // sent as GET.
        return when (HttpMethod.values().firstOrNull { it.name == method }) {
            HttpMethod.POST -> network.post(url, Any::class.java)
            HttpMethod.DELETE -> network.delete(url, Any::class.java)
            else -> network.get(url, Any::class.java)
        }
    }

    private fun createGson(): Gson {
        return commonGsonProvider.defaultGsonBuilder.disableHtmlEscaping().create()
    }

    private fun invokeCallback(result: WebAppNetworkResult) {
        // Without a callback name the request has still been made, but its result goes nowhere.
        val javascriptMethod = result.callback ?: return
        val webAppResponse = gson.toJson(result.response)
        WebviewUtil.callJsFunction(webView, javascriptMethod, webAppResponse)
    }

    @JavascriptInterface
    fun sendRequest(json: String?) {
        // Gson returns null for null or empty input, so such calls end here with no callback and
        // no error report.
        val request = gson.fromJson(json, WebAppNetworkRequest::class.java) ?: return
        // isNullOrEmpty carries a Kotlin contract, so method and url are smart-cast to non-null
        // String in the else branch.
        val single: Single<WebAppNetworkResult> = if (request.method.isNullOrEmpty() || request.url.isNullOrEmpty()) {
            errorListener?.onJsBridgeError(WebAppJsBridgeError("sendRequest", "no method or url"))
            // This result still goes through the subscription below, so the page's callback
            // receives status 400 as well as the listener being notified.
            Single.just(WebAppNetworkResult(request.callback, WebAppNetworkResponse(HttpURLConnection.HTTP_BAD_REQUEST)))
        } else {
            createNetwork(request.method, request.url)
                    .headers(request.headers)
                    .setBody(request.body)
                    .observe()
                    .L0()
                    .r {
                        Single.just(WebAppNetworkResult(request.callback, WebAppNetworkResponse(HttpURLConnection.HTTP_OK, it)))
                    }
                    .onErrorResumeNext {
                        // For example, an HttpNetworkError with status 404 gives {statusCode: 404}
                        // with no body, while a non-HTTP failure such as an I/O error gives 400.
                        val statusCode = (it as? HttpNetworkError)?.statusCode ?: HttpURLConnection.HTTP_BAD_REQUEST
                        Single.just(WebAppNetworkResult(request.callback, WebAppNetworkResponse(statusCode)))
                    }
        }

        // Subscription is bound to the web view's lifecycle and delivered on the main thread.
        webView.post {
            single.S(Schedulers.d())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(ViewScopeProvider.from(webView)))
                    .subscribe({
                        invokeCallback(it)
                    }, {
                        // In this case the page's callback is not called; only the listener hears
                        // of the error.
                        errorListener?.onJsBridgeError(WebAppJsBridgeError("sendRequest", it.message))
                    })
        }
    }
}
