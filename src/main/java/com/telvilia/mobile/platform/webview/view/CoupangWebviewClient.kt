/*
 * Puts each WebView navigation and resource request through a secure-browsing interceptor, logs
 * page lifecycle events and drives an optional progress bar. The callback-free overload of
 * shouldOverrideUrlLoading instead asks WebViewIntentHandler first. On network-class load errors
 * the page is stopped and hidden, and a popup that cannot be cancelled offers retry or close.
 * Retry reloads the view, and the next onPageStarted makes it visible again. If the interceptor
 * blocks, a popup with a single button finishes the hosting activity.
 */
package com.telvilia.mobile.platform.webview.view

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.webview.R
import com.telvilia.mobile.platform.webview.logger.WebViewEvent
import com.telvilia.mobile.platform.webview.logger.WebViewLogger
import com.telvilia.mobile.platform.webview.security.SecureBrowsingInterceptor
import com.telvilia.mobile.platform.webview.security.SecureBrowsingInterceptorProvider
import com.telvilia.mobile.platform.webview.view.callback.WebViewProgressBarInterface
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

open class CoupangWebviewClient(private val context: Context) : WebViewClient() {
    /**
     * Set by the host; onPageStarted starts it and onPageFinished stops it, and while it is null
     * both calls are skipped.
     */
    var webViewProgressBarInterface: WebViewProgressBarInterface? = null

    /**
     * One interceptor is created for each client and is consulted by both the request-based
     * navigation override and resource interception.
     */
    private val secureInterceptor = SecureBrowsingInterceptorProvider().newInstance()

    init {
        secureInterceptor.setCallback(object : SecureBrowsingInterceptor.Callback {
            override fun onBlocked(context: Context) {
                try {
                    // The blocked popup has no close icon and cannot be cancelled, so its only way
                    // out is the button, which finishes the activity found from the callback's
                    // context.
                    val fragment: RdsFixDialogFragment = RdsPopup.DefaultBuilder(
                        closeIconType = CloseIconType.NONE,
                        message = context.getString(R.string.webview_msg_rooted_device),
                        positiveButtonText = context.getString(R.string.webview_str_identify),
                        positiveButtonClickListener = { _, _ ->
                            ActivityUtil.findActivity(context)?.finish()
                        }
                    ).build()
                    fragment.setCancelable(false)
                    fragment.show(context)
                } catch (ignore: Exception) {}
            }
        })
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null or empty URL returns false, leaving the load to the WebView.
        if (url.isNullOrEmpty()) return false
        // True means the handler consumed the URL, so the WebView does not load it.
        if (WebViewIntentHandler.instance.handleUrl(context, url)) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when {
            // Only this request-based overload consults the secure interceptor; the string
            // overload consults only the intent handler.
            secureInterceptor.shouldOverrideUrlLoading(view, request) -> true
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val response: WebResourceResponse? = secureInterceptor.shouldInterceptRequest(view, request)
        // A non-null interceptor response replaces the network load, and null falls through to
        // default handling.
        return response ?: super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewLogger.recordEvent(WebViewEvent.PageStarted, url)
        // Visibility is restored here because the error path sets it to INVISIBLE, so a reload
        // after an error shows the page again.
        view?.visibility = View.VISIBLE
        webViewProgressBarInterface?.startProgressBar()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        WebViewLogger.recordEvent(WebViewEvent.PageFinished, url)
        webViewProgressBarInterface?.stopProgressBar()
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        WebViewLogger.recordEvent(WebViewEvent.Error, failingUrl)

        when (errorCode) {
            // Only these connection-type codes stop the load and show the popup; any other code is
            // only logged.
            ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_FAILED_SSL_HANDSHAKE, ERROR_UNKNOWN, ERROR_TIMEOUT, ERROR_IO,
            ERROR_PROXY_AUTHENTICATION, ERROR_REDIRECT_LOOP -> {
                view.apply {
                    stopLoading()
                    visibility = View.INVISIBLE
                    // The integer code is passed as text, so the popup body shows its string form
                    // through format.
                    showWebViewErrorDialogForRDS(this, failingUrl, errorCode.toString(), description)
                }
            }
        }
    }

    /**
     * 웹뷰 내 에러 분기 후 팝업 형태로 제공.
     * view 를 통해 context 를 끌어와서 팝업을 띄움.
     * 재시도 버튼에서 웹뷰 reload
     */
    private fun showWebViewErrorDialogForRDS(view: WebView, failingUrl: String, errorCode: String, description: String) {
        try {
            val context = view.context
            // show dialog 하기 이전 activity 가 종료되 가는 상태라면 리턴
            val activity: Activity? = ActivityUtil.findActivity(context)
            // If no activity is found, the popup is still attempted with the view's context.
            if (activity != null) {
                if (activity.isFinishing) {
                    return
                }
            }

            // Both local functions serve as button listeners, and each logs its click with the
            // context's class simple name.
            fun reload(view1: View?, fragment: RdsPopupFragment) {
                WebViewLogger.logErrorPopupClick(failingUrl, context.javaClass.simpleName, "retry", errorCode, description)
                fragment.dismiss()
                view.reload()
            }

            fun close(view1: View?, fragment: RdsPopupFragment) {
                WebViewLogger.logErrorPopupClick(failingUrl, context.javaClass.simpleName, "close", errorCode, description)
                fragment.dismiss()
                // The activity is looked up again from the context here, not reused from above.
                ActivityUtil.findActivity(context)?.finish()
            }

            // The close icon and the negative button share close, so both log "close" and finish
            // the activity.
            val fragment: RdsFixDialogFragment = RdsPopup.DefaultBuilder(
                title = context.getString(R.string.webview_error_msg_title),
                closeButtonClickListener = ::close,
                message = context.getString(R.string.webview_error_msg_body).format(errorCode),
                positiveButtonText = context.getString(R.string.webview_str_reload),
                positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                positiveButtonClickListener = ::reload,
                negativeButtonText = context.getString(R.string.webview_str_close),
                negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
                negativeButtonClickListener = ::close
            ).build()
            // Without this, back or an outside tap could dismiss the popup and leave the invisible
            // WebView with no retry.
            fragment.setCancelable(false)
            fragment.show(context)

            // The impression is logged only after show returns without throwing.
            WebViewLogger.logErrorPopupImpression(failingUrl, view.context.javaClass.simpleName, errorCode, description)
        } catch (ignored: Exception) {
        }
    }
}
