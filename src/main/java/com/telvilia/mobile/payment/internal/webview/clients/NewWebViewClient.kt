/*
 * A WebView client that forwards page start and finish events to a listener. It lets an optional
 * action object handle requests and URL loads before the WebView defaults apply, and it turns
 * load, SSL and renderer failures into user feedback and logs. Each visited-history update also
 * re-evaluates screen capture mode and, when a global switch allows it, runs a web security check
 * on the URL. Both error overloads send their logs through sendWebViewErrorLog, but only the
 * legacy overload hides the view and shows a message.
 */
package com.telvilia.mobile.payment.internal.webview.clients

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.available.PaymentAvailabilityLogger
import com.telvilia.mobile.payment.internal.schema.CspUnavailableEvent
import com.telvilia.mobile.payment.internal.schema.WebViewErrorLog
import com.telvilia.mobile.payment.internal.util.RocketpayTrackingUtil
import com.telvilia.mobile.payment.internal.utils.NetworkInfoUtil

class NewWebViewClient(
    private val context: Context,
    private val listener: WebViewClientListener?,
    private val action: IWebviewClientAction?,
    private val screenCaptureListener: IScreenCaptureListener? = null,
    private val webSecurityChecker: IWebSecurityChecker? = null

) : WebViewClient() {

    /**
     * Handles the legacy URL path. A null view or empty url returns false, so the WebView loads
     * it. Otherwise the action may claim the url; if it does not, the base result (false) lets the
     * load go ahead.
     */
    private fun handleOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view == null || url.isNullOrEmpty()) {
            return false
        }

        if (action?.shouldOverrideUrlLoading(view, url) == true) {
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun sendWebViewErrorLog(errorCode: Int, description: String?, url: String?) {
        // The network state decides only the plain error log, which is sent only while online. The
        // availability event below is sent whether or not the device is online.
        val isOnline = NetworkInfoUtil.isNetworkAvailable(context)

        if (isOnline) {
            WebViewErrorLog.logError(errorCode, description, url)
        }

        // 무시 가능한 에러 코드가 아닌 경우에만 로깅
        if (!PaymentAvailabilityLogger.isIgnorableErrorCode(errorCode)) {
            PaymentAvailabilityLogger.logCspUnavailableEvent(
                type = CspUnavailableEvent.EventType.RENDER,
                module = "webview",
                position = "webViewLoadError",
                errorMessage = "errorCode: $errorCode, description: $description, url: $url",
                webViewViewId = "webviewError",
                screenName = "NewWebViewActivity"
            )
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // This runs on every history update, including reloads, so the secure-window flag follows
        // the current URL.
        screenCaptureListener?.updateScreenCaptureMode(url)
        // fourthCallback is invoked on every update and its result cast to Boolean; the security
        // check runs only when that result is true.
        if (CoupangPayment.getInstance().fourthCallback.invoke() as Boolean) {
            webSecurityChecker?.webSecurityCheck(url)
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message) {
        // By default the WebView does not resend form data; here the POST is always resent on
        // reload or back/forward, and the user is never asked.
        resend.sendToTarget()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Only these connection-level codes stop the page and show an error. Other codes, such as
        // bad URL or unsupported scheme, pass through with no handling and no logging here.
        when (errorCode) {
            ERROR_UNKNOWN,
            ERROR_HOST_LOOKUP,
            ERROR_PROXY_AUTHENTICATION,
            ERROR_CONNECT,
            ERROR_IO,
            ERROR_TIMEOUT,
            ERROR_REDIRECT_LOOP,
            ERROR_FAILED_SSL_HANDSHAKE -> {
                view?.run {
                    stopLoading()
                    // INVISIBLE hides the broken page but keeps its space in the layout.
                    visibility = View.INVISIBLE
                }
                listener?.showErrorMessage(failingUrl, errorCode.toString(), description)
                sendWebViewErrorLog(errorCode, description, failingUrl)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // The base implementation forwards main-frame errors to the legacy overload above, so
        // those errors also hide the view and show a message. Errors for subresources reach only
        // the logging below.
        super.onReceivedError(view, request, error)

        if (request == null || error == null) {
            return
        }
        val errorCode = error.errorCode
        val description = error.description
        sendWebViewErrorLog(errorCode, description?.toString(), request.url.toString())
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Toast.makeText(context, R.string.rocketpay_occur_ssl_error, Toast.LENGTH_SHORT).show()
        RocketpayTrackingUtil.reportSslError(error)

        // Cancelling fails the load with no way past the certificate error; the user sees only the
        // toast.
        handler?.cancel()
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        PaymentAvailabilityLogger.logRenderProcessGone(view, detail, "NewWebViewActivity")
        // The base result is false, which tells the system the renderer loss was not handled, so
        // the app process is ended after the event is logged.
        return super.onRenderProcessGone(view, detail)
    }

    override fun shouldInterceptRequest(
        webView: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // If the action returns null, the base result is used, which is also null, so the WebView
        // loads the request normally.
        return action?.shouldInterceptRequest(webView, request)
            ?: super.shouldInterceptRequest(webView, request)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        // On the request-based path the action decides first. The base normally returns false, so
        // the WebView loads the URL unless the action returns true.
        return action?.shouldOverrideUrlLoading(webView, request) == true
            || super.shouldOverrideUrlLoading(webView, request)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleOverrideUrlLoading(view, url)
    }


}
