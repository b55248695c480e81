/*
 * A product-list WebView that reports its own failures, cache use, scrolling and page timing to
 * listeners that the host sets as properties. On creation it adds a user-agent suffix and installs
 * two clients. One turns main-frame, HTTP and SSL errors into WebViewErrorEvent reports tagged
 * with pageName, and drops a set of connectivity error codes. The other offers each resource
 * request to the cache manager and reports hit or miss. Most listeners are read when each event
 * fires, so they can be set after construction. productListHybridEventListener is different: it is
 * captured when addJavascriptInterfaces runs, so it must be set before that call.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.view

import android.content.Context
import android.net.http.SslError
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.WebMonitoringEventListener
import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.WebViewTtiEventListener
import com.telvilia.mobile.domain.webview.common.cache.WebViewCacheManager
import com.telvilia.mobile.domain.webview.common.cache.WebViewRequestInterceptUseCase
import com.telvilia.mobile.domain.webview.common.cache.dto.WebOfflineBundleName
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.client.MalfunctionClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldInterceptRequestCallback
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgetErrorListener
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUserInfoInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.network.event.WebAppNetworkInterface
import com.telvilia.mobile.foundation.util.L

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 상품 목록 하이브리드 WebView
 */
class ProductListHybridWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EcommerceWebView(context, attrs, defStyle) {

    /**
     * Called on every scroll change, after the base class has handled it, with this view passed as
     * the view argument.
     */
    interface ScrollListener {
        fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    /**
     * Attached to every monitoring event and read when each event fires, so a page name set after
     * loading starts still reaches later events.
     */
    var pageName: String? = null
    var scrollListener: ScrollListener? = null
    var webViewTtiEventListener: WebViewTtiEventListener? = null
    var webMonitoringEventListener: WebMonitoringEventListener? = null
    /**
     * Passed by value into ProductListHybridInterface inside addJavascriptInterfaces, so a later
     * assignment never reaches that bridge.
     */
    var productListHybridEventListener: ProductListHybridEventListener? = null
    /**
     * While null, no request is served from cache, and every intercepted request is reported as a
     * cache miss.
     */
    var webViewCacheManager: WebViewCacheManager? = null
    private val isUpdating = AtomicBoolean(false)

    companion object {
        // Android's unknown, host-lookup, connect and timeout codes; a main-frame error with one
        // of these is only logged and never reported.
        private val ignoredErrorCodes: List<Int> = listOf(
            WebViewClient.ERROR_UNKNOWN,
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_TIMEOUT
        )
    }

    /**
     * Runs once per instance, which keeps the user-agent suffix from being appended twice.
     */
    init {
        appendUserAgentSuffix()
        installWebClients()
    }

    private fun appendUserAgentSuffix() {
        // Appends after a space, so an agent string "A" becomes "A Core_App".
        settings.userAgentString = "${settings.userAgentString} Core_App"
    }

    private fun installWebClients() {
        // WebView 에러 처리
        super.setMalfunctionClient(object : MalfunctionClient {
            override fun onWebViewReceivedMainFrameError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                handleMainFrameError(request, error)
            }

            override fun onWebViewReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                handleHttpError(request, errorResponse)
            }

            override fun onWebViewReceivedSslError(view: WebView?, error: SslError?) {
                handleSslError(error)
            }

            override fun onWebViewPageFinished(view: WebView, url: String?, isReload: Boolean) {
                // Do nothing
            }
        })

        // WebView request 요청 처리
        super.setShouldInterceptRequestCallback(object : ShouldInterceptRequestCallback {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Uses elapsedRealtime, which is monotonic, so the logged cost is not skewed by
                // wall-clock changes during the lookup.
                val startTime = SystemClock.elapsedRealtime()
                val webResponse = webViewCacheManager?.interceptRequest(
                    WebViewRequestInterceptUseCase.Request(WebOfflineBundleName.PLP, request)
                )

                // A non-null response counts as a hit; null, including when no cache manager is
                // set, counts as a miss.
                webMonitoringEventListener?.onWebMonitoringEvent(
                    WebMonitoringEvent.WebCacheHitRateEvent(webResponse != null, pageName)
                )

                L.logArgs("WebViewMonitor",
                     "shouldInterceptRequest end, request url = ${request.url}, response = $webResponse, cost = ${SystemClock.elapsedRealtime() - startTime} ms")

                // A null result gives no cached response, so the request is not served from the
                // offline bundle.
                return webResponse
            }
        })
    }

    private fun handleMainFrameError(request: WebResourceRequest?,
                                     error: WebResourceError?) {
        // A callback missing its request or error produces neither a log nor an event.
        if (request == null || error == null) {
            return
        }
        val code = error.errorCode
        // For example, ERROR_TIMEOUT is logged and dropped here, while ERROR_BAD_URL continues and
        // yields an "Error" event whose code is that constant's number as a string.
        if (ignoredErrorCodes.contains(code)) {
            L.log("WebViewMonitor", "ignore WebView error, code = $code, message = ${error.description}")
            return
        }
        webMonitoringEventListener?.let {
            val event: WebMonitoringEvent = WebMonitoringEvent.WebViewErrorEvent(
                pageName,
                "Error",
                code.toString(),
                error.description?.toString(),
                request.url?.toString()
            )
            it.onWebMonitoringEvent(event)
        }
    }

    private fun handleHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Incomplete HTTP error callbacks are ignored silently.
        if (request == null || errorResponse == null) {
            return
        }
        webMonitoringEventListener?.let {
            // A 404 response, for example, is reported as type "HttpError" with code "404" and the
            // response's reason phrase.
            val event: WebMonitoringEvent = WebMonitoringEvent.WebViewErrorEvent(
                pageName,
                "HttpError",
                errorResponse.statusCode.toString(),
                errorResponse.reasonPhrase,
                request.url?.toString()
            )
            it.onWebMonitoringEvent(event)
        }
    }

    private fun handleSslError(error: SslError?) {
        if (error == null) {
            return
        }
        webMonitoringEventListener?.let {
            // Reports the primary SSL error number as a string with no description, and uses the
            // URL carried by the SslError, not a request.
            val event: WebMonitoringEvent = WebMonitoringEvent.WebViewErrorEvent(
                pageName,
                "SslError",
                error.primaryError.toString(),
                null,
                error.url
            )
            it.onWebMonitoringEvent(event)
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The base implementation runs first, so the listener sees the scroll only after the view
        // has processed it.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        scrollListener?.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Registers four bridges; WebView exposes added interfaces to page script only from the next
     * load, so this should be called before the page is loaded.
     */
    fun addJavascriptInterfaces(
        network: CoupangNetwork,
        commonGsonProvider: CommonGsonProvider
    ) {
        // Shared by the network and monitoring bridges; each error becomes a JsBridgeErrorEvent
        // carrying the pageName current at that moment.
        val jsBridgeErrorListener = WebAppJsBridgetErrorListener { error ->
            webMonitoringEventListener?.let {
                val event: WebMonitoringEvent = WebMonitoringEvent.JsBridgeErrorEvent(
                    error.name,
                    error.message,
                    pageName
                )
                it.onWebMonitoringEvent(event)
            }
        }

        // 네트워크 노출
        addJavascriptInterface(
            WebAppNetworkInterface(this, network, commonGsonProvider, jsBridgeErrorListener),
            "CoupangAppNetwork"
        )

        // 사용자 정보 노출
        addJavascriptInterface(
            WebAppUserInfoInterface(this),
            "CoupangAppUserInfo"
        )

        // PLP 관련 JS Bridge
        addJavascriptInterface(
            ProductListHybridInterface(this, commonGsonProvider, productListHybridEventListener),
            "ProductListPageInterface"
        )

        // WebViewMonitoring
        addJavascriptInterface(
            WebAppMonitoringInterface(commonGsonProvider, WebViewTtiEventListener { ttiEvent ->
                L.log("WebViewMonitor", "webview ttiEvent: $ttiEvent")
                // Read on each event, so a TTI listener assigned after the bridges are added still
                // receives events.
                webViewTtiEventListener?.onWebViewTtiEvent(ttiEvent)
            }, jsBridgeErrorListener),
            WebAppMonitoringInterface.JAVASCRIPT_NAME
        )
    }
}
