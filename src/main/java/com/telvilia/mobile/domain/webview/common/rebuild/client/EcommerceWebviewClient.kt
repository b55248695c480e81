/*
 * Routes a WebView's page lifecycle, navigation, request interception and error callbacks through
 * optional collaborators that callers assign, then falls back to shared scheme handling and the
 * superclass defaults. For a link, the URL goes first to an override callback or a client action,
 * then to common scheme handling (special schemes, data images, intent and app schemes, payment
 * and security app links), and last to a link action from WebviewActionFactory. Main-frame errors
 * set a flag that the first page finish reads to tell the malfunction client whether loading
 * succeeded. Several error kinds hide the WebView and show an error popup. A secure browsing
 * interceptor from the Hilt entry point sees requests first, and when it blocks, a non-cancelable
 * dialog finishes the activity.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor
import com.telvilia.mobile.domain.webview.common.DataImageDownloader
import com.telvilia.mobile.domain.webview.common.IScreenCaptureListener
import com.telvilia.mobile.domain.webview.common.WebViewDialogUtil
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint
import com.telvilia.mobile.domain.webview.common.WebViewLogger
import com.telvilia.mobile.domain.webview.common.landing.WebSchemeHandler
import com.telvilia.mobile.domain.webview.common.rebuild.action.WebviewActionFactory
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.payment.common.module.RocketpayWrapper

import dagger.hilt.android.EntryPointAccessors

import java.net.HttpURLConnection
import java.net.URISyntaxException

/**
 * 페이지 로딩 이벤트, 에러 팝업, 스킴 처리, 결제/보안 앱 연결을 담당하는 WebViewClient.
 */
class EcommerceWebviewClient(
    private val context: Context,
    private val applicationContext: Context,
    private val schemeHandler: SchemeHandler,
    private val abTestMap: ABTestMap,
    private val hostUrlsProvider: HostUrlsProvider
) : InformativeWebViewClient() {
    companion object {
        /**
         * Log tag for the payment-link handling below.
         */
        private val tag = EcommerceWebviewClient::class.java.simpleName
    }

    /**
     * Optional collaborators assigned from outside after construction; each one left null simply
     * skips its step in the callbacks below.
     */
    var iPageBehavior: IPageBehavior? = null
    var shouldInterceptRequestCallback: ShouldInterceptRequestCallback? = null
    var shouldOverrideUrlLoadingCallback: ShouldOverrideUrlLoadingCallback? = null
    var webviewClientAction: IWebviewClientAction? = null
    var malfunctionClient: MalfunctionClient? = null
    var crashCallback: ICrashCallback? = null
    var screenCaptureListener: IScreenCaptureListener? = null
    var retryHandler: RetryHandler? = null
    /**
     * Set by the first onPageFinished and never cleared in this class, so malfunctionClient gets
     * one page-finished report per client instance.
     */
    private var pageFinishedReported = false
    /**
     * Set by main-frame HTTP and resource errors; its negation is passed as the success flag of
     * that single page-finished report.
     */
    private var mainFrameErrorOccurred = false
    /**
     * Used as forceFinish only for the network-type codes in the legacy onReceivedError; other
     * popups let the activity decide.
     */
    var finishActivityOnReceivedError = true
    /**
     * Lazy, so the SSL error handler is only built when an SSL error is checked or the getter
     * below is first read.
     */
    private val webViewErrorHandlerLazy = lazy { WebViewSSLErrorHandlerImpl() }
    val webviewActionFactory: WebviewActionFactory = WebviewActionFactory(abTestMap, hostUrlsProvider)
    private val rocketpayWrapper: RocketpayWrapper = EntryPointAccessors.fromApplication(context, WebViewEntrypoint::class.java).rocketPayModelProvider.rocketpayWrapper
    /**
     * newInstance gives this client its own interceptor, whose blocked callback is installed in
     * init.
     */
    private val secureBrowsingInterceptor: SecureBrowsingInterceptor = EntryPointAccessors.fromApplication(context, WebViewEntrypoint::class.java).secureBrowsingInterceptorProvider.newInstance()

    val webViewErrorHandler: WebViewErrorHandler
        get() = webViewErrorHandlerLazy.value

    init {
        secureBrowsingInterceptor.setCallback(object : SecureBrowsingInterceptor.Callback {
            override fun onBlocked(context: Context) {
                try {
                    // The popup cannot be cancelled, so its single button is the only way out, and
                    // that button finishes the hosting activity.
                    TouchHookDispatcher.showDialog(
                        Popup.newInstance(context)
                            .setMessageResId(R.string.msg_rooted_device)
                            .setLeftButton(DialogButtonInfo.createPrimaryTextButton(context.getString(R.string.str_identify)
                            ) { di, i -> finishActivity(context, di, i) })
                            .setCancelable(false)
                            .create()
                    )
                } catch (e: Exception) {
                    // If the dialog cannot be shown, the failure is only logged at debug level and
                    // the activity stays open.
                    L.d(javaClass.simpleName, e)
                }
            }

            private fun finishActivity(context: Context, di: DialogInterface, i: Int) {
                // For a context that does not resolve to an activity this yields null and nothing
                // is finished.
                val activity = ActivityUtil.findActivity(context)
                activity?.finish()
            }
        })
    }

    private fun checkErrorHandle(url: String, errorCode: Int, view: WebView?) {
        // Shows the popup only when the SSL error handler accepts this URL; otherwise nothing more
        // happens here beyond the superclass handling.
        if (webViewErrorHandler.checkErrorHandle(url)) {
            showErrorPopup(view, url, errorCode)
        }
    }

    /**
     * KS Pay 프로세스 처리.
     */
    private fun checkKSPay(view: WebView, url: String): Boolean {
        // Returning true here means the WebView does not load the URL itself.
        if (url.contains("about:blank")) {
            return true
        }

        // ISP 앱으로 연결하지 못하면 설치 페이지로 이동
        if (url.contains("ispmobile://")) {
            // Whether or not the ISP app opened, the URL counts as handled; on failure the install
            // page is loaded into the same view.
            val result = onISPHandling(url)
            if (!result) {
                view.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
            }
            return true
        }
        // 안심클릭/백신 앱 링크는 외부 앱으로 연결
        if (url.startsWith("market://") || url.endsWith(".apk") || url.startsWith("://market.android.com")
            || url.startsWith("vguard") || url.startsWith("v3mobile") || url.startsWith("ansimclick")
            || url.startsWith("smhyundaiansimclick://") || url.startsWith("smshinhanansimclick://")
            || url.startsWith("smshinhancardusim://") || url.startsWith("hanaansim://")
            || url.startsWith("citiansimmobilevaccine://") || url.startsWith("droidxantivirus")
            || url.startsWith("market://details?id=com.shcard.smartpay")
            || url.startsWith("shinhan-sr-ansimclick://") || url.startsWith("lottesmartpay://")
            || url.startsWith("com.ahnlab.v3mobileplus") || url.startsWith("mvaccine")
            || url.startsWith("://m.ahnlab.com/kr/site/download")
        ) {
            var intent: Intent? = null
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                L.d(tag, e)
                // An unparsable link launches nothing and is reported as not handled.
                return false
            }
            try {
                // A parsed intent without a data string launches nothing.
                if (intent != null && intent.dataString != null) {
                    val uri = Uri.parse(intent.dataString)
                    val intent1 = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent1)
                }
            } catch (e: Exception) {
                // Launch failures such as a missing target app are only logged, and the method
                // still ends with the shared false below.
                L.e(tag, e)
            }
        }
        return false
    }

    private fun onISPHandling(url: String): Boolean {
        // Launch is attempted only when the wrapper reports the ISP app as installed; otherwise
        // false sends the caller to the install page.
        if (rocketpayWrapper.isIspPackageInstalled) {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Tags the launch with this app's package under the browser application-id extra key.
            intent.putExtra("com.android.browser.application_id", context.packageName);
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                // No activity accepted the intent, so the caller falls back to the install page.
                false
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order and the first match decides: empty URL, special scheme, data
     * image, intent scheme, app scheme, then payment links; an empty URL returns false so the
     * WebView loads it.
     */
    private fun shouldOverrideUrlLoadingCommon(view: WebView?, url: String): Boolean {
        if (StringUtil.isEmpty(url)) {
            return false
        }
        if (WebSchemeHandler.handleSpecialScheme(context, url)) {
            return true
        }

        // data-image url 접근 시 이미지 저장
        if (url.contains("data:image/")) {
            // The URL is consumed even when no activity is found and no image is saved.
            ActivityUtil.findActivity(context)?.let { DataImageDownloader.saveImage(it, url) }
            return true
        }
        // intent 스킴 처리
        if (schemeHandler.isIntentscheme(url)) {
            return schemeHandler.handleIntentScheme(context, url)
        }

        if (SchemeUtil.isAppSchemeUrl(url)) {
            return schemeHandler.handleUrl(context, url)
        }
        // Without a view the payment checks are skipped and the URL is not handled.
        return view?.let { checkKSPay(it, url) } ?: false
    }

    private fun showErrorPopup(view: WebView?, url: String?, errorCode: Int, description: String? = null, forceFinish: Boolean = false) {
        // Loading is stopped and the view hidden before the popup so the failed page is not left
        // showing; onPageStarted makes it visible again.
        view?.stopLoading()
        view?.visibility = View.INVISIBLE
        view?.let {
            WebViewDialogUtil.showWebViewErrorPopup(
                it,
                "webview-common",
                url,
                errorCode.toString(),
                description,
                null,
                if (forceFinish) true else {
                    // If the activity does not implement the listener, null != false is true, so
                    // dismissing the popup finishes it by default; only an explicit false keeps it
                    // open.
                    val listener = ActivityUtil.findActivity(context) as? WebViewErrorPopupFinishListener
                    listener?.isFinishWhenDismissErrorPopup() != false
                }
            )
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Screen capture mode is re-evaluated for each URL recorded in history.
        screenCaptureListener?.updateScreenCaptureMode(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        WebViewLogger.logEvent(WebViewLogger.WebViewEvent.PageFinished, url)
        // The session key is refreshed from cookies on every page finish, not just the first.
        EntryPointAccessors.fromApplication(context, WebViewEntrypoint::class.java).webViewBehavior.updateSessionKeyByCookie(context)
        if (!pageFinishedReported) {
            // Reports success as true only if no main-frame error was seen before this first
            // finish.
            malfunctionClient?.onWebViewPageFinished(view, url, !mainFrameErrorOccurred)
            pageFinishedReported = true
        }
        iPageBehavior?.onPageFinished(view, url)
        // From the first finished page on, app events may trigger JavaScript function calls
        // through the client action.
        webviewClientAction?.setCallJavascriptFuncWhenAppEventFired(true)
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap);
        WebViewLogger.logEvent(WebViewLogger.WebViewEvent.PageStarted, url)
        // Undoes the hiding done by showErrorPopup when a new load starts.
        view?.visibility = View.VISIBLE
        iPageBehavior?.onPageStarted(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        WebViewLogger.logEvent(WebViewLogger.WebViewEvent.Error, failingUrl)
        // ERROR_UNKNOWN is left out of the fail metric but can still show a popup and be sent to
        // the error collector.
        if (errorCode != WebViewClient.ERROR_UNKNOWN) {
            WebViewLogger.logFailMetric("Error", errorCode.toString(), description, Uri.parse(failingUrl), view?.title) // 에러코드 + 에러메시지
        }

        // When the retry handler asks for a retry, the page reloads and no popup is shown, though
        // the error is still reported below.
        if (retryHandler?.checkRetry(failingUrl, errorCode) == true) {
            view?.reload()
        } else {
            // Network-type codes use finishActivityOnReceivedError as forceFinish, while the other
            // two cases leave finishing to the activity; any unlisted code shows no popup.
            when (errorCode) {
                WebViewClient.ERROR_UNKNOWN,
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_PROXY_AUTHENTICATION,
                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_IO,
                WebViewClient.ERROR_TIMEOUT,
                WebViewClient.ERROR_REDIRECT_LOOP,
                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
                -> {
                    showErrorPopup(view, failingUrl, errorCode, description, finishActivityOnReceivedError)
                }
                WebViewClient.ERROR_UNSUPPORTED_SCHEME -> {
                    showErrorPopup(view, failingUrl, errorCode, description)
                }
                -15 -> {
                    showErrorPopup(view, failingUrl, errorCode, description)
                }
            }
        }

        // Errors are sent to the collector only while the network is available.
        if (NetworkInfoUtil.isNetworkAvailable(applicationContext)) {
            ErrorCollectorFacade.reportWebViewError(errorCode.toString(), description, failingUrl)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        // Subresource HTTP errors are ignored entirely; only main-frame responses count.
        if (request?.isForMainFrame == true) {
            mainFrameErrorOccurred = true
            malfunctionClient?.onWebViewReceivedHttpError(view, request, response)
            // A null response logs the status code as the string "null".
            WebViewLogger.logFailMetric("HttpError", (response?.statusCode).toString(), response?.reasonPhrase, request.url, view?.title)
            if (response != null) {
                val url = request.url.toString()
                val statusCodeValue = response.statusCode
                val err = response.reasonPhrase
                // Only the listed 4xx and 5xx codes show a popup; for example 404 does, while 429
                // or 501 are only logged.
                when (val statusCode = statusCodeValue) {
                    HttpURLConnection.HTTP_BAD_REQUEST,
                    HttpURLConnection.HTTP_UNAUTHORIZED,
                    HttpURLConnection.HTTP_FORBIDDEN,
                    HttpURLConnection.HTTP_NOT_FOUND,
                    HttpURLConnection.HTTP_BAD_METHOD,
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT,
                    HttpURLConnection.HTTP_ENTITY_TOO_LARGE,
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    HttpURLConnection.HTTP_BAD_GATEWAY,
                    HttpURLConnection.HTTP_UNAVAILABLE,
                    HttpURLConnection.HTTP_GATEWAY_TIMEOUT ->

                        showErrorPopup(view, url, statusCode, err)
                }
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        super.onReceivedSslError(view, handler, e)
        // A missing SslError logs a Uri parsed from an empty string.
        WebViewLogger.logFailMetric("SslError", e?.primaryError?.toString(), null, Uri.parse(e?.url ?: ""), view?.title)
        if (e != null) {
            val url = e.url.toString()
            val errorCode = e.primaryError
            // Only these three primary errors go to the handler check; any other one is only
            // logged and left to the superclass.
            when (errorCode) {
                SslError.SSL_IDMISMATCH,
                SslError.SSL_UNTRUSTED,
                SslError.SSL_DATE_INVALID ->

                    checkErrorHandle(url, errorCode, view)
                else -> {
                }
            }
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // A crash callback, when set, fully decides whether the app survives the lost renderer.
        crashCallback?.let {
            return it.onRenderProcessGone(view, detail)
        }
        return super.onRenderProcessGone(view, detail)
    }

    /**
     * The first non-null response wins: secure browsing interceptor, then the caller's callback,
     * then the superclass.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        secureBrowsingInterceptor.shouldInterceptRequest(view, request)
            ?: shouldInterceptRequestCallback?.shouldInterceptRequest(view, request)
            ?: super.shouldInterceptRequest(view, request)

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url != null) {
            // The override callback takes precedence; when it declines, common handling and then a
            // link action are tried, and a missing action means the WebView loads the URL.
            shouldOverrideUrlLoadingCallback?.let {
                if (it.shouldOverrideUrlLoadingCallback(view, url)) {
                    return@shouldOverrideUrlLoading true
                }
                if (shouldOverrideUrlLoadingCommon(view, url)) {
                    return@shouldOverrideUrlLoading true
                }
                val action = (webviewActionFactory).createActionForLink(url, context, view)
                return@shouldOverrideUrlLoading action?.action() ?: false
            } ?: let {
                // With a null view the inner let yields null, so control falls through to the
                // branch used when neither collaborator is set.
                webviewClientAction?.let { clientAction ->

                    try {
                        val uri = url.toUri()
                        view?.let { webView ->
                            if (clientAction.shouldOverrideUrlLoading(webView, uri, context)) {
                                return@shouldOverrideUrlLoading true
                            }
                            if (shouldOverrideUrlLoadingCommon(webView, url)) {
                                return@shouldOverrideUrlLoading true
                            }
                            val action = (webviewActionFactory).createActionForLink(url, context, webView)
                            return@shouldOverrideUrlLoading action?.action() ?: false
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing or handling lets the WebView load the URL.
                        return@shouldOverrideUrlLoading false
                    }
                } ?: let {
                    if (shouldOverrideUrlLoadingCommon(view, url)) {
                        return@shouldOverrideUrlLoading true
                    }
                    val action = (webviewActionFactory).createActionForLink(url, context, view)
                    // Here only a missing link action falls back to the superclass decision.
                    return@shouldOverrideUrlLoading action?.action() ?: super.shouldOverrideUrlLoading(view, url)
                }
            }
            super.shouldOverrideUrlLoading(view, url)
        } else {
            // A null URL goes straight to the superclass.
            super.shouldOverrideUrlLoading(view, url as String?)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)
        // Only main-frame failures set the flag and notify the malfunction client; this overload
        // shows no popup.
        if (request?.isForMainFrame == true) {
            mainFrameErrorOccurred = true
            malfunctionClient?.onWebViewReceivedMainFrameError(view, request, e)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The secure browsing interceptor can claim the request-based navigation first; otherwise
        // the superclass decides.
        return secureBrowsingInterceptor.shouldOverrideUrlLoading(view, request)
            || super.shouldOverrideUrlLoading(view, request)
    }
}
