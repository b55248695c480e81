/*
 * Shows a popup activity whose WebView loads the URL from the "url" intent extra, and finishes at
 * once if that extra is absent. It finishes when the close button or the root layout is tapped, or
 * when the URL-loading callback gets a scheme URL that is flagged for closing. Page JavaScript
 * sends web events through WebEventInterface to notifyEvent. A loyalty-refresh event returns
 * RESULT_OK with a flag and finishes, and any other event is queued on WebEventManager. Each page
 * finish hides the progress bar and also clears the history once if a clear is pending.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.isCoupangHostUrl
import com.telvilia.mobile.common.landing.scheme.isCoupangSchemeUrl
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.webview.common.WebViewUtil
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CheckoutPopupActivity : Hilt_CheckoutPopupActivity(), WebEventInterface.WebEventInterfaceDelegate, View.OnClickListener, CheckoutFontScaledActivity {
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var titleBarBuilder: TitleBarBuilder
    @Inject lateinit var themeProvider: ApplicationThemeProvider
    private var titleBar: BaseTitleBar? = null

    /**
     * Read and reset in onPageFinished, so when it is set, history is cleared only after the next
     * finished page and only once.
     */
    private var clearHistoryPending = false

    /**
     * Each view is looked up with findViewById on its first access, so nothing may touch these
     * before the content view containing these ids exists.
     */
    private val rootLayout by lazy { findRootLayout(this) }
    private val webViewContainer by lazy { findWebViewContainer(this) }
    private val webView by lazy { findWebView(this) }
    private val mainView by lazy { findMainView(this) }
    private val closeButton by lazy { findCloseButton(this) }
    private val progressBar by lazy { findProgressBar(this) }

    override fun getLayoutResId() = R.layout.checkout_activity_webview_popup_v2

    override fun setUpViews() {
    }

    /**
     * The views are wired only after super.onCreate, and the font scale is applied last, after the
     * WebView's text zoom is already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (VersionUtils.requiresUnspecifiedOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        initView()

        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun onDestroy() {
        // The WebView is released only when the A/B flag is on, and this happens before
        // super.onDestroy runs.
        if (CommonABTestMap.isWebViewReleaseEnabled()) {
            WebViewUtil.releaseWebView(webView, webViewContainer)
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that no exit animation plays.
        overridePendingTransition(0, 0)
    }

    override fun notifyEvent(event: WebEvent?) {
        // Null events are ignored.
        event?.apply {
            when (eventName) {
                LoyaltyWebEventType.LOYALTY_REFRESH.value -> {
                    // The result intent carries the loyalty-refresh key set to true, so the caller
                    // can tell a refresh was asked for.
                    Intent().apply {
                        putExtra(LoyaltyWebEventType.LOYALTY_REFRESH.value, true)
                        setResult(RESULT_OK, this)
                        finish()
                    }
                }
                else -> WebEventManager.getEventQueue().addEvent(event)
            }
        }
    }

    private fun initView() {
        // The progress bar is shown before loading starts; IPageBehaviorImpl hides it when a page
        // finishes.
        showProgressBar(true)
        // The root layout and close button share this listener, and onClick tells them apart by
        // view id.
        ClickHookDispatcher.setOnClickListener(rootLayout, this)
        ClickHookDispatcher.setOnClickListener(closeButton, this)
        initWebView()
        initTitleBar()
    }

    /**
     * Keeps the activity so the callbacks can reach its private progress bar and history flag.
     */
    private class IPageBehaviorImpl(
        private val scenario: CheckoutPopupActivity
    ) : IPageBehavior {
        override fun onPageFinished(view: WebView?, url: String?) {
            scenario.showProgressBar(false)
            if (scenario.clearHistoryPending) {
                scenario.clearHistoryPending = false
                view?.clearHistory()
            }
        }
        override fun onPageStarted(view: WebView?, url: String?) {}
    }

    private class ShouldOverrideUrlLoadingCallbackImpl(
        private val scenario: CheckoutPopupActivity
    ) : ShouldOverrideUrlLoadingCallback {
        override fun shouldOverrideUrlLoadingCallback(view: WebView?, url: String): Boolean {
            // Passes the URL and whether it matches "closeWebPage" to shouldOverrideUrl, and
            // returns that decision unchanged.
            return scenario.shouldOverrideUrl(url, isCoupangHostUrl(url, "closeWebPage"))
        }
    }

    private fun initWebView() {
        // Example: with font scaling enabled and fontScale 1.3, the zoom is (1.3 * 100).toInt() =
        // 130. With scaling disabled it stays 100.
        val fontScaleInfoProvider = FontScaleInfoProvider.isFontScaleEnabled(this)
        val textZoom = if (fontScaleInfoProvider) {
            (getFontScaleInfo().fontScale * TEXT_ZOOM).toInt()
        } else TEXT_ZOOM
        webView.settings.textZoom = textZoom
        webView.setShouldOverrideUrlLoadingCallback(ShouldOverrideUrlLoadingCallbackImpl(this))
        webView.setIPageBehavior(IPageBehaviorImpl(this))
        // Page scripts reach notifyEvent through this interface name, with this activity as the
        // delegate.
        webView.addJavascriptInterface(WebEventInterface(this), "CoupangWebEvent")
        // Clearing the WebView and main view backgrounds leaves no opaque fill behind the page
        // content.
        webView.background = null
        webView.setBackgroundColor(Color.TRANSPARENT)
        mainView.setBackgroundColor(Color.TRANSPARENT)
        // Uses the literal "url", which is the same key as EXTRA_WEB_URL.
        val eventUrl = intent.getStringExtra("url")
        // A missing URL means nothing is loaded and the activity finishes.
        eventUrl?.also {
            webView.loadUrl(it)
        } ?: finish()
    }

    private fun initTitleBar() {
        // The title bar is shown unless the caller passes false, because the default is true.
        if (intent.getBooleanExtra(EXTRA_IS_SHOW_TITLE, true)) {
            val theme = intent.getStringExtra(EXTRA_THEME)?.uppercase()
            // The theme extra is uppercased first, so "rlux" in any case picks the RLUX style.
            if (theme == "RLUX".uppercase()) {
                titleBar = titleBarBuilder.build(this, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE)
                NewGnbUtils.setDefaultStatusBar(this)
            } else {
                titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE)
                NewGnbUtils.setWhiteStatusBar(this)
            }
            titleBar?.let {
                NewGnbUtils.showShadowLine(it)
                it.setTitle(getString(R.string.checkout_title))
            }
        }
        // If the app theme is RLUX, the default status bar is applied even when no title bar was
        // built. This overrides the white status bar set above.
        when (themeProvider.getTheme()) {
            Theme.RLUX -> NewGnbUtils.setDefaultStatusBar(this)
            else -> {}
        }
    }
    /**
     * Returns true only when closeWebPage is true, and in that case the activity is finished
     * first.
     */
    private fun closeIfRequested(url: String?, closeWebPage: Boolean): Boolean {
        var newClose = false

        if (closeWebPage) {
            closeWebPage()
            newClose = true
        }

        return newClose
    }

    private fun closeWebPage() {
        finish()
    }

    /**
     * The two ids match the views registered in initView, so a tap on either one finishes the
     * popup.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close,
            com.telvilia.mobile.commonui.R.id.root_layout -> closeWebPage()
        }
    }

    private fun showProgressBar(visible: Boolean) {
        // INVISIBLE hides the bar but keeps its layout space.
        progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Returns true only for a scheme URL with close requested. If the scheme check or the close
     * throws, the exception is logged and the result is false.
     */
    fun shouldOverrideUrl(urlString: String, close: Boolean): Boolean {
        var newClose = false
        try {
            if (urlString.isCoupangSchemeUrl()) {
                newClose = closeIfRequested(urlString, close)
            }
        } catch (e: Exception) {
            L.d("CheckoutPopupMVVMActivity", e)
        }
        return newClose
    }

    companion object {
        /**
         * These are the keys a caller puts on the launching intent.
         */
        const val EXTRA_WEB_URL = "url"
        const val EXTRA_IS_SHOW_TITLE = "isShowTitle"
        const val EXTRA_THEME = "theme"
        /**
         * The base text zoom percentage, which initWebView multiplies by the font scale.
         */
        const val TEXT_ZOOM = 100

        private inline fun findCloseButton(activity: CheckoutPopupActivity) = activity.findViewById<ImageButton>(R.id.close)
        private inline fun findWebView(activity: CheckoutPopupActivity) = activity.findViewById<EcommerceWebView>(R.id.ecommerce_webview)
        private inline fun findMainView(activity: CheckoutPopupActivity) = activity.findViewById<View>(R.id.main_view)
        private inline fun findProgressBar(activity: CheckoutPopupActivity) = activity.findViewById<CoupangProgressBar>(R.id.progress_bar)
        private inline fun findRootLayout(
            activity: CheckoutPopupActivity) = activity.findViewById<FrameLayout>(R.id.root_layout)
        private inline fun findWebViewContainer(activity: CheckoutPopupActivity) = activity.findViewById<FrameLayout>(R.id.web_view_container)
    }
}
