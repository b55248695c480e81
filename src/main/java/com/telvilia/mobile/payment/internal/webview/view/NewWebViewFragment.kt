/*
 * Hosts a payment WebView inside an action-bar fragment and serves as the one callback target for
 * its page client, its chrome client and its many JavaScript bridges. Setup runs in lifecycle
 * order: onCreate gets the view model and may start an integrity request, onCreateView reads the
 * arguments, onViewCreated wires the clients, bridges and OCR launchers, and onActivityCreated
 * loads the starting URL with request headers. Navigation events go from the client into
 * shouldOverrideUrlLoading, which sends scheme URIs to the scheme handler, then tries the config
 * provider, then an external app intent. Back, close, progress and history state sit in mutable
 * fields: bridges write them, and onBackPressed, onPageFinished and the action-bar buttons read
 * them later.
 */
package com.telvilia.mobile.payment.internal.webview.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.common.CardOcrLaunchInterface
import com.telvilia.mobile.payment.common.IdOcrLaunchInterface
import com.telvilia.mobile.payment.common.registerCardOcrLauncher
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider
import com.telvilia.mobile.payment.databinding.LibFragmentWebviewLayoutNewBinding
import com.telvilia.mobile.payment.external.webview.jsinterfaces.IRocketpayHeaderManager
import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.WebRocketpayFingerprintInterfaceImpl
import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascript
import com.telvilia.mobile.payment.external.webview.jsinterfaces.ocr.WebRocketpayOcrInterfaceImpl
import com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay.WebUtilsInterface
import com.telvilia.mobile.payment.external.webview.util.CardinalHelper
import com.telvilia.mobile.payment.internal.extention.invokeOnFragment
import com.telvilia.mobile.payment.internal.extention.isFragmentActive
import com.telvilia.mobile.payment.internal.schema.WebviewErrorPopupClick
import com.telvilia.mobile.payment.internal.schema.WebviewErrorPopupImpression
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.util.UrlUtil
import com.telvilia.mobile.payment.internal.utils.isTrustedWebUrl
import com.telvilia.mobile.payment.internal.view.ActionBarMvvmFragment
import com.telvilia.mobile.payment.internal.view.BackPressable
import com.telvilia.mobile.payment.internal.view.RocketPayCardOcrActivity
import com.telvilia.mobile.payment.internal.view.RocketPayIdOcrActivity
import com.telvilia.mobile.payment.internal.webview.clients.IWebChromeClientAction
import com.telvilia.mobile.payment.internal.webview.clients.IWebSecurityChecker
import com.telvilia.mobile.payment.internal.webview.clients.IWebviewClientAction
import com.telvilia.mobile.payment.internal.webview.clients.NewWebViewClient
import com.telvilia.mobile.payment.internal.webview.clients.ScreenCaptureHandler
import com.telvilia.mobile.payment.internal.webview.clients.WebChromeClient
import com.telvilia.mobile.payment.internal.webview.clients.WebSecurityChecker
import com.telvilia.mobile.payment.internal.webview.clients.WebViewClientListener
import com.telvilia.mobile.payment.internal.webview.handler.RocketpaySchemeHandler
import com.telvilia.mobile.payment.internal.webview.interfaces.BackActionHandler
import com.telvilia.mobile.payment.internal.webview.interfaces.CardinalInterface
import com.telvilia.mobile.payment.internal.webview.interfaces.DefaultBackActionHandler
import com.telvilia.mobile.payment.internal.webview.interfaces.IWebViewInterface
import com.telvilia.mobile.payment.internal.webview.interfaces.JsCallbackBackActionHandler
import com.telvilia.mobile.payment.internal.webview.interfaces.WebViewProgressBarInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.BiWebInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.CoupangPaymentAuthInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.MessageJavascriptInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.NewWebViewInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.SnackBarListener
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.TrackingJavascriptInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.TrackingWebViewTrackingInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebAppGnbControlInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebAppInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebAppProgressBarControlInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebAppTitleBarInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebAppUtilInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebCardinalInterface
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebPaymentInterface
import com.telvilia.mobile.payment.internal.webview.logger.WebViewLogModel
import com.telvilia.mobile.payment.internal.webview.presenter.NewWebViewModel
import com.telvilia.mobile.payment.internal.webview.presenter.SharedIntegrityViewModel
import com.telvilia.mobile.payment.internal.widget.TopActionBar
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Implements every listener and action interface so that the clients and bridges can all be handed
 * `this`. Most bridge-facing overrides push their work back onto the fragment through
 * invokeOnFragment and pass their flag along unchanged.
 */
class NewWebViewFragment : ActionBarMvvmFragment(),
    WebViewProgressBarInterface,
    IWebViewInterface,
    WebViewClientListener,
    IWebviewClientAction,
    IWebChromeClientAction,
    TrackingWebViewTrackingInterface,
    IRocketpayHeaderManager,
    BackPressable,
    CardinalInterface,
    CardOcrLaunchInterface,
    IdOcrLaunchInterface {

    /**
     * Carries lifecycle events to subscribers such as the fingerprint bridge's stop action. It is
     * created on first access, which happens when registerJavascriptInterfaces subscribes or when
     * onPause emits.
     */
    private val lifecycleSubjectLazy = lazy { createSubject() }
    private val lifecycleSubject: PublishSubject<Lifecycle.Event> by lifecycleSubjectLazy

    /**
     * Holds the subscriptions made to lifecycleSubject; registerJavascriptInterfaces adds one each
     * time it runs with a context.
     */
    private val disposablesLazy = lazy { createCompositeDisposable() }
    private val disposables: CompositeDisposable by disposablesLazy

    /**
     * Assigned in createContentView. Any code that reads it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LibFragmentWebviewLayoutNewBinding
    /**
     * Stays null unless the SDK's web security flag is on, and the client accepts it as nullable.
     * Each setupWebView call replaces it, so it refers to the checker for the WebView set up most
     * recently.
     */
    private var securityChecker: IWebSecurityChecker? = null
    private lateinit var viewModel: NewWebViewModel

    /**
     * The id launcher is registered in onViewCreated. The card launcher is assigned only by
     * registerCardOcrHandler when the OCR bridge exists, so launching card OCR before that throws.
     */
    private lateinit var idOcrResultHandler: ActivityResultLauncher<Intent>
    private lateinit var cardOcrResultHandler: ActivityResultLauncher<Intent>

    /**
     * Read lazily from the SDK singleton and may be null. When it is null, request interception,
     * provider URL overrides, extra bridges and activity-result handling are all skipped.
     */
    private val configProviderLazy = lazy { createConfigProvider() }
    private val configProvider: IWebviewConfigProvider? by configProviderLazy

    /**
     * Reassigned on every registerJavascriptInterfaces call, so after onCreateWindow sets up a
     * popup WebView, OCR results go to the popup's bridge.
     */
    private var rocketPayOcrInterface: WebRocketpayOcrInterfaceImpl? = null

    /**
     * Starts as the default handler. It is replaced only when setCustomBackAction receives a
     * non-blank callback name while the back-handler flag is on.
     */
    private var backActionHandler: BackActionHandler = DefaultBackActionHandler()

    /**
     * Filled by readArguments and loaded once in onActivityCreated. A null value loads nothing.
     */
    private var webUrl: String? = null
    private var loginRedirectUrl: String? = null
    private var loginCancelUrl: String? = null
    /**
     * When true, loadUrl clears the WebView history and form data right after starting the load.
     */
    private var clearCacheOnLoad = false
    private var disableErrorMessageDialog = false
    private var lifecycleEventsEnabled = false
    /**
     * One-shot flag. handleActivityResultInternal sets it, and onPageFinished clears it after
     * wiping the history once.
     */
    private var needsHistoryClear = false
    /**
     * Written by the allowHwBackKey bridge call and read through isHwBackKeyAllowed. It defaults
     * to false until the page sets it.
     */
    private var hwBackKeyAllowed = false

    companion object {
        /**
         * The bundle is not read here. readArguments reads it later, with keys such as web_url,
         * webview_clear_cache and disable_error_message_dialog.
         */
        fun newInstance(bundle: Bundle?): NewWebViewFragment {
            return NewWebViewFragment().apply { arguments = bundle }
        }

        private fun createSubject() = PublishSubject.create<Lifecycle.Event>()

        private fun createCompositeDisposable() = CompositeDisposable()

        /**
         * Touches the SDK singleton on first use of configProviderLazy, so the singleton must
         * already be initialized by then.
         */
        private fun createConfigProvider() = CoupangPayment.getInstance().webviewConfigProvider
    }

    /**
     * Exposes each bridge object to page JavaScript under a global name. Registering a name again
     * on the same WebView replaces the earlier object. Injected objects only appear once a page
     * loads, which is why this runs before onActivityCreated loads the first URL.
     */
    private fun registerJavascriptInterfaces(webView: WebView) {
        webView.addJavascriptInterface(TrackingJavascriptInterface(this), "CoupangAppTracking")

        // Kept in a field because OCR activity results arriving later in onViewCreated's launcher
        // call back into this same bridge.
        rocketPayOcrInterface = WebRocketpayOcrInterfaceImpl(
            context,
            webView,
            this
        ).also { ocrInterface ->
            webView.addJavascriptInterface(ocrInterface, "rocketPayOcr")
        }

        webView.addJavascriptInterface(
            CoupangPaymentAuthInterface(requireActivity()),
            "CoupangPaymentAuth"
        )
        webView.addJavascriptInterface(
            WebPaymentInterface(requireActivity(), WebCardinalInterface(this)),
            "CoupangPay"
        )
        webView.addJavascriptInterface(BiWebInterface(this), "CoupangRocketBi")
        webView.addJavascriptInterface(
            MessageJavascriptInterface(requireActivity(), webView),
            "messageHandlers"
        )
        webView.addJavascriptInterface(NewWebViewInterface(this), "CoupangWebView")

        // Enables third-party cookies for this WebView only, so frames from other domains can
        // store cookies during payment flows.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // The clipboard is null when the fragment has no context or the service is not a
        // ClipboardManager, and the util bridge then receives null.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        webView.addJavascriptInterface(WebAppUtilInterface(clipboard), "CoupangAppUtil")

        webView.addJavascriptInterface(WebAppProgressBarControlInterface(this), "CoupangProgressBarControl")
        webView.addJavascriptInterface(WebAppTitleBarInterface(this), "CoupangSyncTitle")
        webView.addJavascriptInterface(WebAppGnbControlInterface(this), "CoupangGnbControl")

        // Bridges that need a Context are registered only while the fragment is attached;
        // otherwise the whole block is skipped.
        context?.let { safeCtx ->
            val fpInterface = WebRocketpayFingerprintInterfaceImpl(
                safeCtx,
                binding.webView,
                this
            )
            // Subscribes the fingerprint bridge's stop action to lifecycle events, so an ON_PAUSE
            // emitted from onPause reaches it.
            disposables.add(lifecycleSubject.subscribe(fpInterface.createStopListeningAction()))
            binding.webView.addJavascriptInterface(fpInterface, "RocketpayFingerprint")
            binding.webView.addJavascriptInterface(
                WebUtilsInterface(safeCtx, binding.webView, this),
                "CoupangPaymentUtils"
            )

            // Provider-supplied bridges are added last, with each map key used as the JavaScript
            // name. A key equal to a name registered above replaces that bridge.
            configProvider?.getJavascriptInterfaces(safeCtx)?.forEach { (key, value) ->
                webView.addJavascriptInterface(value, key)
            }
        }

        // Called from page JavaScript with a JSON snackbar description. Malformed JSON is logged
        // and ignored. Gson returns null for null input, so a null json shows nothing either.
        val snackBarListener = object : SnackBarListener {
            override fun onCalled(json: String?) {
                val snackBarVO = try {
                    Gson().fromJson(json, SnackbarVO::class.java)
                } catch (e: JsonSyntaxException) {
                    CoupangPayment.getInstance().logInteractor.logException(e)
                    null
                }
                when (snackBarVO) {
                    null -> return
                    else -> showSnackBar(snackBarVO)
                }
            }
        }
        webView.addJavascriptInterface(WebAppInterface(snackBarListener), "CoupangApp")
    }

    // Request headers are attached only to trusted URLs unless the white list is skipped
    private fun buildRequestHeaders(url: String): Map<String, String> {
        // Branches are checked in order: the SDK skip flag, then the URL check, then an empty map.
        // For example, with the flag off and a URL failing the check, the result is mapOf(), and
        // loadUrl then uses the header-less overload.
        return when {
            CoupangPayment.getInstance().etcConfigProvider.skipWhiteList ->
                CoupangPayment.getInstance().clientInfoProvider.requestHeadersProvider.provide().toMap()
            isTrustedWebUrl(url) ->
                CoupangPayment.getInstance().clientInfoProvider.requestHeadersProvider.provide().toMap()
            else -> mapOf()
        }
    }

    /**
     * Returns true when the scheme URI is consumed, which stops the WebView from loading it;
     * otherwise the scheme handler's answer is returned.
     */
    private fun handleRocketpayUri(uri: Uri, webView: WebView): Boolean {
        // Going back does not end handling. The URI still falls through to the token check and
        // then to the scheme handler below.
        if (uri.host == "rocketpayAction") {
            webView.goBack()
        }
        if (uri.host == "rocketpayVerificationTokenUpdate") {
            // A missing verificationToken parameter puts a null extra into the result intent.
            val verificationToken = uri.getQueryParameter("verificationToken")
            // With no attached activity nothing is set or finished, but the URI is still reported
            // as handled.
            activity?.let { act ->
                act.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("name_verification_token_update", verificationToken)
                })
                act.finish()
            }
            return true
        }
        return RocketpaySchemeHandler.handleScheme(this, webView, uri, 1000)
    }

    private fun showSnackBar(snackbarVO: SnackbarVO) {
        // Posted to the UI thread because JavaScript bridge methods are invoked on a WebView
        // background thread.
        activity?.runOnUiThread {
            // Matches the enum by exact, case-sensitive name. A null or unmatched location falls
            // back to BOTTOM.
            val location = SnackBar.Location.values().firstOrNull { it.name == snackbarVO.location }
                ?: SnackBar.Location.BOTTOM
            val snackBar = SnackBar.make(binding.snackBarRootView, null, 0, location)
            SnackBarUtil.setSnackbarData(
                snackBar,
                snackbarVO,
                null,
                null,
                RdsExtensionServiceProvider.getInstance()
            )
            snackBar.show()
        }
    }

    /**
     * Used for both the main WebView and popup WebViews from onCreateWindow. Each call builds a
     * fresh client, chrome client and bridge set bound to that WebView.
     */
    private fun setupWebView(webView: WebView) {
        val captureHandler = ScreenCaptureHandler { webView }
        if (CoupangPayment.getInstance().webSecurityCheckEnabled.invoke()) {
            securityChecker = WebSecurityChecker { webView }
        }
        // The fragment is passed twice, once as the client listener and once as the client action
        // interface.
        val client = NewWebViewClient(
            webView.context,
            this,
            this,
            captureHandler,
            securityChecker
        )
        webView.webViewClient = client
        webView.webChromeClient = WebChromeClient(
            webView.context,
            this,
            configProvider,
            CoupangPayment.getInstance().webLogInteractor
        )
        registerJavascriptInterfaces(webView)
    }

    /**
     * Records which button closed the error popup; the callers pass "retry" or "close" as
     * eventName.
     */
    private fun sendErrorPopupClickLog(
        url: String?,
        pageName: String?,
        eventName: String,
        errorCode: String?,
        errorDescription: String?
    ) {
        CoupangPayment.getInstance().webLogInteractor?.sendLog(
            WebviewErrorPopupClick.Builder()
                .withDomain("payment")
                .withPageName(pageName)
                .withEventName(eventName)
                .withErrorCode(errorCode)
                .withErrorDescription(errorDescription)
                .withUrl(url)
                .build()
        )
    }

    private fun sendErrorPopupImpressionLog(
        url: String?,
        pageName: String?,
        errorCode: String?,
        errorDescription: String?
    ) {
        CoupangPayment.getInstance().webLogInteractor?.sendLog(
            WebviewErrorPopupImpression.Builder()
                .setDomain("payment")
                .setPageName(pageName)
                .setErrorCode(errorCode)
                .setErrorDescription(errorDescription)
                .setUrl(url)
                .build()
        )
    }

    /**
     * Builds and shows a non-cancelable retry-or-close dialog, then logs an impression. Any
     * exception while building or showing it is logged and not rethrown.
     */
    private fun showErrorPopup(
        webView: WebView,
        url: String?,
        errorCode: String?,
        errorMessage: String?
    ) {
        try {
            // Skips the popup once the host activity is finishing, since showing a dialog then
            // would fail or be pointless.
            if (activity?.isFinishing == true) return

            val popup: RdsFixDialogFragment = RdsPopup.DefaultBuilder(
                title = getString(R.string.webview_error_msg_title),
                content = String.format(getString(R.string.webview_error_msg_body), errorCode),
                positiveButtonText = getString(R.string.str_reload),
                positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                negativeButtonText = getString(R.string.str_close),
                negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
                onPositive = { _: View, dialog: RdsPopupFragment ->
                    sendErrorPopupClickLog(url, javaClass.simpleName, "retry", errorCode.toString(), errorMessage)
                    dialog.dismiss()
                    webView.reload()
                },
                onNegative = { _: View, dialog: RdsPopupFragment ->
                    sendErrorPopupClickLog(url, javaClass.simpleName, "close", errorCode.toString(), errorMessage)
                    dialog.dismiss()
                    activity?.finish()
                },
                onCancelled = { _: View, dialog: RdsPopupFragment ->
                    sendErrorPopupClickLog(url, javaClass.simpleName, "close", errorCode.toString(), errorMessage)
                    dialog.dismiss()
                    activity?.finish()
                }
            ).build()
            // Blocks dismissal by back press or outside touch, so the user must choose reload or
            // close.
            popup.isCancelable = false
            popup.showWithDefaultTag(context)
            // Logged only after showWithDefaultTag returns. If showing throws, the catch block
            // runs and no impression is sent.
            sendErrorPopupImpressionLog(url, NewWebViewFragment::class.java.simpleName, errorCode.toString(), errorMessage)
        } catch (e: Exception) {
            CoupangPayment.getInstance().logInteractor.logException(e)
        }
    }

    override fun allowHwBackKey(value: Boolean) { hwBackKeyAllowed = value }

    /**
     * Does nothing without an attached activity. The success result goes back to the page on the
     * fragment. The failure callback is empty, so the page gets no result on that path.
     */
    override fun cardinalContinue(
        transactionId: String,
        payload: String
    ) {
        val currentActivity = activity ?: return
        CardinalHelper.cardinalContinue(
            currentActivity,
            transactionId,
            payload,
            { _, status, errorCode, errorDescription, responseJwt ->
                invokeOnFragment({
                    CardinalHelper.notifyContinueResult(binding.webView, status, errorCode, errorDescription, responseJwt)
                }, true)
            },
            { _: Exception -> }
        )
    }

    /**
     * Sends the cached session id to the page without starting a new setup.
     */
    override fun cardinalGetSessionId() {
        val sessionId = CardinalHelper.ddcCacheHelper.getCachedSessionId()
        invokeOnFragment({ CardinalHelper.notifySessionId(binding.webView, sessionId) }, true)
    }

    /**
     * Needs a context, or it returns at once. On success it sends the session id to the page, and
     * on error it sends the first error argument; the second argument is ignored.
     */
    override fun cardinalSetup(
        token: String,
        jwtExpiration: Int,
        cacheToken: String?,
        orderId: String?
    ) {
        val ctx = context ?: return
        CardinalHelper.setup(
            ctx,
            token,
            jwtExpiration,
            cacheToken,
            orderId,
            { sessionId ->
                invokeOnFragment({ CardinalHelper.notifySessionId(binding.webView, sessionId) }, true)
            },
            { error, _ ->
                invokeOnFragment({ CardinalHelper.notifySetupError(binding.webView, error) }, true)
            }
        )
    }

    /**
     * This and the following bridge actions forward isPublicRemote unchanged as invokeOnFragment's
     * flag.
     */
    override fun clearHistory(isPublicRemote: Boolean) {
        invokeOnFragment({ binding.webView.clearHistory() }, isPublicRemote)
    }

    /**
     * Sets RESULT_OK before finishing, unlike historyBackOrCloseWebPage and the close button,
     * which finish without setting a result.
     */
    override fun closeWebPage(isPublicRemote: Boolean) {
        invokeOnFragment({
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }, isPublicRemote)
    }

    /**
     * Returns the full header set for any caller, with no URL check like the one in
     * buildRequestHeaders.
     */
    override fun getHeader(): Map<*, *>? =
        CoupangPayment.getInstance().clientInfoProvider.requestHeadersProvider.provide()

    /**
     * Goes back one history entry when possible; otherwise it finishes the activity.
     */
    override fun historyBackOrCloseWebPage(isPublicRemote: Boolean) {
        invokeOnFragment({
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                activity?.finish()
            }
        }, isPublicRemote)
    }

    override fun setTextZoom(textZoom: Int, isPublicRemote: Boolean) {
        invokeOnFragment({ binding.webView.settings.textZoom = textZoom }, isPublicRemote)
    }

    override fun startProgressBar(isPublicRemote: Boolean) {
        invokeOnFragment({ binding.progressBar.visibility = View.VISIBLE }, isPublicRemote)
    }

    override fun stopProgressBar(isPublicRemote: Boolean) {
        invokeOnFragment({ binding.progressBar.visibility = View.GONE }, isPublicRemote)
    }

    override fun updateToken(token: String?) { CoupangPayment.getInstance().clientInfoProvider.accessTokenUpdate(token) }

    /**
     * Suppressed when the arguments disabled the dialog or the fragment is no longer active. The
     * progress bar is hidden before the popup appears.
     */
    override fun showErrorMessage(url: String?, errorCode: String?, errorMessage: String?) {
        if (!disableErrorMessageDialog && isFragmentActive()) {
            stopProgressBar()
            showErrorPopup(binding.webView, url, errorCode, errorMessage)
        }
    }

    /**
     * Requires registerCardOcrHandler to have assigned the launcher. Otherwise the lateinit access
     * throws.
     */
    override fun launchCardOcr(cardOcrParams: RocketPayCardOcrParams) {
        cardOcrResultHandler.launch(RocketPayCardOcrActivity.createIntent(requireContext(), cardOcrParams))
    }

    override fun launchIdOcr(idOcrParams: RocketPayIdOcrModel) {
        idOcrResultHandler.launch(RocketPayIdOcrActivity.createIntent(requireContext(), idOcrParams))
    }

    override fun logEvent(logModel: WebViewLogModel) {
        CoupangPayment.getInstance().logInteractor.log(logModel)
    }

    override val defaultTitle: String = ""

    /**
     * The only place binding is assigned. All later binding reads depend on this having run.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LibFragmentWebviewLayoutNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * With the back-handler flag on, a null or blank callback keeps the current handler rather
     * than resetting it, and the button falls back to the activity back press when the handler
     * declines. With the flag off, any non-null callback, even "", is invoked directly.
     */
    override fun setCustomBackAction(jsCallBack: String?) {
        if (CoupangPayment.getInstance().backActionHandlerEnabled.invoke()) {
            jsCallBack?.takeIf { it.isNotBlank() }
                ?.let { callbackName -> backActionHandler = JsCallbackBackActionHandler(callbackName) }
            actionBar?.setLeftButtonAction {
                if (!backActionHandler.handleBack(binding.webView)) {
                    activity?.onBackPressed()
                }
            }
        } else {
            actionBar?.setLeftButtonAction {
                if (jsCallBack != null) {
                    RocketpayJavascript.invokeCallback(binding.webView, jsCallBack)
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * A null callback finishes the activity without setting a result. Any other value is passed to
     * page JavaScript.
     */
    override fun setCustomCloseAction(jsCallBack: String?) {
        actionBar?.setRightButtonAction {
            if (jsCallBack != null) {
                RocketpayJavascript.invokeCallback(binding.webView, jsCallBack)
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * Does nothing when the OCR bridge was never created, which leaves cardOcrResultHandler
     * unassigned.
     */
    override fun registerCardOcrHandler() {
        rocketPayOcrInterface?.let { interfaceImpl ->
            cardOcrResultHandler = registerCardOcrLauncher(this, interfaceImpl)
        }
    }

    /**
     * With the flag on, only the handler decides and there is no separate canGoBack fallback here.
     * With it off, WebView history is used. When nothing handles the back press, the cancel event
     * is sent and false lets the host perform its default back.
     */
    override fun onBackPressed(): Boolean {
        if (CoupangPayment.getInstance().backActionHandlerEnabled.invoke()) {
            if (backActionHandler.handleBack(binding.webView)) {
                return true
            }
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        CoupangPayment.getInstance().webCallback.invoke("rocketpay.cancel")
        return false
    }

    /**
     * When the integrity flag is on, it observes the shared result and shows non-null messages as
     * a toast, then requests a token tagged with this class's simple name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NewWebViewModel::class.java)
        if (CoupangPayment.getInstance().integrityCheckEnabled.invoke()) {
            val integrityViewModel = ViewModelProvider(this).get(SharedIntegrityViewModel::class.java)
            integrityViewModel.result.observe(this) { msg: String? ->
                if (msg != null) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }
            integrityViewModel.requestIntegrityToken(NewWebViewFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the base onCreateView so that the argument fields are set before the content
        // view is built.
        readArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before registerCardOcrHandler below, because the WebView setup is what creates
        // the OCR bridge that the card launcher needs.
        setupWebView(binding.webView)

        // A result without data is ignored. SUCCESS requires id data, and an unknown result type
        // throws IllegalArgumentException from the result callback.
        idOcrResultHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            result?.data?.let { data ->
                when (data.getStringExtra("param_rocket_pay_result_type")) {
                    "SUCCESS" -> {
                        val callbackName = data.getStringExtra("param_rocket_pay_callback_name")
                        val idData = when {
                            // From API 33 the type-safe getParcelableExtra overload is used; older
                            // versions use the deprecated untyped call.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                data.getParcelableExtra(
                                    "param_rocket_pay_id_data",
                                    RocketPayIdOcrModel.SecureIdData::class.java
                                )
                            }
                            else -> @Suppress("DEPRECATION") data.getParcelableExtra<RocketPayIdOcrModel.SecureIdData>("param_rocket_pay_id_data")
                        } ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_ID_DATA should be set")

                        rocketPayOcrInterface?.sendSecureIdDataToWebview(
                            callbackName,
                            idData
                        )
                    }

                    "NAVIGATE_BACK" -> {
                        rocketPayOcrInterface?.navigateBack(
                            data.getStringExtra("param_rocket_pay_navigate_back_callback_name"),
                            data.getSerializableExtra("param_rocket_pay_close_data") as? RocketPayIdOcrModel.CloseData
                        )
                    }

                    else -> {
                        throw IllegalArgumentException("Invalid PARAM_ROCKET_PAY_RESULT_TYPE")
                    }
                }
            }

        }
        registerCardOcrHandler()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads only after the view, clients and bridges exist, so the first page already sees
        // every injected interface.
        loadUrl(webUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored when detached, since the provider needs an Activity.
        val currentActivity = activity ?: return
        handleActivityResultInternal(currentActivity, requestCode, resultCode, data)
    }

    /**
     * Missing keys leave webUrl null and the boolean flags false.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let { args ->
            webUrl = args.getString("web_url")
            clearCacheOnLoad = args.getBoolean("webview_clear_cache")
            disableErrorMessageDialog = args.getBoolean("disable_error_message_dialog")
            lifecycleEventsEnabled = args.getBoolean("disable_error_message_dialog")
        }
    }

    override fun onPause() {
        super.onPause()
        // Emitted only when lifecycle events are enabled by the arguments. Subscribers such as the
        // fingerprint stop action react to ON_PAUSE.
        if (lifecycleEventsEnabled) lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onDetach() {
        if (lifecycleEventsEnabled) {
            disposables.a()
            // Completing the subject makes any later onNext a no-op for subscribers.
            lifecycleSubject.onComplete()
        }
        super.onDetach()
    }

    /**
     * Image URLs and empty header maps use the plain overload. When clearCacheOnLoad is set, the
     * history is cleared right after the load starts, even when url is null.
     */
    fun loadUrl(url: String?) {
        url?.let {
            val headers = buildRequestHeaders(it)
            if (!UrlUtil.isImageUrl(it) && headers.isNotEmpty()) {
                binding.webView.loadUrl(it, headers)
            } else {
                binding.webView.loadUrl(it)
            }
        }
        if (clearCacheOnLoad) {
            binding.webView.apply {
                clearHistory()
                clearFormData()
            }
        }
    }

    /**
     * The provider must return true for processing to continue. Request code 103 sets the flag for
     * any result, and 104 only with RESULT_OK. For example, 104 with RESULT_CANCELED leaves the
     * flag unset, and the next page finish keeps its history.
     */
    fun handleActivityResultInternal(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        configProvider?.let { config ->
            if (!config.onActivityResult(activity, binding.webView, requestCode, resultCode)) return
            if (requestCode == 103 ||
                (requestCode == 104 && resultCode == Activity.RESULT_OK)
            ) {
                needsHistoryClear = true
            }
        }
    }

    fun isHwBackKeyAllowed(): Boolean = hwBackKeyAllowed

    /**
     * Returns false when there is no action bar. Otherwise it returns true if either side button
     * is visible.
     */
    fun isTopBarInteractive(): Boolean {
        val topActionBar: TopActionBar = actionBar ?: return false
        return topActionBar.isLeftButtonVisible() || topActionBar.isRightButtonVisible()
    }

    /**
     * History is cleared only after the page finishes, so the freshly loaded page becomes the
     * start of back navigation. Afterwards the provider refreshes its session key from cookies.
     */
    override fun onPageFinished() {
        stopProgressBar()
        if (needsHistoryClear) {
            needsHistoryClear = false
            binding.webView.clearHistory()
        }
        context?.let { ctx -> configProvider?.updateSessionKeyByCookie(ctx) }
    }

    override fun onPageStarted() {
        startProgressBar()
        binding.webView.visibility = View.VISIBLE
    }

    /**
     * With no provider, this returns null and the WebView performs the request itself.
     */
    override fun shouldInterceptRequest(webView: WebView, request: WebResourceRequest): WebResourceResponse? =
        configProvider?.shouldInterceptRequest(webView, request)

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean =
        configProvider?.shouldOverrideUrlLoading(webView, request) ?: false

    /**
     * Checked in order: no activity means false, then scheme URIs, then the provider, then the
     * external app scheme. Any other URL returns false so the WebView loads it.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        val currentActivity = activity ?: return false
        val uri = Uri.parse(url)

        if (RocketpaySchemeHandler.isRocketpayScheme(uri)) {
            return handleRocketpayUri(uri, webView)
        }

        val handledByProvider = configProvider?.shouldOverrideUrlLoading(currentActivity, webView, url)
        if (handledByProvider == true) {
            // The substring check covers the whole URL, including the query, not just the path.
            if (url.contains("login")) {
                loginRedirectUrl = uri.getQueryParameter("rtnUrl")
                loginRedirectUrl = uri.getQueryParameter("rUrl")
                loginCancelUrl = uri.getQueryParameter("cUrl")
            }
            return true
        } else if (url.startsWith("line://")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    putExtra(Browser.EXTRA_APPLICATION_ID, context?.packageName)
                }
                startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                L.error("NewWebViewFragment", e)
                return false
            }
        }
        return false
    }

    /**
     * Creates a popup WebView, runs the full client and bridge setup on it, and hands it back
     * through the WebViewTransport before sending the message to its target.
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        context?.let { ctx ->
            val newWebView = NewPaymentWebView(ctx).also { setupWebView(it) }
            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
            resultMsg.sendToTarget()
        }
        return true
    }
}
