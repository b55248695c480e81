/*
 * Supplies the payment web view with its JavaScript bridges, dialog theme, logging and allow-list
 * flags, and hooks for request interception, URL loading, activity results and session-key
 * refresh. Most hooks delegate to one of the four constructor dependencies. The browsing
 * interceptor takes request interception and the WebResourceRequest form of URL loading. The
 * scheme controller takes activity results and gets the first chance at string URLs, and the
 * action factory handles any string URL it declines. Construction registers a blocked-browsing
 * callback on the interceptor, and web events posted from JavaScript pass through a bridge into
 * the shared WebEventManager queue.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.telvilia.mobile.business.ecommerce.payment.CoupangSchemeController
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.eats.common.webview.EatsInCoupangInterface
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor
import com.telvilia.mobile.domain.webview.common.WebViewBehavior
import com.telvilia.mobile.domain.webview.common.rebuild.action.WebviewActionFactory
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider

class WebviewConfigProvider(
    private val webViewBehavior: WebViewBehavior,
    private val secureInterceptor: SecureBrowsingInterceptor,
    private val coupangSchemeController: CoupangSchemeController,
    private val webviewActionFactory: WebviewActionFactory
) : IWebviewConfigProvider {
    /**
     * Registering in init puts the callback on the interceptor before any hook of this provider
     * can be called.
     */
    init {
        secureInterceptor.setCallback(object : SecureBrowsingInterceptor.Callback {
            // On a block, shows a non-cancelable popup whose only button finishes the hosting
            // activity, so the user cannot dismiss it and stay on the page.
            override fun onBlocked(context: Context) {
                try {
                    TouchHookDispatcher.showDialog(
                        Popup.with(context)
                            .setMessageResId(R.string.msg_rooted_device)
                            .setLeftButton(
                                DialogButtonInfo.createPrimaryTextButton(
                                    context.getString(R.string.str_identify)
                                ) { di, i -> finishActivity(context, di, i) })
                            .setCancelable(false)
                            .create()
                    )
                } catch (e: Exception) {
                    // A failure while building or showing the popup is only logged, and the
                    // activity then stays open; the tag comes from the anonymous callback's class,
                    // not from the provider.
                    L.d(javaClass.simpleName, e)
                }
            }

            // The dialog-interface and index parameters exist only to match the button click
            // lambda's shape.
            private fun finishActivity(
                context: Context,
                @Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface,
                @Suppress("UNUSED_PARAMETER") i: Int
            ) {
                // The result is nullable; when no activity backs the context, nothing is finished
                // and the popup stays up.
                val activity = ActivityUtil.findActivity(context)
                activity?.finish()
            }
        })
    }

    /**
     * Null events from the bridge are dropped, and non-null ones are appended to the shared event
     * queue.
     */
    private fun addWebEvent(event: WebEvent?) {
        event?.let { WebEventManager.getEventQueue().addEvent(it) }
    }

    override fun getDialogTheme(): IWebviewConfigProvider.DialogTheme {
        return IWebviewConfigProvider.DialogTheme.ROCKET_THEME
    }

    /**
     * A new map is built on every call, so each caller gets its own bridge instances. Two bridges
     * are always present, and the tracking bridge is added only when a context is given, so the
     * result has two or three entries and is never null.
     */
    override fun getJavascriptInterfaces(context: Context?): Map<String, Any>? {
        val javascriptInterfaces = hashMapOf<String, Any>()
        javascriptInterfaces["CoupangWebEvent"] = WebEventInterface { event -> addWebEvent(event) }
        javascriptInterfaces["EatsInCoupang"] = EatsInCoupangInterface()
        context?.let {
            javascriptInterfaces["CoupangApp"] = WebAppTrackingInterface(it)
        }
        return javascriptInterfaces
    }

    override fun onActivityResult(activity: Activity, webView: WebView, requestCode: Int, resultCode: Int): Boolean {
        return coupangSchemeController.handleActivityResult(activity, webView, requestCode, resultCode)
    }

    override fun shouldInterceptRequest(webView: WebView, request: WebResourceRequest): WebResourceResponse? {
        return secureInterceptor.shouldInterceptRequest(webView, request)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        return secureInterceptor.shouldOverrideUrlLoading(webView, request)
    }

    override fun updateSessionKeyByCookie(context: Context) {
        webViewBehavior.updateSessionKeyByCookie(context)
    }

    override fun isEnableLogJavascriptCall(): Boolean {
        return true
    }

    /**
     * Always false, so this provider treats no URL as white-listed.
     */
    override fun isWhiteListedWebUrl(url: String?): Boolean {
        return false
    }

    /**
     * The URL is handled in two stages. If the scheme controller reports that it handled the URL,
     * true is returned and the factory is not consulted. Otherwise the factory may build an action
     * for the link and its action() result is returned, and when no action is built the result is
     * false.
     */
    override fun shouldOverrideUrlLoading(
        activity: Activity,
        webView: WebView,
        url: String
    ): Boolean {
        if (coupangSchemeController.handleUrlLoading(activity, webView, url)) return true

        return webviewActionFactory.createActionForLink(url, activity, webView)?.action() ?: false
    }
}
