/*
 * Shows a web page in a bottom-sheet dialog and lets that page control the popup through
 * JavaScript bridges. The host activity decides which of three dialogs is built. The page can set
 * the popup's height, reveal it with or without a fade, close it, send result actions back as
 * fragment results, and ask that a dismiss first call one of its script functions. Web events are
 * passed to analytics loggers, to the host activity and to the shared web event queue. When the
 * popup closes without a sign-up event, a close-without-sign-up event is queued.
 */
package com.telvilia.mobile.domain.loyalty.webview.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.ads.dco.util.Singleton
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.event.CancelWowMembershipEvent
import com.telvilia.mobile.common.logger.event.StartWowTrialEvent
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.loyalty.R
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyCloseInterceptor
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyDismissInterceptor
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyEventCallback
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.loyalty.databinding.FragmentPopupWebLoyaltyBinding
import com.telvilia.mobile.domain.loyalty.webview.di.LoyaltyPopupWebViewModelFactory
import com.telvilia.mobile.domain.loyalty.webview.presenter.LoyaltyPopupWebViewModel
import com.telvilia.mobile.domain.loyalty.webview.presenter.ViewState
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable
import com.telvilia.mobile.domain.webview.common.WebViewCloseListener
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.WebViewUtil
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog.BottomSheetStyle
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.migration.OptionalInject
import dagger.hilt.android.migration.OptionalInjectCheck
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

/**
 * Arguments are read in onCreate, before onCreateDialog builds the dialog, so every setting the
 * dialog builder uses is already set from the Bundle. Hilt injection is optional here, and
 * onAttach fills two of the fields itself when Hilt did not inject.
 */
@AndroidEntryPoint
@OptionalInject
class LoyaltyPopupWebFragment : DialogFragment(), LoyaltyDismissInterceptor {

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var badgeSharedPref: BadgeSharedPref

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    private lateinit var binding: FragmentPopupWebLoyaltyBinding
    private lateinit var viewModel: LoyaltyPopupWebViewModel

    private var title: String? = null
    /**
     * Height of the web container in pixels. It is set in onViewCreated and can later be changed
     * by the page through setPopupHeight.
     */
    private var contentHeight: Int = 0
    private var fullScreen = false
    private var showCloseIcon = false
    private var cornerRadius = true
    private var preventActivityFinish = false
    private var hideProgressBar = false
    private var opaque = true

    private var clearHistoryPending = false

    /**
     * Set when the page reports a successful registration, or a wow trial start in AB test group
     * B. While it stays false, onDismiss queues a close-without-sign-up event.
     */
    private var resultRegistered = false

    /**
     * Name of a page script function to call instead of dismissing. It is set and cleared only on
     * the UI thread through the JavaScript bridge, and it is also cleared after one use.
     */
    private var pendingScript: String? = null

    private val rootLayout: CoordinatorLayout by lazy {
        createRootLayout()
    }

    /**
     * Falls back to application entry points for the scheme handler and badge preferences when
     * Hilt did not inject this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (OptionalInjectCheck.wasInjectedByHilt(this)) {
            return
        }
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getSchemeHandler()
        badgeSharedPref = EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java).getBadgeSharedPref()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets the web view only when a binding already exists on this instance. On a fresh
        // instance the binding is not yet set, so this step is skipped.
        if (::binding.isInitialized) {
            WebViewUtil.resetWebView(binding.webView)
        }

        // The observer is tied to the fragment lifecycle, not the view lifecycle, so view states
        // can arrive before the view exists.
        viewModel = ViewModelProvider(this, LoyaltyPopupWebViewModelFactory()).get(LoyaltyPopupWebViewModel::class.java)
        viewModel.viewState.observe(this) { state ->
            handleViewState(state)
        }
        // This must run before onCreateDialog, which reads fullScreen, showCloseIcon, opaque and
        // title.
        readArguments()
    }

    /**
     * Picks the dialog from the host: activities that intercept closing get the loyalty sheet,
     * transparent pages get the transparent sheet, and everything else gets the wow trial sheet.
     * Only the wow trial sheet uses this fragment as its dismiss interceptor.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The close interceptor and popup background are applied only when fullScreen is true.
        // Otherwise the loyalty sheet is built with just the common options below.
        val builder = if (activity is LoyaltyCloseInterceptor) {
            LoyaltyBottomSheetDialog.Builder(requireActivity(), BottomSheetStyle.FIXED_FULLSCREEN, R.style.BaseBottomDialog).apply {
                if (fullScreen) {
                    setCloseInterceptor(activity as LoyaltyCloseInterceptor).setPopupBackground(true)
                }
            }
        } else {
            // The transparent sheet gets no interceptor, so pendingScript never holds back its
            // dismiss.
            if (!opaque) {
               TransparentBottomSheetDialog.Builder(requireActivity(), BottomSheetStyle.FIXED_FULLSCREEN)
            } else {
                WowTrialBottomSheetDialog.Builder(requireActivity(), BottomSheetStyle.FIXED_FULLSCREEN).apply {
                    setDismissInterceptor(this@LoyaltyPopupWebFragment)
                }
            }
        }

        // The common options apply to all three builders: no bar, no divider, a mask color and no
        // custom footer.
        val builderDialog = builder
            .setShowBar(false)
            .setShowDivider(false)
            .setShowCloseIcon(showCloseIcon)
            .setMaskColorEnable(true)
            .setCustomFooterView(0)

        if (!title.isNullOrEmpty()) {
            builderDialog.setTitle2(title)
        }
        val builderDialog1 = builderDialog.build()

        // The bottom sheet view exists only once the dialog is shown, so the drag handling is
        // attached here and not at build time.
        builderDialog1.setOnShowListener { dialog ->
            configureBottomSheet(builderDialog1, dialog)
        }

        return builderDialog1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopupWebLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Works out contentHeight first, because initWebView sizes the container from it. The bridges
     * are then added before loadUrl, so the first page can already see them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Full screen uses the whole screen height. On API 35 and later, the navigation bar and
        // status bar heights are also subtracted.
        if (fullScreen) {
            contentHeight = DeviceInfoUtil.getScreenHeight(requireContext())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                contentHeight -= (DeviceInfoUtil.getNavigationBarHeight(requireContext()) + DeviceInfoUtil.getStatusBarHeight(requireContext()))
            }
        } else {
            // Bundle.getInt returns 0 for a missing key, so the 500 default after ?: only applies
            // when there are no arguments. The height > 0 check below also covers a missing key.
            val height = arguments?.getInt(CONTENT_HEIGHT) ?: DEFAULT_CONTENT_HEIGHT
            // The value is in dp and is capped at the screen height in pixels. For example, an
            // argument of 0 becomes 500 dp, which is converted to pixels and then limited to the
            // screen height.
            contentHeight = min(
                DeviceInfoUtil.getScreenHeight(requireContext()),
                Dp.toPixels(
                    if (height > 0) height else DEFAULT_CONTENT_HEIGHT,
                    requireContext()
                )
            )
        }

        if (hideProgressBar) {
            binding.progressBar.setGone()
        }
        initWebView()
        addJavaScriptInterfaces()
        binding.webView.loadUrl(url)
    }

    /**
     * Queues the close-without-sign-up event unless a registration was seen. After that, the host
     * is told the popup is gone if it implements the dismiss callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!resultRegistered) {
            WebEventManager.getEventQueue().addEvent(WebEvent(LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value, null, 0L))
        }

        val activity = activity
        if (activity is LoyaltyPopupWebDismissCallback) {
            activity.onDismissLoyaltyPopup()
        }
    }

    /**
     * Called by the wow trial sheet to intercept a dismiss. It runs the page's stored function
     * once, then clears it, so shouldIntercept returns false afterwards.
     */
    override fun onInterceptDismiss() {
        pendingScript?.let {
            executeJavaScriptFunction(it)
            pendingScript = null
        }
    }

    /**
     * Returns true only when the page has enabled interception with a non-blank function name.
     */
    override fun shouldIntercept(): Boolean {
        return !pendingScript.isNullOrBlank()
    }

    /**
     * Returns an empty string when the url argument is missing, and that empty string is then
     * passed to loadUrl.
     */
    private val url: String
        get() = arguments?.getString(URL).orEmpty()

    /**
     * Every flag falls back to its default when its key is absent: true for cornerRadius, opacity
     * and cancelable, and false for the rest. When there are no arguments at all, the field
     * initial values stay.
     */
    private fun readArguments() {
        arguments?.let { argument ->
            title = argument.getString(CONTENT_TITLE, null)
            fullScreen = argument.getBoolean(CONTENT_IS_FULL_SCREEN, false)
            showCloseIcon = argument.getBoolean(CONTENT_IS_SHOW_CLOSE_ICON, false)
            cornerRadius = argument.getBoolean(CONTENT_IS_CORNER_RADIUS, true)
            // This sets the DialogFragment's own cancelable flag, so back presses and outside
            // touches follow the argument.
            isCancelable = argument.getBoolean(CONTENT_IS_CANCELABLE, true)
            preventActivityFinish = argument.getBoolean(CONTENT_IS_PREVENT_ACTIVITY_FINISH, false)
            hideProgressBar = argument.getBoolean(CONTENT_IS_HIDE_PROGRESSBAR, false)
            opaque = argument.getBoolean(CONTENT_OPAQUE, true)
        }
    }

    /**
     * Calls a global page function with no arguments. For example, a name of onClose runs
     * javascript:onClose().
     */
    private fun executeJavaScriptFunction(function: String) {
        binding.webView.loadUrl("javascript:$function()")
    }

    /**
     * Bridge methods run off the UI thread, so the work is posted to it. The call is skipped when
     * the activity is finishing or the fragment has no context.
     */
    private fun showPopupWebView(animated: Boolean, duration: Long) {
        // The progress bar is hidden in both paths. Animated reveals fade the web view in, and
        // plain ones only resize and show the container.
        activity?.takeUnless { it.isFinishing || context == null }?.runOnUiThread {
            binding.progressBar.setGone()
            if (animated) {
                fadeInWebView(duration)
            } else {
                updateWebViewLayout()
            }
        }
    }

    /**
     * Takes the height in dp from the page and converts it to pixels. For example, a height of 320
     * is converted with Dp.toPixels and applied at once, with no cap at the screen height.
     */
    private fun setPopupHeight(raw: Double) {
        activity?.takeUnless { it.isFinishing }?.runOnUiThread {
            val context = context ?: return@runOnUiThread
            contentHeight = Dp.toPixels(raw, context)
            updateWebViewLayout()
        }
    }

    /**
     * Registers the layout listener before updateWebViewLayout asks for a layout, so the fade
     * starts on that next layout pass.
     */
    private fun fadeInWebView(duration: Long) {
        // The listener removes itself so the fade runs only once per call.
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A hardware layer keeps the alpha animation from redrawing the web content on
                // every frame.
                binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                binding.webView.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(binding.webView, View.ALPHA, 0f, 1f)
                    .setDuration(duration)
                    .start()
            }
        })
        // A duration from the page of 0.3 seconds arrives here as 300 ms.
        updateWebViewLayout()
    }

    /**
     * Applies contentHeight to the container with match-parent width and makes it visible. The
     * container's parent must supply FrameLayout params, or the cast fails.
     */
    private fun updateWebViewLayout() {
        val layoutParams = binding.webViewContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = contentHeight
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.webViewContainer.layoutParams = layoutParams
        binding.webViewContainer.setVisible()
        binding.webViewContainer.requestLayout()
    }

    /**
     * Clears the stored function so the next dismiss goes ahead without calling the page.
     */
    private fun disableNativeDismissingInterception() {
        activity?.takeUnless { it.isFinishing || context == null }?.runOnUiThread {
            pendingScript = null
        }
    }

    /**
     * Stores the page's function name to be run the next time the wow trial sheet tries to
     * dismiss.
     */
    private fun enableNativeDismissingInterception(script: String) {
        activity?.takeUnless { it.isFinishing || context == null }?.runOnUiThread {
            pendingScript = script
        }
    }

    /**
     * Sends the action as two fragment results: one carries only the action name, and the other
     * carries the name plus the parameter map, which may be null.
     */
    private fun resultAction(actionName: String, actionInfo: HashMap<String, String>?) {
        activity?.takeUnless { it.isFinishing }?.runOnUiThread {
            try {
                // Fragment가 이미 detach된 경우 setFragmentResult를 호출하지 않음
                if (!isAdded) {
                    return@runOnUiThread
                }
                // Both results go through the same parent fragment manager. A listener on either
                // key receives the same actionName.
                val bundle = Bundle()
                bundle.putString("sdpFragmentResultActionNameParam", actionName)
                setFragmentResult("sdpFragmentResultActionKey", bundle)

                val loyaltyEventBundle = Bundle()
                loyaltyEventBundle.putString("ACTION_NAME", actionName)
                loyaltyEventBundle.putSerializable("PARAMETERS", actionInfo)
                setFragmentResult("POPUP_LOYALTY_EVENT", loyaltyEventBundle)
            } catch (e: IllegalStateException) {
                L.k("LoyaltyPopupWebFragment", "Fragment detached during result action", e)
            }
        }
    }

    /**
     * Whenever a drag starts, the behavior is asked to return to expanded, so the sheet is not
     * dragged closed. The dialog parameter is not used.
     */
    private fun configureBottomSheet(parent: BaseBottomSheetDialog, dialog: DialogInterface) {
        val bottomSheet = parent.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior = RDSBottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
    }

    /**
     * Adds six bridges under fixed JavaScript names. Pages find them by these names, so renaming
     * one breaks the page calls that use it.
     */
    private fun addJavaScriptInterfaces() {
        val webViewJs = binding.webView
        webViewJs.addJavascriptInterface(WebAppInterface(requireActivity(), binding.webView), "CoupangApp")
        webViewJs.addJavascriptInterface(WebAppTrackingInterface(requireActivity()), "CoupangAppTracking")
        // Web events first go through the fragment callback below, and then into the shared event
        // queue inside WebEventInterfaceDelegateImpl.
        webViewJs.addJavascriptInterface(
            WebEventInterface(
                WebEventInterfaceDelegateImpl(requireActivity()) { activity, webEvent ->
                    if (LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value == webEvent.eventName) {
                        resultRegistered = true
                    }
                    // A wow trial start always logs a marketing event. It counts as registered
                    // only in AB test group B.
                    if (LoyaltyWebEventType.LOYALTY_START_WOW_TRIAL.value == webEvent.eventName) {
                        if (isB(CommonABTestMap.WOW_REFRESH_ISSUE_PRODUCT_DETAIL)) {
                            resultRegistered = true
                        }

                        val event = StartWowTrialEvent.fromMap(webEvent.parameters, firebaseAnalyticsLogger.currency())
                        marketingAnalyticLogger.logStartWowTrial(event)
                    } else if (LoyaltyWebEventType.LOYALTY_CANCEL_WOW_TRIAL.value == webEvent.eventName){
                        val event = CancelWowMembershipEvent()
                        marketingAnalyticLogger.logCancelWowMembership(event)
                    }
                    // Only the refresh and the two register events are forwarded to the host.
                    // notifyLoyaltyEvent drops other names.
                    if (activity is LoyaltyEventCallback) {
                        activity.notifyLoyaltyEvent(webEvent.eventName)
                    }
                }
            ),
            "CoupangWebEvent"
        )
        // With preventActivityFinish set, the close listener dismisses only this popup.
        webViewJs.addJavascriptInterface(WebViewInterface(requireActivity(), binding.webView, createWebViewCloseListener()), "CoupangWebView")
        webViewJs.addJavascriptInterface(WebAppCartCountInterface(badgeSharedPref), "CoupangCartCount")
        // The close lambda ignores its animation flag and calls dismiss in every case.
        webViewJs.addJavascriptInterface(LoyaltyPopupWebViewInterface(
            setPopupHeight = ::setPopupHeight,
            showPopupWebView = ::showPopupWebView,
            closePopup = { dismiss() },
            resultAction = ::resultAction,
            enableNativeDismissingInterception = ::enableNativeDismissingInterception,
            disableNativeDismissingInterception = ::disableNativeDismissingInterception
        ), "CoupangPopupWebView")
    }

    /**
     * Returns null when preventActivityFinish is false, leaving close handling to WebViewInterface
     * itself.
     */
    private fun createWebViewCloseListener(): WebViewCloseListener? {
        if (preventActivityFinish) {
            return object : WebViewCloseListener {
                override fun finish(resultCode: Int?, data: Intent?) {
                    dismiss()
                }
            }
        }
        return null
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Square corners are used only when the argument turns off cornerRadius.
        if (!cornerRadius) {
            binding.webViewCardViewContainer.radius = 0f
        }
        binding.webView.isVerticalScrollbarOverlay = true
        binding.webView.webChromeClient = PopUpLoyaltyWebChromeClient(requireActivity())
        // The client also acts as its own ShouldOverrideCallback, so the view model can hand a URL
        // back to the base client's handling.
        binding.webView.webViewClient = object : CoupangWebViewClient(requireContext()), ShouldOverrideCallback {

            // Reaches the base client's URL handling, skipping the view model override below.
            override fun callback(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            // History is cleared only when clearHistoryPending is set, and the flag is reset first
            // so this happens once per request.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (clearHistoryPending) {
                    clearHistoryPending = false
                    binding.webView.clearHistory()
                }
                binding.progressBar.setGone()
            }

            // Every navigation asks the view model. A true result stops the web view from loading
            // the URL.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return viewModel.shouldOverrideUrl(url, uri, this, view)
            }

        }

        // Shared web view setup runs after the clients are set and before the transparency changes
        // below.
        WebViewUtil.setupWebView(binding.webView)

        // For transparent pages, the web view, card background and elevation are all cleared, so
        // only the page content shows over the mask.
        if (!opaque) {
            binding.webView.background = null
            binding.webView.setBackgroundColor(context.getColorSafely(R.color.rds_transparent))
            binding.webViewCardViewContainer.setCardBackgroundColor(context.getColorSafely(R.color.rds_transparent))
            binding.webViewCardViewContainer.cardElevation = 0f
        }

        updateWebViewLayout()
    }

    /**
     * A state may both close the popup and carry a URL. Both are handled, with the close done
     * first.
     */
    private fun handleViewState(state: ViewState) {
        if (state.close) {
            dismiss()
        }
        state.url?.let {
            schemeHandler.handleUrl(requireContext(), it)
        }
    }

    /**
     * Maps the event name to one of three types and passes a dismiss use case. Running that use
     * case dismisses this fragment and completes at once.
     */
    private fun LoyaltyEventCallback.notifyLoyaltyEvent(event: String) {
        val eventType = when (event) {
            LoyaltyWebEventType.LOYALTY_REFRESH.value -> LoyaltyWebEventType.LOYALTY_REFRESH
            LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value -> LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS
            LoyaltyWebEventType.LOYALTY_REGISTER_FAIL.value -> LoyaltyWebEventType.LOYALTY_REGISTER_FAIL
            else -> null
        }
        eventType?.let {
            notifyEvent(it, object : DismissUseCase() {
                override fun invoke(params: VoidRequest): Completable {
                    this@LoyaltyPopupWebFragment.dismiss()
                    return Completable.complete()
                }
            })
        }
    }

    private fun createRootLayout(): CoordinatorLayout {
        val containerView = dialog?.window?.decorView as? ViewGroup
        val coordinatorLayout = CoordinatorLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat))
        val params = coordinatorLayout.layoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = StatusBarCompat.getStatusBarHeight(coordinatorLayout.context)
        }
        coordinatorLayout.layoutParams = params
        containerView?.addView(coordinatorLayout)

        return coordinatorLayout
    }

    /**
     * Passes each web event to the fragment callback with the stored context, then adds it to the
     * shared queue, in that order.
     */
    private class WebEventInterfaceDelegateImpl(
        private val context: Context,
        private val onCallback: (Context, WebEvent) -> Unit
    ) : WebEventInterface.WebEventInterfaceDelegate {

        override fun notifyEvent(webEvent: WebEvent) {
            onCallback(context, webEvent)
            WebEventManager.getEventQueue().addEvent(webEvent)
        }
    }

    /**
     * Shows page alerts and confirms as app popups and keeps the latest one so cancelDialog can
     * close it.
     */
    private class PopUpLoyaltyWebChromeClient(private val activity: Activity) : WebChromeClient(), IWebViewDialogCancelable {
        private var dialog: Dialog? = null

        /**
         * Returning true tells the web view the alert is handled here. The page waits until result
         * is confirmed or cancelled.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            if (activity.isFinishing.not()) {
                try {
                    // The popup cannot be cancelled, so only its button confirms the result. The
                    // cancel listener covers cancelDialog.
                    val alertDialog: AlertDialog? = Popup.builder(activity)
                        .setMessage(message)
                        .setRightButton(DialogButtonInfo.createPrimaryTextButton(activity.getString(android.R.string.ok)) { dialog, which -> result.confirm() })
                        .setOnCancelListener { result.cancel() }
                        .setCancelable(false)
                        .create()
                    dialog = alertDialog
                    if (alertDialog != null) {
                        TouchHookDispatcher.showDialog(alertDialog)
                    }
                } catch (e: WindowManager.BadTokenException) {
                    // Showing on a window that is gone throws BadTokenException. The result is
                    // then cancelled so the page does not wait.
                    L.d(LoyaltyPopupWebFragment::class.java.name, e.message, e)
                    result.cancel()
                }
            } else {
                result.cancel()
            }
            return true
        }

        /**
         * Same as onJsAlert, with a second button that cancels. When the activity is finishing, it
         * still returns true without showing anything.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            if (activity.isFinishing.not()) {
                try {
                    val alertDialog: AlertDialog? = Popup.builder(activity)
                        .setMessage(message)
                        .setRightButton(DialogButtonInfo.createPrimaryTextButton(activity.getString(android.R.string.ok)) { dialog, which -> result.confirm() })
                        .setLeftButton(DialogButtonInfo.createPrimaryTextButton(activity.getString(android.R.string.cancel)) { dialog, which -> result.cancel() })
                        .setOnCancelListener { result.cancel() }
                        .setCancelable(false)
                        .create()
                    dialog = alertDialog
                    if (alertDialog != null) {
                        TouchHookDispatcher.showDialog(alertDialog)
                    }
                } catch (e: WindowManager.BadTokenException) {
                    L.d(LoyaltyPopupWebFragment::class.java.name, e.message, e)
                    result.cancel()
                }
            }
            return true
        }

        /**
         *  웹뷰의 alert, confirm dialog를 닫아주어야 하므로 WebChromeClient에서 닫아주는 메소드를 제공
         */
        override fun cancelDialog() {
            dialog?.let {
                it.cancel()
                dialog = null
            }
        }
    }

    /**
     * Receives page calls on a bridge thread and forwards them to the fragment's lambdas. Most of
     * those lambdas post their work to the UI thread.
     */
    private class LoyaltyPopupWebViewInterface(
        private val setPopupHeight: (Double) -> Unit,
        private val showPopupWebView: (Boolean, Long) -> Unit,
        private val closePopup: (Boolean) -> Unit,
        private val resultAction: (String, HashMap<String, String>?) -> Unit,
        private val enableNativeDismissingInterception: (String) -> Unit,
        private val disableNativeDismissingInterception: () -> Unit
    ) {
        /**
         * Expects JSON such as {"height": 320}. Malformed JSON or a missing height is ignored.
         */
        @JavascriptInterface
        fun setPopupHeight(raw: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                val data = JSONObject(raw)
                this.setPopupHeight.invoke(data.getDouble("height"))
            } catch (e: JSONException) {
                // Do nothing
            }
        }

        /**
         * Expects JSON such as {"animated": true, "animationDuration": 0.3}. Both keys are
         * required, or the call is ignored.
         */
        @JavascriptInterface
        fun showPopupWebView(raw: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                val data = JSONObject(raw)
                // animationDuration은 초 단위이므로 밀리초로 변환
                this.showPopupWebView.invoke(data.getBoolean("animated"), (data.getDouble("animationDuration") * 1000).toLong())
            } catch (e: JSONException) {
                // Do nothing
            }
        }

        /**
         * The flag is passed to closePopup, which dismisses whatever its value is.
         */
        @JavascriptInterface
        fun closePopupWebViewWithAnimation(raw: Boolean) {
            WebViewJavaScriptLogger.logCurrentMethod()
            closePopup.invoke(raw)
        }

        /**
         * Sends the action with no parameters first, then closes, so the result is set before the
         * dismiss.
         */
        @JavascriptInterface
        fun closePopupWebViewWithResultAction(actionName: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            resultAction.invoke(actionName, null)
            closePopup.invoke(true)
        }

        /**
         * Expects JSON such as {"action":"x","params":{"a":"b"}}. Parse errors are swallowed by
         * runCatching, and nothing is sent if either key is missing or params is not an object.
         */
        @JavascriptInterface
        fun executeResultAction(json: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            json?.let {
                runCatching {
                    val type = object : TypeToken<Map<String, Any>>() {}.type
                    val map = Singleton.getCommonGson().fromJson<Map<String, Any>>(it, type)
                    val actionName = map["action"]?.toString()
                    val params = map["params"] as? Map<*, *>
                    if (actionName != null && params != null) {
                        // Drops entries with null keys. Every value is turned into a string, so a
                        // null value becomes "null".
                        val parameters = params.mapNotNull { (key, value) ->
                            key?.toString()?.let { key ->
                                key to value.toString()
                            }
                        }.toMap()
                        resultAction.invoke(actionName, HashMap(parameters))
                    }
                }
            }
        }

        /**
         * The name stored here is run as callbackFunctionName() by onInterceptDismiss.
         */
        @JavascriptInterface
        fun enableNativeDismissingInterception(callbackFunctionName: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            this.enableNativeDismissingInterception.invoke(callbackFunctionName)
        }

        @JavascriptInterface
        fun disableNativeDismissingInterception() {
            WebViewJavaScriptLogger.logCurrentMethod()
            this.disableNativeDismissingInterception.invoke()
        }
    }

    /**
     * Argument keys read by readArguments and onViewCreated.
     */
    companion object {
        const val URL = "url"
        const val CONTENT_TITLE = "title"
        const val CONTENT_HEIGHT = "contentHeight"
        /**
         * Used in dp when the content height argument is missing, zero or negative.
         */
        const val DEFAULT_CONTENT_HEIGHT = 500
        const val CONTENT_IS_FULL_SCREEN = "isFullScreen"
        const val CONTENT_IS_SHOW_CLOSE_ICON = "isShowCloseIcon"
        const val CONTENT_IS_CORNER_RADIUS = "isCornerRadius"
        const val CONTENT_IS_CANCELABLE = "isCancelable"
        const val CONTENT_IS_PREVENT_ACTIVITY_FINISH = "isPreventActivityFinish"
        const val CONTENT_IS_HIDE_PROGRESSBAR = "isHideProgressBar"
        const val CONTENT_OPAQUE = "isOpaque"
        const val CALL_RESUME_WHEN_DISMISS = "callResumeWhenDismiss"
    }
}
