/*
 * Wraps the platform WebView so that each instance configures its settings, installs its own page
 * and chrome clients, and registers a fixed set of JavaScript bridges, all during construction.
 * Pages are loaded through loadUrl: image URLs become generated HTML, and other URLs either get a
 * header map built from injected app services or are handed to a WebviewAction. Callbacks and
 * behaviors passed to the public setters are stored on the view and forwarded to the page or
 * chrome client when that client exists. A volatile destroyed flag, set in destroy(), lets the
 * focus and touch-mode overrides answer false afterwards when the focus guard test flag is on.
 */
package com.telvilia.mobile.domain.webview.common.rebuild

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.webkit.WebViewMediaIntegrityApiStatusConfig
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.PcidVerification
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable
import com.telvilia.mobile.domain.webview.common.ScreenCaptureHandler
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint
import com.telvilia.mobile.domain.webview.common.WebViewLogger
import com.telvilia.mobile.domain.webview.common.rebuild.action.WebviewActionFactory
import com.telvilia.mobile.domain.webview.common.rebuild.client.EcommerceWebChromeClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.EcommerceWebviewClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.ICrashCallback
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.rebuild.client.IWebChromeClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.client.IWebviewClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.client.MalfunctionClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.RetryHandler
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldInterceptRequestCallback
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppLoggingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppRecommendInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTriforceInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewShareInterface
import com.telvilia.mobile.foundation.util.HtmlUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.i18n.locale.LocaleBehavior
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay.WebUtilsInterface
import com.telvilia.mobile.signature.SignatureSdkFacade
import dagger.hilt.android.EntryPointAccessors

/**
 * WebView that configures its settings, clients and JavaScript interfaces
 * and adds the app's request headers when loading pages.
 */
class EcommerceWebView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"),
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {
    
    // ==================== Clients ====================
    private var webviewClient: EcommerceWebviewClient? = null
    /**
     * Created once in setupClients; setWebChromeClientAction forwards to it, and
     * onDetachedFromWindow asks it to cancel an open dialog when it implements
     * IWebViewDialogCancelable.
     */
    private var chromeClient: EcommerceWebChromeClient? = null
    
    // ==================== Configuration ====================
    private var pageBehavior: IPageBehavior? = null
    /**
     * These fields are still null when setupClients runs from the init block, so values set later
     * reach the page client only through their setters.
     */
    private var interceptRequestCallback: ShouldInterceptRequestCallback? = null
    private var overrideUrlLoadingCallback: ShouldOverrideUrlLoadingCallback? = null
    private var webviewClientAction: IWebviewClientAction? = null
    private var webChromeClientAction: IWebChromeClientAction? = null

    // ==================== Malfunction Handling ====================
    private var malfunctionClient: MalfunctionClient? = null
    /**
     * Kept locally so getICrashCallback can return it even though the page client holds its own
     * reference.
     */
    private var crashCallback: ICrashCallback? = null
    private var retryHandler: RetryHandler? = null
    
    // ==================== State ====================
    @Volatile
    private var destroyed = false
    /**
     * Defaults to true; only setFinishActivityOnReceivedError changes it, and it also pushes the
     * new value to the page client.
     */
    private var finishOnError = true
    /**
     * Built on first access, which happens during construction in addJavascriptInterfaces; it is
     * null when no Activity can be found from the context, and then the share bridge is not
     * registered.
     */
    private val shareControllerLazy: Lazy<ShareController?> = lazy { createShareController(context) }

    private val lazyShareController: ShareController?
        get() = shareControllerLazy.value
    
    init {
        // Runs after the property initializers above, so shareControllerLazy already exists when
        // addJavascriptInterfaces reads it.
        init()
    }
    
    /**
     * Settings come first, then the clients, the JavaScript bridges and last the media integrity
     * setting, which is applied only when the installed WebView supports it.
     */
    private fun init() {
        configureSettings()
        setupClients()
        addJavascriptInterfaces()
        applyMediaIntegrityConfig()
    }
    
    // ==================== Client Setup ====================
    
    private fun setupClients() {
        // Each lookup asks the Hilt application entry point for one dependency; the page client
        // needs all three.
        val schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
        val abtestMap = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).abtestMap
        val hostUrlsProvider = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).hostUrlsProvider
        webviewClient = EcommerceWebviewClient(
            context,
            context.applicationContext,
            schemeHandler,
            abtestMap,
            hostUrlsProvider
        ).apply {
            // At construction pageBehavior is still null, so this only carries a value when the
            // method is called again later.
            iPageBehavior = pageBehavior
        }
        
        webviewClient?.apply {
            shouldOverrideUrlLoadingCallback = overrideUrlLoadingCallback
            webviewClientAction = this@EcommerceWebView.webviewClientAction
            crashCallback = this@EcommerceWebView.crashCallback

            // The capture handler is given a lambda returning this view rather than the view
            // itself.
            screenCaptureListener = ScreenCaptureHandler { this@EcommerceWebView }
        }
        
        // The non-null assertion holds because webviewClient was assigned just above.
        setWebViewClient(webviewClient!!)
        
        // Set Chrome Client
        chromeClient = EcommerceWebChromeClient(context)
        setWebChromeClient(chromeClient)
    }
    
    private fun applyMediaIntegrityConfig() {
        // Older WebView installs lack this feature, and the setting is then skipped without error.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEBVIEW_MEDIA_INTEGRITY_API_STATUS)) {
            val webviewMediaIntegrityApiStatusConfig = WebViewMediaIntegrityApiStatusConfig.Builder(0).build()
            WebSettingsCompat.setWebViewMediaIntegrityApiStatus(settings, webviewMediaIntegrityApiStatusConfig)
        }
    }
    
    private fun configureSettings() {
        // The WebSettings object belongs to this view, so the changes below affect only this
        // instance, unlike the CookieManager calls.
        val ws: WebSettings = settings
        
        // Text and loading
        ws.defaultTextEncodingName = "UTF-8"
        // JavaScript must be on for the bridges registered in addJavascriptInterfaces to be
        // reachable from pages.
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.pluginState = WebSettings.PluginState.ON
        ws.mediaPlaybackRequiresUserGesture = false
        
        // Zoom
        ws.builtInZoomControls = false
        ws.setSupportZoom(false)
        
        // Viewport
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true
        
        // File access (security)
        ws.allowFileAccess = false
        
        // Performance
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH)
        ws.domStorageEnabled = true
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Cookies
        val cookieManager = CookieManager.getInstance()
        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app.
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled only for this WebView instance.
        cookieManager.setAcceptThirdPartyCookies(this, true)
        
        // Security
        ws.savePassword = false
        ws.saveFormData = false
        
        // Window
        ws.setSupportMultipleWindows(true)
        ws.builtInZoomControls = false
    }
    
    // ==================== Destroy-safe overrides ====================
    
    /**
     * True이면 WebView가 focus를 가지고 있음.
     * destroy() 이후에는 false를 반환함.
     */
    override fun hasFocus(): Boolean {
        // With the guard test flag off the framework result is returned unchanged and exceptions
        // propagate; the same pattern is used in each focus and touch-mode override below.
        if (!CommonABTestMap.isWebViewFocusGuardEnabled()) {
            return super.hasFocus()
        }

        if (destroyed) {
            return false
        }
        return try {
            super.hasFocus()
        } catch (ignore: RuntimeException) {
            false
        }
    }

    /**
     * Same guard as hasFocus: false after destroy(), and false when the framework throws a
     * RuntimeException.
     */
    override fun hasWindowFocus(): Boolean {
        if (!CommonABTestMap.isWebViewFocusGuardEnabled()) {
            return super.hasWindowFocus()
        }
        if (destroyed) {
            return false
        }
        return try {
            super.hasWindowFocus()
        } catch (ignore: RuntimeException) {
            false
        }
    }

    /**
     * Each bridge is exposed to page JavaScript under the name given as the second argument; the
     * Activity found from the context may be null, and each bridge receives it as found.
     */
    fun addJavascriptInterfaces() {
        val activity = ActivityUtil.findActivity(context)

        addJavascriptInterface(WebAppInterface(activity), "CoupangApp")
        addJavascriptInterface(WebAppTrackingInterface(activity), "CoupangAppTracking")
        addJavascriptInterface(WebAppRecommendInterface(activity), "CoupangRecommendStore")
        addJavascriptInterface(WebViewInterface(activity, this), "CoupangWebView")
        addJavascriptInterface(WebAppTriforceInterface(), "CoupangAppTriforce")
        addJavascriptInterface(WebUtilsInterface(context, this), "CoupangPaymentUtils")

        // Reading the lazy property here creates the share controller during construction.
        lazyShareController?.also {
            addJavascriptInterface(WebViewShareInterface(activity, it), "CoupangShare")
        }
        // The logging bridge receives null when the Activity is not a LifecycleOwner or none was
        // found.
        val lifecycleOwner = activity as? LifecycleOwner
        addJavascriptInterface(WebAppLoggingInterface(lifecycleOwner), "CoupangAppLogging")
    }

    /**
     * True이면 WebView가 TouchMode에 있음.
     * destroy() 이후에는 false를 반환함.
     */
    override fun isInTouchMode(): Boolean {
        // Touch mode is guarded in the same way as focus: false after destroy() or on a framework
        // RuntimeException.
        if (!CommonABTestMap.isWebViewFocusGuardEnabled()) {
            return super.isInTouchMode()
        }

        if (destroyed) {
            return false
        }
        return try {
            super.isInTouchMode()
        } catch (ignore: RuntimeException) {
            false
        }
    }

    /**
     * Image URLs are shown through generated HTML; other URLs are loaded with the app's headers.
     */
    override fun loadUrl(url: String) {
        if (UrlUtil.isImageUrl(url)) {
            loadHtml(url)
        } else {
            // An empty mutable map is passed so the header-building overload has a map of its own
            // to fill.
            loadUrl(url, HashMap())
        }
    }

    /**
     * Loads the HTML built for the given URL. This is used to display image in WebView.
     */
    fun loadHtml(url: String) {
        // Nothing is loaded when the generated HTML is empty, so the view keeps its current page.
        val html = HtmlUtil.imageHtml(url)
        if (StringUtil.isNotEmpty(html)) {
            loadData(html, "text/html", null)
        }
    }

    override fun onCheckIsTextEditor(): Boolean {
        if (!CommonABTestMap.isWebViewFocusGuardEnabled()) {
            return super.onCheckIsTextEditor()
        }

        if (destroyed) {
            return false
        }
        return try {
            super.onCheckIsTextEditor()
        } catch (ignore: RuntimeException) {
            false
        }
    }

    /**
     * The share controller is released and any chrome client dialog is cancelled after the
     * framework detaches the view; the logger is flushed last.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lazyShareController?.release()

        (chromeClient as? IWebViewDialogCancelable)?.also {
            it.cancelDialog()
        }

        WebViewLogger.flush()
    }

    /**
     * Returns false after destroy() and swallows runtime exceptions from the framework.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Requests for focus after destroy() are refused with false rather than reaching the
        // framework.
        if (!CommonABTestMap.isWebViewFocusGuardEnabled()) {
            return super.requestFocus(direction, previouslyFocusedRect)
        }

        if (destroyed) {
            return false
        }
        return try {
            super.requestFocus(direction, previouslyFocusedRect)
        } catch (ignore: RuntimeException) {
            false
        }
    }

    /**
     * Scrolling a rectangle into view after destroy() or on a framework RuntimeException reports
     * false, as if nothing moved.
     */
    override fun requestRectangleOnScreen(rectangle: Rect?, immediate: Boolean): Boolean {
        if (!CommonABTestMap.isWebViewFocusGuardEnabled()) {
            return super.requestRectangleOnScreen(rectangle, immediate)
        }

        if (destroyed) {
            return false
        }
        return try {
            super.requestRectangleOnScreen(rectangle, immediate)
        } catch (ignore: RuntimeException) {
            false
        }
    }

    /**
     * The caller's header map is filled in place and sent with the request, so the same map object
     * holds the added headers after this returns.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        val entryPoint = EntryPointAccessors.fromApplication(context, WebViewEntrypoint::class.java)
        val engModeWrapper = entryPoint.engModeWrapper

        val moduleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        val networkUtilProvider = moduleEntryPoint.networkUtilProvider
        val fontScaleInfoProvider = moduleEntryPoint.fontScaleInfoProvider
        
        // Own web pages with a valid scheme (or any URL in eng mode) are loaded here;
        // everything else is handed to a WebviewAction.
        if ((!networkUtilProvider.isOtherWebPage(url) && networkUtilProvider.isValidScheme(url)) || engModeWrapper.isEngModeOn) {
            // Reached for own pages that also pass the scheme check, or for any URL while eng mode
            // is on; for example, with eng mode on, a URL that isOtherWebPage accepts is still
            // loaded here.
            L.debug(javaClass.simpleName, "loadUrl()", url)
            
            WebViewLogger.logEvent(WebViewLogger.WebViewEvent.Load, url)
            
            // The headers are built per call, so values such as the signature are produced fresh
            // for each load.
            super.loadUrl(
                url,
                makeExtraHeaders(
                    url = url,
                    engModeWrapper = engModeWrapper,
                    deviceUser = moduleEntryPoint.deviceUser,
                    localeBehavior = moduleEntryPoint.localeBehaviorProvider.localeBehavior,
                    regionBehavior = moduleEntryPoint.regionBehaviorProvider.getRegionBehavior(),
                    extraHeaders = additionalHttpHeaders,
                    applicationCodeDataSource = moduleEntryPoint.applicationCodeDataSource,
                    fontScaleInfoProvider = fontScaleInfoProvider,
                    appId = moduleEntryPoint.packageName,
                    pcidVerification = moduleEntryPoint.pcidVerification,
                    signatureSdkFacade = moduleEntryPoint.signatureSdkFacade
                )
            )
        } else {
            // In this branch nothing is loaded into the view; the URL is only handed to an action.
            val activity = ActivityUtil.findActivity(context)
            
            // Finish the hosting webview activity when the action was handled
            val webviewActionFactory = WebviewActionFactory(
                moduleEntryPoint.abtestMap,
                moduleEntryPoint.hostUrlsProvider
            )
            val action = webviewActionFactory.createSimpleAction(url, context)
            // The Activity is finished only when an action exists, action() returns true and the
            // host is an EcommerceWebviewActivity; in every other case the call ends with no
            // visible effect.
            if (action != null && action.action() && activity is EcommerceWebviewActivity) {
                activity.finish()
            }
        }
    }

    /**
     * Adds app, locale, region, font-scale, device, auth and signed headers to the given map and
     * returns that same map.
     */
    private fun makeExtraHeaders(
        url: String,
        engModeWrapper: EngModeWrapper,
        deviceUser: DeviceUser,
        localeBehavior: LocaleBehavior,
        regionBehavior: RegionBehavior,
        extraHeaders: MutableMap<String, String>,
        applicationCodeDataSource: ApplicationCodeDataSource,
        fontScaleInfoProvider: FontScaleInfoProvider,
        appId: String,
        pcidVerification: PcidVerification,
        signatureSdkFacade: SignatureSdkFacade
    ): MutableMap<String, String> {
        // No copy is made: headers the caller supplied are kept, but any with the same keys as
        // those set below are overwritten.
        val headers = extraHeaders

        headers["coupang-app"] = deviceUser.userAgent
        headers["run-mode"] = engModeWrapper.modeName
        headers["X-COUPANG-ACCEPT-LANGUAGE"] = localeBehavior.coupangLanguage.languageTag
        // Origin region and target market both get the name of the selected region's code.
        headers["X-COUPANG-ORIGIN-REGION"] = regionBehavior.selectedRegion.regionCode.name
        headers["X-COUPANG-TARGET-MARKET"] = regionBehavior.selectedRegion.regionCode.name
        headers["X-COUPANG-APP-NAME"] = applicationCodeDataSource.applicationCode.value
        // The app ID header is set only for this application code and only when the package name
        // matches one of the two listed; any other package gets no such header.
        if (applicationCodeDataSource.applicationCode == ApplicationCode.COUPANG) {
            when (context?.packageName) {
                "com.telvilia.mobile" -> headers["X-COUPANG-APP-ID"] = "coupang-global"
                "com.telvilia.mobile.lightspeed" -> headers["X-COUPANG-APP-ID"] = "coupang-taiwan"
            }
        }
        // This header depends on a test flag and carries the package name supplied by the entry
        // point.
        if (CommonABTestMap.isAppIdHeaderEnabled()) headers["X-CP-APP-ID"] = appId
        headers["X-COUPANG-FONT-SCALE"] = fontScaleInfoProvider.fontScale.toString()
        // Added after the fixed headers, so a device header with the same key replaces the value
        // set above.
        headers.putAll(deviceUser.extraHeaders)
        // The preview header is sent only when that eng mode bit is set and the label is not
        // empty.
        if (engModeWrapper.isPrimaryBitSet(1)) {
            val previewDateTime = engModeWrapper.label
            if (StringUtil.isNotEmpty(previewDateTime)) {
                headers["x-preview-datetime"] = previewDateTime
            }
        }
        headers["install-market-info"] = deviceUser.installMarketInfo
        NetworkUtil.addAuthHeaders(headers, deviceUser)

        // Signed headers are merged after the auth headers and can replace any key already
        // present.
        headers += pcidVerification.buildSignedHeaders()
        // Generated last, so the map passed to the signature SDK already holds every header set
        // above, together with the GET method and the URL.
        headers["x-cp-s"] = signatureSdkFacade.generateSignature(
            SignatureSdkFacade.Params(
                "GET",
                url,
                headers
            )
        )

        return headers
    }

    // ==================== Malfunction Handling ====================

    fun setFinishActivityOnReceivedError(enable: Boolean) {
        // When the page client does not exist yet, only the local flag changes.
        webviewClient?.apply {
            finishActivityOnReceivedError = enable
        }

        finishOnError = enable
    }

    /**
     * Returns the local value, which can differ from the page client's if the client was never
     * updated.
     */
    fun getFinishActivityOnReceivedError(): Boolean {
        return finishOnError
    }

    /**
     * Stored first, then forwarded, so a later setupClients run would also pick up the callback.
     */
    fun setICrashCallback(callback: ICrashCallback?) {
        this.crashCallback = callback
        webviewClient?.apply {
            crashCallback = callback
        }
    }

    fun getICrashCallback(): ICrashCallback? {
        return crashCallback
    }

    /**
     * The page behavior is kept on the view and copied to the page client.
     */
    fun setIPageBehavior(behavior: IPageBehavior?) {
        this.pageBehavior = behavior
        webviewClient?.apply {
            iPageBehavior = behavior
        }
    }

    fun getIPageBehavior(): IPageBehavior? {
        return pageBehavior
    }

    /**
     * The malfunction client is not passed in setupClients, so it reaches the page client only
     * through this setter.
     */
    fun setMalfunctionClient(client: MalfunctionClient?) {
        this.malfunctionClient = client
        webviewClient?.apply {
            malfunctionClient = client
        }
    }

    fun getMalfunctionClient(): MalfunctionClient? {
        return malfunctionClient
    }
    
    /**
     * Like the malfunction client, the retry handler reaches the page client only through this
     * setter.
     */
    fun setRetryHandler(handler: RetryHandler?) {
        this.retryHandler = handler
        webviewClient?.apply {
            retryHandler = handler
        }
    }
    
    fun getRetryHandler(): RetryHandler? {
        return retryHandler
    }
    
    // ==================== Callback Configuration ====================
    
    fun setShouldInterceptRequestCallback(callback: ShouldInterceptRequestCallback?) {
        // Forwarded with a safe call, so nothing reaches a client when none exists.
        this.interceptRequestCallback = callback
        webviewClient?.shouldInterceptRequestCallback = callback
    }
    
    fun getShouldInterceptRequestCallback(): ShouldInterceptRequestCallback? {
        return interceptRequestCallback
    }
    
    fun setShouldOverrideUrlLoadingCallback(callback: ShouldOverrideUrlLoadingCallback?) {
        this.overrideUrlLoadingCallback = callback
        webviewClient?.shouldOverrideUrlLoadingCallback = callback
    }
    
    fun getShouldOverrideUrlLoadingCallback(): ShouldOverrideUrlLoadingCallback? {
        return overrideUrlLoadingCallback
    }
    
    /**
     * Replaces the action that setupClients gave the page client.
     */
    fun setWebviewClientAction(action: IWebviewClientAction?) {
        this.webviewClientAction = action
        webviewClient?.webviewClientAction = action
    }
    
    fun getWebviewClientAction(): IWebviewClientAction? {
        return webviewClientAction
    }
    
    /**
     * This action goes to the chrome client, not the page client.
     */
    fun setWebChromeClientAction(action: IWebChromeClientAction?) {
        this.webChromeClientAction = action
        chromeClient?.webChromeClientAction = action
    }
    
    fun getWebChromeClientAction(): IWebChromeClientAction? {
        return webChromeClientAction
    }
    
    // ==================== Lifecycle ====================

    fun resetToBlank() {
        // History is cleared before the blank load, and that load takes the same loadUrl path as
        // any other URL.
        clearHistory()
        loadUrl("about:blank")
    }
    
    override fun destroy() {
        // The flag is raised before the framework teardown, so guarded focus calls made during or
        // after it return false.
        destroyed = true
        
        super.destroy()
    }
    
    fun clearAllData() {
        // Clears the drawing cache, history, form data and SSL preferences; the cookie and storage
        // settings made in configureSettings are not changed.
        destroyDrawingCache()
        clearHistory()
        clearFormData()
        clearSslPreferences()
    }
    
    companion object {

        /**
         * Returns null when no Activity is found from the context.
         */
        private fun createShareController(context: Context): ShareController? {
            return ActivityUtil.findActivity(context)?.let { activity ->
                ShareController(activity)
            }
        }
    }
}
