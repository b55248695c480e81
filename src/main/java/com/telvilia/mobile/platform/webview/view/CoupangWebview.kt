/*
 * Defines a WebView that sets itself up on construction with its own view client, chrome client,
 * settings, cookies and named JavaScript bridges, and that signs every plain URL load. Assigning a
 * client through the typed properties also installs it on the WebView, so the stored reference and
 * the active client stay the same object. The progress bar callback is handed to the view client
 * current at the time of assignment. When the debug check passes, the focus, touch-mode and
 * text-editor overrides return false after destroy() and turn runtime exceptions from the platform
 * into false. Log flushing is tied to detaching from the window.
 */
package com.telvilia.mobile.platform.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.logger.WebViewLogger
import com.telvilia.mobile.platform.webview.view.callback.ITitleBarAction
import com.telvilia.mobile.platform.webview.view.callback.WebViewProgressBarInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebAppGnbControlInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebAppLoggingInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebAppProgressBarControlInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebAppTitleBarInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebAppUtilInterface
import com.telvilia.mobile.platform.webview.webviewjs.WebViewInterface
import com.telvilia.mobile.signature.SignatureSdkFacade

class CoupangWebview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = Resources.getSystem()
        .getIdentifier("webViewStyle", "attr", "android"),
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {

    // Set once destroy() has run; guards the focus-related calls afterwards.
    @Volatile
    private var destroyed: Boolean = false

    /**
     * Typed reference to the active view client, so callers can reach its members without casting
     * the platform's client.
     */
    private lateinit var webviewClient: CoupangWebviewClient

    var coupangWebviewClient: CoupangWebviewClient
        get() = webviewClient
        set(value) {
            // The platform setter is called first, so the WebView never runs a client other than
            // the one stored here.
            super.setWebViewClient(value)
            this.webviewClient = value
        }

    private lateinit var chromeClient: CoupangWebChromeClient

    var coupangWebChromeClient: CoupangWebChromeClient
        get() = chromeClient
        set(value) {
            super.setWebChromeClient(value)
            this.chromeClient = value
        }

    var titlebarAction: ITitleBarAction? = null
        set(value) {
            // Assigning a non-null action exposes two bridges to page script, named by the string
            // arguments, both built with the same action and activity. Assigning null removes
            // nothing already added. addJavascriptInterface takes effect on the next page load, so
            // the action should be set before loading.
            value?.let { titleAction ->
                ActivityUtil.findActivity(context).also {
                    addJavascriptInterface(
                        WebAppTitleBarInterface(
                            titleAction, it
                        ), "CoupangSyncTitle"
                    )
                    addJavascriptInterface(
                        WebAppGnbControlInterface(
                            titleAction, it
                        ), "CoupangGnbControl"
                    )
                }
            }

            field = value
        }

    private var progressBarInterface: WebViewProgressBarInterface? = null

    var webViewProgressBarInterface: WebViewProgressBarInterface?
        get() = progressBarInterface
        set(value) {
            // Passed to the view client current at this moment. A client assigned later does not
            // get it unless this property is set again. A null value leaves the client's callback
            // as it was.
            value?.let { webviewClient.webViewProgressBarInterface = it }
            progressBarInterface = value
        }


    /**
     * The steps run in the constructor, before any load. The clients go in first, then settings
     * and cookies, then the bridges, so the first page already sees every bridge the constructor
     * registers.
     */
    init {
        webviewClient = CoupangWebviewClient(context)
        chromeClient = CoupangWebChromeClient(context)
        super.setWebViewClient(webviewClient)
        super.setWebChromeClient(chromeClient)
        setMixedContentAllowed()
        registerJavascriptInterfaces()
    }

    /**
     * Each bridge gets the activity found from the view context. Logging receives it only when the
     * activity is a LifecycleOwner, and null otherwise.
     */
    private fun registerJavascriptInterfaces() {
        ActivityUtil.findActivity(context).also {
            addJavascriptInterface(
                WebAppLoggingInterface(
                    it as? LifecycleOwner
                ), "CoupangAppLogging"
            )
            addJavascriptInterface(
                WebAppProgressBarControlInterface(
                    it, progressBarInterface
                ), "CoupangProgressBarControl"
            )
            addJavascriptInterface(WebAppTrackingInterface(), "CoupangAppTracking")
            addJavascriptInterface(WebAppUtilInterface(context), "CoupangAppUtil")
            addJavascriptInterface(WebViewInterface(it, this), "CoupangWebView")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setMixedContentAllowed() {
        with(settings) {
            defaultTextEncodingName = "UTF-8"
            setJavaScriptEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            builtInZoomControls = false
            setSupportZoom(false)
            setLoadWithOverviewMode(true)
            setUseWideViewPort(true)
            allowFileAccess = false
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = 0
            savePassword = false
            saveFormData = false
            setSupportMultipleWindows(true)
            builtInZoomControls = false
        }
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookie acceptance is set for this view only. Global cookie acceptance is
            // switched on for the whole process.
            setAcceptThirdPartyCookies(this@CoupangWebview, true)
        }
    }

    override fun destroy() {
        // The flag is set before the platform teardown, so focus queries made during teardown
        // already see it. It is volatile because it is read without a lock.
        destroyed = true
        super.destroy()
    }

    override fun hasFocus(): Boolean {
        // When the debug check returns false, the call goes straight to the platform with no
        // guard. Otherwise the view answers false once destroyed, or when the platform throws a
        // RuntimeException. The overrides below repeat this pattern.
        if (!WebViewInit.debugCheck.invoke()) {
            return super.hasFocus()
        }

        return when {
            destroyed -> return false

            else -> try {
                super.hasFocus()
            } catch (e: RuntimeException) {
                false
            }
        }
    }

    override fun hasWindowFocus(): Boolean {
        if (!WebViewInit.debugCheck.invoke()) {
            return super.hasWindowFocus()
        }

        return when {
            destroyed -> return false

            else -> try {
                super.hasWindowFocus()
            } catch (e: RuntimeException) {
                false
            }
        }
    }

    override fun isInTouchMode(): Boolean {
        if (!WebViewInit.debugCheck.invoke()) {
            return super.isInTouchMode()
        }

        return when {
            destroyed -> return false

            else -> try {
                super.isInTouchMode()
            } catch (e: RuntimeException) {
                false
            }
        }
    }

    override fun loadUrl(url: String) {
        val headerProvider = WebViewInit.headerProvider
        // The provider's result is cast to a string map and then copied, so adding the signature
        // header never changes the provider's own map.
        val headerMap = (headerProvider.invoke() as Map<String, String>).toMutableMap()
        if (WebViewInit.signatureSdkFacade !is SignatureSdkFacade.Dummy) {
            // The signature covers method GET, the URL and the headers before "x-cp-s" is added.
            // No signature is added when the facade is the Dummy variant. Only this
            // single-argument loadUrl is signed.
            headerMap["x-cp-s"] = WebViewInit.signatureSdkFacade.generateSignature(
                SignatureSdkFacade.Params("GET", url, headerMap)
            )
        }
        super.loadUrl(url, headerMap)
    }

    override fun onCheckIsTextEditor(): Boolean {
        if (!WebViewInit.debugCheck.invoke()) {
            return super.onCheckIsTextEditor()
        }

        return when {
            destroyed -> return false

            else -> try {
                super.onCheckIsTextEditor()
            } catch (e: RuntimeException) {
                false
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Logs are flushed after the platform has handled the detach, so each removal from a
        // window pushes out pending WebView events.
        WebViewLogger.flushLogs()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Same guard as hasFocus. After destroy, or on a platform RuntimeException, the focus
        // request reports false and no focus is taken.
        if (!WebViewInit.debugCheck.invoke()) {
            return super.requestFocus(direction, previouslyFocusedRect)
        }
        return when {

            destroyed -> return false

            else -> try {
                super.requestFocus(direction, previouslyFocusedRect)
            } catch (e: RuntimeException) {
                false
            }
        }
    }

    override fun requestRectangleOnScreen(rectangle: Rect?, immediate: Boolean): Boolean {
        // Guarded like the focus calls, so a scroll-into-view request on a destroyed view returns
        // false and does not reach the platform.
        if (!WebViewInit.debugCheck.invoke()) {
            return super.requestRectangleOnScreen(rectangle, immediate)
        }
        return when {

            destroyed -> return false

            else -> try {
                super.requestRectangleOnScreen(rectangle, immediate)
            } catch (e: RuntimeException) {
                false
            }
        }
    }
}
