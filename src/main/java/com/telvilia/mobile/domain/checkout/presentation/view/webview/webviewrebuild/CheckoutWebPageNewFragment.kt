/*
 * Hosts the checkout page in a web view and connects it to native code through JavaScript bridges
 * for checkout, ad viewability, post-checkout actions and ID OCR. It reports page-load success and
 * failure and intercepts some URLs before the web view handles them. The two concurrent maps are
 * filled by the advertising bridge and flushed in onPause. For ID OCR, the page calls
 * ocrInterface, which calls launchIdOcr; the OCR activity's result comes back through
 * handleRocketPayResult to ocrInterface. The launcher exists only when the rebuild A/B flag is on,
 * and ocrInterface is assigned in addJavascriptInterface, so that call must happen before any OCR
 * result arrives.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.uri.toUriProxy
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTestMap
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationUriCallbackHandler
import com.telvilia.mobile.domain.checkout.presentation.view.webview.PostCheckoutInterface
import com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild.webviewjs.WebCheckoutNewInterface
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import com.telvilia.mobile.domain.checkout.util.PostCheckoutActionManager
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.client.MalfunctionClient
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.IAddJavaScriptInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewableInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewedItemInfo
import com.telvilia.mobile.payment.common.IdOcrLaunchInterface
import com.telvilia.mobile.payment.external.webview.jsinterfaces.ocr.WebRocketpayOcrInterfaceImpl
import com.telvilia.mobile.payment.internal.view.RocketPayIdOcrActivity
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutWebPageNewFragment : Hilt_CheckoutWebPageNewFragment(), IAddJavaScriptInterface, MalfunctionClient,
    IdOcrLaunchInterface {

    @Inject
    lateinit var postCheckoutManager: PostCheckoutActionManager

    @Inject
    lateinit var realNameVerificationUriCallbackHandler: RealNameVerificationUriCallbackHandler

    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider

    @Inject
    lateinit var mainRemoteIntentBuilder: MainRemoteIntentBuilder

    /**
     * Holds the last non-empty value given to setCloseAction; null or empty input leaves it
     * unchanged.
     */
    private var closeAction: String? = null

    /**
     * Shared by reference with WebViewableInterface, which writes to it from JavaScript calls on
     * the web view's bridge thread, while onPause reads it on the main thread, hence a concurrent
     * map.
     */
    private val viewableLogMap = ConcurrentHashMap<String, WebViewedItemInfo>()
    private val viewableImpressionMap = ConcurrentHashMap<String, WebViewedItemInfo>()

    /**
     * Stays null when the rebuild flag is off, which makes launchIdOcr a no-op.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var ocrInterface: WebRocketpayOcrInterfaceImpl

    companion object {
        /**
         * Percent of the default text size, so 100 means no scaling.
         */
        const val WEB_TEXT_ZOOM = 100

        /**
         * The same bundle becomes the arguments and is then modified, so the added access_type is
         * visible through arguments; e.g. is_tohome_page=true gives
         * access_type=THANK_YOU_PAGE_TO_MAIN, and a null or false flag adds nothing.
         */
        fun newInstance(b: Bundle?): CheckoutWebPageNewFragment {
            val fragment = CheckoutWebPageNewFragment()
            fragment.arguments = b

            if (b != null && b.containsKey("is_tohome_page") &&
                b.getBoolean("is_tohome_page", false)
            ) {
                b.putString(
                    "access_type",
                    "THANK_YOU_PAGE_TO_MAIN",
                )
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registration for activity results has to happen while the fragment is being created, so
        // it is done before the view is built.
        if (CheckoutABTestMap.isRebuildEnabled()) {
            registerActivityResultLauncher()
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView because that call creates webView; a null webView skips
        // both settings.
        webView?.retryHandler = RetryHandlerImpl()
        // The font scale becomes a percentage, e.g. a scale of 1.5 gives textZoom 150; without
        // font scaling the zoom stays at 100.
        webView?.settings?.textZoom = if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            (fontScaleInfoProvider.fontScale * 100).toInt()
        } else {
            WEB_TEXT_ZOOM
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Flushes the viewability data collected by the JavaScript bridge whenever the page leaves
        // the foreground.
        sendViewedItemLogs()
        sendViewableImpressions()
    }

    override fun onWebViewPageFinished(view: WebView, url: String?, success: Boolean) {
        // Results of a payment-method change never report success from here.
        if (actionTypeForLog == CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_RESULT.action) {
            return
        }

        // Failed loads are reported by the error callbacks below, so only success is handled here.
        if (success) {
            CheckoutMalfunctionReporter.reportSuccessByName(actionTypeForLog)
        }
    }

    override fun onWebViewReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceResponse?,
    ) {
        // A failure is reported for every HTTP error, but the availability event is logged only
        // for status codes NetworkUtil does not ignore.
        CheckoutMalfunctionReporter.reportFailureByName(actionTypeForLog)

        error?.also {
            if (!NetworkUtil.isIgnoreWebViewError(it.statusCode)) {
                CheckoutAvailabilityLogger.logUnavailableEvent(
                    CspUnavailableEvent.EventType.RENDER,
                    "checkoutWebView",
                    "webviewLoadFailed",
                    "onWebViewReceivedHttpError: ${it.reasonPhrase}",
                    apiServiceNameForPaymentCard = "CheckoutWebPageNewActivity",
                )
            }
        }
    }

    override fun onWebViewReceivedMainFrameError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError?,
    ) {
        CheckoutMalfunctionReporter.reportFailureByName(actionTypeForLog)
        // Main-frame errors have no status filter, so each one is both reported and logged.
        CheckoutAvailabilityLogger.logUnavailableEvent(
            CspUnavailableEvent.EventType.RENDER,
            "checkoutWebView",
            "webviewLoadFailed",
            "onWebViewReceivedMainFrameError: ${error?.description}",
            apiServiceNameForPaymentCard = "CheckoutWebPageNewActivity",
        )
    }

    override fun shouldOverrideUrlLoading(webView: WebView, uri: Uri, context: Context): Boolean {
        // Handlers run in order and the first to return true stops the chain: real-name
        // verification, then the main-page check, then the default handling.
        return realNameVerificationUriCallbackHandler.handleUri(uri.toUriProxy())
            || handleMainPageUri(uri)
            || super.shouldOverrideUrlLoading(webView, uri, context)
    }

    // Text zoom is set in onCreateView instead.
    override fun configureFontScaling() {}

    /**
     * Extra headers are added only for URLs the network provider accepts as its domain; for any
     * other URL the result is null.
     */
    override fun buildUrlHeaders(url: String): Map<String, String>? {
        if (networkUtilProvider.isCoupangDomain(url)) {
            return rocketPayModelProvider.rocketpayWrapper.getHeader(context)
        }
        return null
    }

    private fun handleMainPageUri(uri: Uri): Boolean {
        val urlString = uri.toString()
        return if (urlString.contains("/main.pang")) {
            moveToMainAndFinish(true)
            true
        } else {
            false
        }
    }

    /**
     * Runs only while attached and while the manager allows it; each run that happens increments
     * the manager's count after the URL is handled.
     */
    fun handlePendingAction() {
        if (context != null && postCheckoutManager.canPerformAction()) {
            schemeHandler.handleUrl(context, postCheckoutManager.actionUrl)
            postCheckoutManager.incrementPerformCount()
        }
    }

    private fun registerActivityResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleRocketPayResult(result)
            }
    }

    /**
     * A null result, missing data or missing result type returns without action, and unknown
     * result types are ignored.
     */
    private fun handleRocketPayResult(result: ActivityResult?) {
        val data = result?.data ?: return
        when (data.getStringExtra("param_rocket_pay_result_type") ?: return) {
            "SUCCESS" -> {
                val callbackName =
                    data.getStringExtra("param_rocket_pay_callback_name")
                // From API 33 the typed getParcelableExtra is used, and the older untyped form
                // below it on earlier versions.
                val idData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(
                        "param_rocket_pay_id_data",
                        RocketPayIdOcrModel.SecureIdData::class.java,
                    )
                } else {
                    data.getParcelableExtra<RocketPayIdOcrModel.SecureIdData>("param_rocket_pay_id_data")
                }
                    ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_ID_DATA should be set")

                // ocrInterface is lateinit, so a result that arrives before addJavascriptInterface
                // has run throws.
                ocrInterface.sendSecureIdDataToWebview(callbackName, idData)
            }

            "NAVIGATE_BACK" -> {
                val callbackName =
                    data.getStringExtra("param_rocket_pay_navigate_back_callback_name")
                val closeData =
                    data.getSerializableExtra("param_rocket_pay_close_data") as? RocketPayIdOcrModel.CloseData
                ocrInterface.navigateBack(callbackName, closeData)
            }
        }
    }

    private fun sendViewableImpressions() {
        // Sends a snapshot list of every impression collected so far.
        viewableImpressionWrapper.send(viewableImpressionMap.values.toList())
    }

    private fun sendViewedItemLogs() {
        // requireContext throws if the fragment is detached, but onPause runs while it is still
        // attached.
        val entryPoint = EntryPointAccessors.fromApplication(
            requireContext(),
            AdvertisingSingletonEntryPoint::class.java,
        )
        for ((key, value) in viewableLogMap) {
            // Only entries whose exposed and viewed times pass the wrapper's check are sent, each
            // under its map key.
            if (entryPoint.getViewableImpressionWrapper().isLoggableTimeUrl(
                    value.exposedTime,
                    value.viewedTime,
                )
            ) {
                entryPoint.getViewableImpressionWrapper().sendLogWithParams(
                    key,
                    value.exposedTime,
                    value.viewedTime,
                )
            }
        }
    }

    private fun moveToMainAndFinish(isNewBottom: Boolean) {
        // Opens the first main tab in single-top mode, then broadcasts the close signal to other
        // screens.
        mainRemoteIntentBuilder.firstTab(isNewBottom).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).start(activity)
        sendKillBroadcast()
    }

    private fun sendKillBroadcast() {
        // Receivers must match both this action and this MIME type to receive the broadcast.
        val intent = Intent("kill").apply {
            type = "com.telvilia.mobile/killAll"
        }
        activity?.sendBroadcast(intent)
    }

    fun setCloseAction(closeAction: String?) {
        // Null or empty values are dropped; the value is passed to the host activity only when it
        // is a CheckoutWebPageNewActivity.
        if (!closeAction.isNullOrEmpty()) {
            this.closeAction = closeAction
            (activity as? CheckoutWebPageNewActivity)?.setCloseAction(closeAction)
        }
    }

    /**
     * Registers the bridges under the names the page script calls; ocrInterface is created here,
     * so this must run before any OCR flow.
     */
    override fun addJavascriptInterface(ecommerceWebView: EcommerceWebView) {
        ecommerceWebView.addJavascriptInterface(WebCheckoutNewInterface(this), "CoupangCheckout")
        ecommerceWebView.addJavascriptInterface(
            WebViewableInterface(
                requireContext(),
                viewableLogMap,
                viewableImpressionMap,
                viewableImpressionWrapper,
                webViewAdTrackingProvider,
            ),
            "CoupangAdvertising",
        )
        // The post-checkout bridge is skipped when the fragment has no context.
        context?.also {
            ecommerceWebView.addJavascriptInterface(
                PostCheckoutInterface(
                    it,
                ).apply { setActionManager(postCheckoutManager) },
                "CoupangPostCheckout",
            )
        }

        ocrInterface = WebRocketpayOcrInterfaceImpl(context, ecommerceWebView, this)
        ecommerceWebView.addJavascriptInterface(ocrInterface, "rocketPayOcr")
    }

    override fun launchIdOcr(model: RocketPayIdOcrModel) {
        // Does nothing when the launcher was never registered because the rebuild flag was off.
        activityResultLauncher?.launch(RocketPayIdOcrActivity.createIntent(requireContext(), model))
    }
}
