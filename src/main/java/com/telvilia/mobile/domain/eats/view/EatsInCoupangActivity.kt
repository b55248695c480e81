/*
 * Hosts a WebView for the eats web pages and connects it to native navigation, login, payment and
 * app-install flows. onCreate wires the views, the web view client, web settings and four
 * JavaScript interface objects. It loads the start URL only when the client accepts its host, then
 * asks the presenter whether to show the install dialog. The view-interface overrides (setNav*,
 * openPincodePage, closeWebPage, cartPageReady) store nav actions or start flows on the UI thread,
 * and sendEventToWeb talks back to the page through __BRIDGE_CALLBACK. Web events under one event
 * id are subscribed in onCreate, read on resume and on cart readiness, and unsubscribed in
 * onDestroy.
 */
package com.telvilia.mobile.domain.eats.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.FamilyAppUtil
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.domain.eats.EatsInCoupangConstant
import com.telvilia.mobile.domain.eats.R
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler
import com.telvilia.mobile.domain.eats.common.webview.EatsInCoupangInterface
import com.telvilia.mobile.domain.eats.domain.usecase.RequestLiteConfigurationUseCase
import com.telvilia.mobile.domain.eats.logger.EatsInCoupangLogger
import com.telvilia.mobile.domain.eats.presenter.EatsInCoupangPresenter
import com.telvilia.mobile.domain.eats.utils.EatsAppUtil
import com.telvilia.mobile.domain.eats.webview.EatsInCoupangWebInterface
import com.telvilia.mobile.domain.eats.webview.EatsInCoupangWebViewClient
import com.telvilia.mobile.domain.webview.common.WebViewUtil
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.payment.intent.PaymentWebViewIntentBuilderUtil
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class EatsInCoupangActivity :
    BaseActivity<EatsInCoupangActivityView, EatsInCoupangPresenter>(),
    EatsInCoupangActivityView {

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider

    @Inject
    lateinit var familyAppSelectorHandler: FamilyAppSelectorHandler

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var memberInfoCache: MemberInfoCache

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var requestLiteConfigurationUseCase: RequestLiteConfigurationUseCase

    /**
     * Created in initWebViewClient during onCreate; onActivityResult reads its login flag and URL,
     * so it must exist before any result arrives.
     */
    private lateinit var client: EatsInCoupangWebViewClient
    /**
     * Start URL from the "web_url" extra; also used by shouldShowInstallPopup to read the source
     * type.
     */
    private var webUrl: String? = null

    /**
     * Event types for the three nav controls, set through setNavLeft, setNavCenter and
     * setNavRight. A non-empty left action replaces the back handling entirely, while the center
     * and right actions are sent in addition to the default logo and close behavior; null means
     * nothing is sent.
     */
    private var navLeftAction: String? = null
    private var navCenterAction: String? = null
    private var navRightAction: String? = null

    /**
     * Each view is found on first access, so these must not be read before the content view
     * exists.
     */
    private val backButton: View by lazy { findViewById(R.id.back_button) }
    private val closeButton: View by lazy { findViewById(R.id.close_button) }
    private val titleView: TextView by lazy { findViewById(R.id.title) }
    private val logoImage: ImageView by lazy { findViewById(R.id.logo_image) }
    private val webView: WebView by lazy { findViewById(R.id.web_view) }
    private val familyAppDropDownImage: ImageView by lazy {
        findViewById(R.id.family_app_drop_down_image)
    }
    private val dimmedContentList: View by lazy { findViewById(R.id.dimmed_content_list) }
    private val progressBar: CoupangProgressBar by lazy { findViewById(R.id.progress_bar) }
    /**
     * Taken from the Hilt entry point on first use, for the home navigation in the download
     * dialog.
     */
    private val gnbBehavior: GnbBehavior by lazy {
        EntryPointAccessors
            .fromActivity(this, CommonUiModuleEntryPoint::class.java)
            .gnbBehavior
    }
    /**
     * Null until the first setNavCenter call, then reused for later calls and dismissed on logo
     * clicks.
     */
    private var expandLogoHandler: EatsInCoupangExpandLogoHandler? = null

    override val isEatsAppInstalled: Boolean
        get() = EatsAppUtil.isEatsAppInstalled(this)

    override fun getLayoutResId(): Int {
        return R.layout.activity_eats_in_coupang
    }

    override fun onPreCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is applied right after super.onCreate, and finish applies the
        // matching exit transition.
        com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(
            this,
            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE
        )
        initView()

        webUrl = intent.getStringExtra("web_url")

        // When the host check fails nothing is loaded, but the install popup check and event
        // subscription still run.
        if (EatsInCoupangWebViewClient.isEatsHost(webUrl)) {
            loadUrl(webUrl)
        }

        presenter.checkInstallPopup(true)

        // Registers the completion event and the loyalty refresh event under the shared event id;
        // sendRocketPayComplete and handleLoyaltyRefresh read them back under the same id.
        WebEventManager.eventStore.subscribeWebEvents(
            EatsInCoupangConstant.webEventId,
            "rocketpay.eatsweb.complete",
            LoyaltyWebEventType.LOYALTY_REFRESH.value
        )
    }

    override fun onDestroy() {
        // The web view is released before super.onDestroy only when the A/B flag allows it;
        // unsubscribing follows super.
        if (CommonABTestMap.isWebViewReleaseEnabled()) {
            WebViewUtil.releaseWebView(webView, null)
        }
        super.onDestroy()
        WebEventManager.eventStore.unsubscribeAllWebEvents(EatsInCoupangConstant.webEventId)
    }

    override fun createPresenter(): EatsInCoupangPresenter {
        return EatsInCoupangPresenter(
            EatsInCoupangLogger(),
            memberInfoCache,
            schedulersProvider,
            requestLiteConfigurationUseCase
        )
    }

    override fun onPause() {
        super.onPause()
        notifyViewDisappear()
    }

    override fun onResume() {
        super.onResume()
        notifyViewAppear()
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Forwards the stored completion event, if any, to the page as a notifyEvent.
     */
    override fun cartPageReady() {
        sendRocketPayComplete()
    }

    /**
     * Shows the confirm dialog rather than closing at once; runOnUiThread lets this be called from
     * any thread.
     */
    override fun closeWebPage() {
        runOnUiThread {
            exit()
        }
    }

    private fun initView() {
        bindClickListeners()
        initWebViewClient()
    }

    /**
     * The client gets the progress bar and web view before it is installed, and settings plus
     * JavaScript interfaces are added before any URL is loaded in onCreate.
     */
    private fun initWebViewClient() {
        client = EatsInCoupangWebViewClient(this)
        client.setProgressBar(progressBar)
        client.setWebView(webView)
        webView.setVerticalScrollbarOverlay(true)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = client
        WebViewUtil.initWebView(webView)
        configureWebSettings()
        addJavascriptInterfaces()
    }

    private fun configureWebSettings() {
        val settings = webView.settings
        settings.defaultTextEncodingName = "UTF-8"
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Cookies, including third-party ones for this web view, are accepted so login state
        // carries into the page.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Four objects are exposed to page script under the names given here.
     */
    private fun addJavascriptInterfaces() {
        webView.addJavascriptInterface(WebAppInterface(this), "CoupangApp")
        webView.addJavascriptInterface(
            WebAppTrackingInterface(this),
            "CoupangAppTracking"
        )
        webView.addJavascriptInterface(
            WebAppUtilInterface(this),
            "CoupangAppUtil"
        )
        webView.addJavascriptInterface(
            EatsInCoupangWebInterface(this),
            "EatsInCoupang"
        )
    }

    private fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(backButton) {
            // While the family-app drop-down image is visible, back uses handleBackOrFinish, whose
            // last step finishes without the confirm dialog; otherwise handleBackPress ends in the
            // exit dialog.
            if (familyAppDropDownImage.visibility == View.VISIBLE) {
                handleBackOrFinish()
            } else {
                handleBackPress()
            }
        }
        // navRightAction may be null, in which case sendEventToWeb sends nothing and only logging
        // and the exit dialog happen.
        ClickHookDispatcher.setOnClickListener(closeButton) {
            presenter.logPageEnd(currentUrl)
            sendEventToWeb(navRightAction)
            exit()
        }
        ClickHookDispatcher.setOnClickListener(logoImage) {
            if (expandLogoHandler != null) {
                expandLogoHandler?.dismissPopup()
            }
            presenter.logPageScroll(currentUrl)
            sendEventToWeb(navCenterAction)
            loadLogoPage()
        }
    }

    /**
     * Order of preference: a page-supplied left action, then web history, then the exit confirm
     * dialog. The visit is logged with the current and previous URL first.
     */
    private fun handleBackPress() {
        presenter.logPageWithReferrer(currentUrl, previousUrl)
        if (!navLeftAction.isNullOrEmpty()) {
            sendEventToWeb(navLeftAction)
        } else if (webView.canGoBack()) {
            webView.goBack()
        } else {
            exit()
        }
    }

    /**
     * Same as handleBackPress except the last step calls finish directly with no confirm dialog.
     */
    private fun handleBackOrFinish() {
        presenter.logPageWithReferrer(currentUrl, previousUrl)
        if (!navLeftAction.isNullOrEmpty()) {
            sendEventToWeb(navLeftAction)
        } else if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    private fun loadUrl(url: String?) {
        // Every load carries the headers from networkUtilProvider; a null URL is ignored.
        url?.let { webView.loadUrl(it, requestHeaders) }
    }

    /**
     * Only the first event named "rocketpay.eatsweb.complete" is forwarded; its parameters go
     * through toJsonString so JSON-valued fields arrive as nested objects.
     */
    @Throws(JSONException::class)
    private fun sendRocketPayComplete() {
        val webEvent = WebEventManager.eventStore
            .getAndClearWebEventList(EatsInCoupangConstant.webEventId)
        for (event in webEvent) {
            if (event.eventName == "rocketpay.eatsweb.complete") {
                sendEventToWeb(
                    "notifyEvent",
                    toJsonString(event.parameters)
                )
                break
            }
        }
    }

    /**
     * Called from onResume, after onViewAppear is sent to the page.
     */
    private fun notifyViewAppear() {
        sendEventToWeb("onViewAppear")
        handleLoyaltyRefresh()
    }

    /**
     * If a loyalty refresh event is stored, the current page is reloaded once with fresh headers;
     * with no URL yet, currentUrl yields "blank".
     */
    private fun handleLoyaltyRefresh() {
        val webEvent = WebEventManager.eventStore
            .getAndClearWebEventList(EatsInCoupangConstant.webEventId)
        for (event in webEvent) {
            if (event.eventName == LoyaltyWebEventType.LOYALTY_REFRESH.value) {
                presenter.logPageClose()
                loadUrl(currentUrl)
                break
            }
        }
    }

    private fun notifyViewDisappear() {
        sendEventToWeb("onViewDisappear")
    }

    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                // The login page is loaded only when the client flagged a login and the device
                // user is logged in. The login flag and stored URL are reset afterwards in every
                // RESULT_OK case for this request code.
                if (client.isLogin && deviceUser.isCoupangLogin) {
                    val loginUri = runCatching {
                        Uri.parse(network.getBaseApiUrl() + "/v4/auth/webViewLogin.pang")
                    }.getOrNull()
                    // Uri.Builder percent-encodes targetUrl; if parsing failed, the fallback
                    // concatenates client.url without encoding.
                    val loginUrl = if (loginUri != null) {
                        loginUri.buildUpon()
                            .appendQueryParameter(
                                "loginCheck",
                                "true"
                            )
                            .appendQueryParameter(
                                "targetUrl",
                                client.url
                            )
                            .build()
                            .toString()
                    } else {
                        network.getBaseApiUrl() +
                            "/v4/auth/webViewLogin.pang" +
                            "?loginCheck=true" +
                            "&targetUrl=" + client.url
                    }
                    loadUrl(loginUrl)
                }
                presenter.checkInstallPopup(false)
                client.setLogin(false)
                client.resetUrl()
            }
            // After the payment page returns, onViewAppear is sent with backToEatsJson as its
            // data, instead of the default "{}".
            ACTIVITY_COUPAY_REQUEST -> sendEventToWeb(
                "onViewAppear",
                EatsInCoupangInterface.getInstance().backToEatsJson
            )
        }
    }

    /**
     * Invalid JSON is swallowed here, so nothing opens. formValue is set from "data" before the
     * payment page is started with "url"; both use optString, which gives an empty string for a
     * missing key.
     */
    override fun openPincodePage(jsonString: String) {
        try {
            val json = JSONObject(jsonString)
            runOnUiThread {
                EatsInCoupangInterface.getInstance().formValue = json.optString("data")
                openPaymentPage(json.optString("url"))
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    /**
     * Started for a result with ACTIVITY_COUPAY_REQUEST, which onActivityResult answers with
     * onViewAppear.
     */
    private fun openPaymentPage(url: String?) {
        url?.let {
            PaymentWebViewIntentBuilderUtil.createIntentBuilder(it)
                .startForResult(this, ACTIVITY_COUPAY_REQUEST)
        }
    }

    private fun loadLogoPage() {
        loadUrl("https://eats-mobile-web.example?from=logo")
    }

    /**
     * Reads the history entry just before the current one. When there is none, the failure is
     * caught and null is returned.
     */
    private val previousUrl: String?
        get() = runCatching {
            val history = webView.copyBackForwardList()
            history.getItemAtIndex(history.currentIndex - 1).url
        }.getOrNull()

    private val currentUrl: String
        get() = webView.url ?: "blank"

    private val requestHeaders: Map<String, String>
        get() = networkUtilProvider.createHeaderInfo()

    /**
     * The event is written as JSON text, with data inserted as is, so data must already be valid
     * JSON. For example, eventType "onViewAppear" with the default data gives {"type":
     * "onViewAppear", "data": {}}. The call does nothing when the page has no __BRIDGE_CALLBACK
     * function.
     */
    private fun sendEventToWeb(eventType: String?, data: String? = "{}") {
        eventType?.let {
            val event = "{\"type\": \"" + it + "\", \"data\": " + data + "}"
            // Escape for use inside a single-quoted JavaScript string literal
            val escapedEvent = event.replace("\\", "\\\\").replace("'", "\\'")
            runOnUiThread {
                webView.loadUrl("javascript:if (typeof window.__BRIDGE_CALLBACK === \"function\") { __BRIDGE_CALLBACK('" + escapedEvent + "') }")
            }
        }
    }

    /**
     * The dialog listener logs through the presenter on every button. Only the positive button
     * finishes; the negative one leaves the page as it is.
     */
    private fun exit() {
        CommonDialog.showAlertByResIds(
            this,
            R.string.eats_confirm_dialog_title,
            R.string.eats_confirm_dialog_message,
            R.string.eats_confirm_dialog_ok,
            R.string.eats_confirm_dialog_cancel
        ) { _, id ->
            presenter.logPageError(currentUrl)
            when (id) {
                DialogInterface.BUTTON_NEGATIVE -> presenter.logPageStart(currentUrl)
                DialogInterface.BUTTON_POSITIVE -> {
                    presenter.logPageAction(currentUrl)
                    finish()
                }
            }
        }
    }

    /**
     * With force false, isFirst alone decides; with force true, shouldShowInstallPopup also weighs
     * whether the app is installed and where the user came from.
     */
    override fun showInstallPopup(isFirst: Boolean, force: Boolean) {
        val isShow = if (force) {
            shouldShowInstallPopup(isFirst)
        } else {
            isFirst
        }
        if (isShow) {
            showEatsAppDownloadDialog()
        }
    }

    /**
     * Trace: isFirst true and app not installed gives true. App installed and the source type of
     * webUrl equal to HOME_GW_EATS_CAROUSEL gives true. App installed from any other source gives
     * false, and showPopup false always gives false.
     */
    private fun shouldShowInstallPopup(showPopup: Boolean): Boolean {
        return if (FamilyAppUtil.isEatsInstalled(this) &&
            showPopup &&
            TextUtils.equals(
                HOME_GW_EATS_CAROUSEL,
                EatsInCoupangWebViewClient.getSourceType(webUrl)
            )
        ) {
            true
        } else {
            !FamilyAppUtil.isEatsInstalled(this) && showPopup
        }
    }

    private fun showEatsAppDownloadDialog() {
        val eatsAppDownloadDialog = EatsAppDownloadDialog()
        // Not cancelable, so the user must pick one of the two listener buttons.
        eatsAppDownloadDialog.isCancelable = false
        eatsAppDownloadDialog.setDialogListener(object : EatsAppDownloadDialog.DialogListener {
            override fun goAPP(buttonText: String) {
                presenter.logButtonClick(buttonText)
                // Both buttons first trigger home navigation. goAPP then launches the installed
                // app or opens its store page.
                gnbBehavior.onHomeClick(ActivityUtil.findActivity(this@EatsInCoupangActivity))
                if (FamilyAppUtil.isEatsInstalled(ActivityUtil.findActivity(this@EatsInCoupangActivity))) {
                    launchEatsApp()
                } else {
                    openEatsMarket()
                }
            }

            override fun goHome(buttonText: String) {
                gnbBehavior.onHomeClick(ActivityUtil.findActivity(this@EatsInCoupangActivity))
                presenter.logButtonClick(buttonText)
            }
        })
        eatsAppDownloadDialog.show(supportFragmentManager, "EatsAppDownloadDialog")
        presenter.logPhonePrefix()
    }

    /**
     * Opens the store listing through a VIEW intent; a failure, such as no app handling the market
     * scheme, is only logged.
     */
    private fun openEatsMarket() {
        try {
            val appStoreOpenIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=com.telvilia.mobile.eats")
            )
            startActivity(appStoreOpenIntent)
        } catch (exception: Exception) {
            L.d(EatsInCoupangActivity::class.java.simpleName, exception)
        }
    }

    private fun launchEatsApp() {
        val intent = packageManager?.getLaunchIntentForPackage("com.telvilia.mobile.eats")
        startActivity(intent)
    }

    override fun finish() {
        super.finish()
        com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(
            this,
            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE
        )
    }

    override fun setNavLeft(action: String?, visible: Boolean?) {
        runOnUiThread {
            navLeftAction = action
            applyVisibility(backButton, visible)
        }
    }

    override fun setNavRight(action: String?, visible: Boolean?) {
        runOnUiThread {
            navRightAction = action
            applyVisibility(closeButton, visible)
        }
    }

    /**
     * A non-empty title replaces the logo with the text view; otherwise the logo shows and the
     * title hides. The expand-logo handler is created once and reused, and any failure inside it
     * is caught so the header update still completes.
     */
    override fun setNavCenter(action: String?, title: String?, imageUrl: String?, visible: Boolean?) {
        runOnUiThread {
            navCenterAction = action
            if (!title.isNullOrEmpty()) {
                logoImage.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                titleView.text = title
            } else {
                logoImage.visibility = View.VISIBLE
                titleView.visibility = View.GONE
            }
            runCatching {
                if (expandLogoHandler == null) {
                    expandLogoHandler = EatsInCoupangExpandLogoHandler(familyAppSelectorHandler, schemeHandler)
                }
                expandLogoHandler?.showExpandLogo(
                    this@EatsInCoupangActivity,
                    logoImage,
                    dimmedContentList,
                    familyAppDropDownImage,
                    currentUrl,
                    imageUrl,
                    visible
                )
            }
        }
    }

    private fun applyVisibility(view: View, visible: Boolean?) {
        visible?.let { view.visibility = if (it) View.GONE else View.VISIBLE }
    }

    /**
     * Values of keys other than "reason" and "url" are tried as JSON objects first. For example,
     * {"a": "{\"x\":1}", "b": "text", "url": "{}"} becomes {"a":{"x":1},"b":"text","url":"{}"}.
     */
    @Throws(JSONException::class)
    private fun toJsonString(params: Map<String, String>): String {
        val json = JSONObject()
        for ((key, value) in params) {
            if ("reason" != key && "url" != key) {
                try {
                    json.put(key, JSONObject(value))
                    continue
                } catch (exception: JSONException) {
                    // no-op
                }
            }
            json.put(key, value)
        }
        return json.toString()
    }

    companion object {
        /**
         * Request code for the payment page, matched in onActivityResult.
         */
        const val ACTIVITY_COUPAY_REQUEST: Int = 1000
        /**
         * Source type that still allows the install popup when the app is already installed.
         */
        const val HOME_GW_EATS_CAROUSEL: String = "home_eats_gw_dish_carousel"
    }
}
