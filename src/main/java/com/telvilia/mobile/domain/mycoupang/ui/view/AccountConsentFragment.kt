/*
 * Shows a consent web page inside a fixed bottom sheet dialog and turns the page's answers into
 * events on an activity-scoped view model. On view creation the arguments set the page URL, with
 * market and language query parameters, and the starting height. The web view is then configured,
 * its JavaScript bridges are registered and the page is loaded. The page calls back through the
 * bridge to resize the sheet, close it, accept or decline, or open a link, and each callback runs
 * on the UI thread. Dismissing the sheet notifies the view model in some sheet states and then
 * wipes the web view.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.util.uri.appendQueryParams
import com.telvilia.mobile.domain.mycoupang.databinding.FragmentAccountConsentBinding
import com.telvilia.mobile.domain.mycoupang.ui.viewmodels.ServiceSelectionActivityViewModel
import com.telvilia.mobile.domain.webview.common.WebViewCloseListener
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.WebViewUtil
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.migration.OptionalInject
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
@OptionalInject
internal class AccountConsentFragment : Hilt_AccountConsentFragment() {

    /**
     * Assigned in onCreateView; every later step, including onDismiss, reads it and assumes the
     * view was created.
     */
    private lateinit var binding: FragmentAccountConsentBinding

    /**
     * Scoped to the host activity, so the dismiss, restart and market-switch requests made here
     * reach the activity.
     */
    private val serviceSelectionViewModel: ServiceSelectionActivityViewModel by activityViewModels()

    /**
     * Pixel height given to the web view container, first from the argument height and later from
     * the page.
     */
    private var popupHeight = 0
    /**
     * Height from the arguments in dp, replaced by DEFAULT_CONTENT_HEIGHT when absent or not
     * positive.
     */
    private var requestedHeight = 0
    /**
     * Stays null when no URL argument was given, and then no page is loaded.
     */
    private var contentUrl: String? = null

    @Inject
    lateinit var schemeHandler: SchemeHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAccountConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog.Builder(requireActivity(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setShowCloseIcon(false)
            .setShowDivider(false)
            .setMaskColorEnable(true)
            .setContentPadding(0)
            .setShowBar(false)
            .setTitle2(null as String?)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because it fills requestedHeight and contentUrl, which the next lines
        // use.
        readArguments()
        val heightLimit = DeviceInfoUtil.getScreenHeight(requireContext())
        // Caps the argument height at the screen height, e.g. 500 dp at density 3 is 1500 px, kept
        // on a 2400 px screen.
        popupHeight = kotlin.math.min(heightLimit, Dp.toPixels(requestedHeight, requireContext()))
        // Interfaces are added before loadUrl so the page being loaded can see them.
        setupWebView()
        addJavaScriptInterfaces()
        contentUrl?.let { binding.webView.loadUrl(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast holds because onCreateDialog always builds a BaseBottomSheetDialog.
        val behavior = (dialog as BaseBottomSheetDialog).getBottomSheetState()
        // Only in dragging, expanded or hidden states is the view model told to dismiss the
        // consent; other sheet states skip that call.
        if (behavior == BottomSheetBehavior.STATE_DRAGGING ||
            behavior == BottomSheetBehavior.STATE_EXPANDED ||
            behavior == BottomSheetBehavior.STATE_HIDDEN
        ) {
            closeConsent()
        }
        // Runs on every dismissal, whatever the sheet state.
        binding.webView.apply {
            clearAllData()
            resetPage()
        }
        super.onDismiss(dialog)
    }

    private fun setupWebView() {
        binding.webView.run {
            setBackgroundColor(Color.WHITE)
            setVerticalScrollbarOverlay(true)
            // Hides the progress bar once a page finishes; the override callback returns false for
            // every URL.
            webViewClient = object : CoupangWebViewClient(requireContext()), ShouldOverrideCallback {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.progressBar.setGone()
                }

                override fun callback(view: WebView, url: String) = false
            }
            WebViewUtil.applyDefaultSettings(this)
            ViewCompat.setNestedScrollingEnabled(this, true)
            // Keeps the parent from intercepting scroll gestures made inside the web view.
            TouchHookDispatcher.setViewOnTouchListener(this) { view, event ->
                when (event?.actionMasked) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE,
                    -> {
                        view.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Returning false leaves the event to the web view, so it still scrolls and
                // handles taps.
                false
            }
        }
        // Applies the popupHeight computed in onViewCreated and makes the container visible.
        updateContainerLayout()
    }

    private fun addJavaScriptInterfaces() {
        binding.webView.run {
            // The second argument of each call is the global object name the page's scripts use to
            // reach that bridge.
            addJavascriptInterface(WebAppInterface(requireActivity(), binding.webView), "CoupangApp")
            addJavascriptInterface(WebAppTrackingInterface(requireActivity()), "CoupangAppTracking")
            addJavascriptInterface(WebViewInterface(requireActivity(), binding.webView, createWebViewCloseListener()), "CoupangWebView")
            // Bridge whose calls are bound to this fragment's own methods below.
            addJavascriptInterface(
                AccountConsentWebViewInterface(
                    setPopupHeight = ::setPopupHeight,
                    closeConsentAndMarketSwitch = ::closeConsentAndMarketSwitch,
                    closeConsentAndRestartApp = ::closeConsentAndRestart,
                    closeConsent = ::closeConsent,
                    openDetail = ::openDetailPage,
                ),
                "MarketSwitchConsentWebView",
            )
        }
    }

    /**
     * Bridge calls arrive off the main thread, so the resize is posted to the UI thread and
     * skipped when the activity is gone or finishing.
     */
    private fun setPopupHeight(height: Double) {
        activity?.takeIf { !it.isFinishing }?.runOnUiThread { applyPopupHeight(height) }
    }

    private fun applyPopupHeight(height: Double) {
        // From API 35 the status and navigation bar heights are both subtracted; earlier versions
        // subtract nothing.
        val statusBarHeight = when (Build.VERSION.SDK_INT >= 35) {
            true -> DeviceInfoUtil.getNavigationBarHeight(requireContext()) + DeviceInfoUtil.getStatusBarHeight(requireContext())
            false -> 0
        }
        // Cap is the screen height minus 88 dp minus the bars, e.g. 2400 − 264 − 200 = 1936 px at
        // density 3.
        val request = DeviceInfoUtil.getScreenHeight(requireContext()) - Dp.toPixels(88, context) - statusBarHeight
        val safeContext = context ?: return
        // The page's dp height is converted and capped, e.g. 700 dp at density 3 gives 2100 px,
        // cut to 1936.
        popupHeight = Dp.toPixels(height, safeContext).coerceAtMost(request)
        updateContainerLayout()
    }

    /**
     * Writes popupHeight into the container's layout params; with no params it still shows the
     * container and requests layout.
     */
    private fun updateContainerLayout() {
        val container = binding.webViewContainer
        container.layoutParams?.apply {
            this.height = popupHeight
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
        }?.let { container.layoutParams = it }
        binding.webViewContainer.setVisible()
        binding.webViewContainer.requestLayout()
    }

    /**
     * The view model handles closing; like every bridge callback it is posted to the UI thread and
     * dropped if the activity is finishing.
     */
    private fun closeConsent() {
        activity?.takeIf { !it.isFinishing }?.runOnUiThread { serviceSelectionViewModel.dismissConsent() }
    }

    /**
     * The restart request is made before the dismiss, in the same UI-thread task.
     */
    private fun closeConsentAndRestart() {
        activity?.takeIf { !it.isFinishing }?.runOnUiThread {
            serviceSelectionViewModel.requestRestartEvent()
            serviceSelectionViewModel.dismissConsent()
        }
    }

    /**
     * Same order as the restart path, but it requests a market switch.
     */
    private fun closeConsentAndMarketSwitch() {
        activity?.takeIf { !it.isFinishing }?.runOnUiThread {
            serviceSelectionViewModel.requestMarketSwitchEvent()
            serviceSelectionViewModel.dismissConsent()
        }
    }

    /**
     * Passes the page's URL to the scheme handler with the current activity.
     */
    private fun openDetailPage(url: String) {
        activity?.takeIf { !it.isFinishing }?.runOnUiThread {
            schemeHandler.handleUrl(activity, url)
        }
    }

    /**
     * Used by the CoupangWebView bridge; its result code and data are ignored and the dialog is
     * simply dismissed.
     */
    private fun createWebViewCloseListener(): WebViewCloseListener = object : WebViewCloseListener {
        override fun finish(resultCode: Int?, data: Intent?) {
            dismiss()
        }
    }

    /**
     * Missing string arguments become empty strings in the query; a missing URL leaves contentUrl
     * null.
     */
    private fun readArguments() {
        val safeBundle = arguments
        val targetMarket = safeBundle?.getString(TARGET_MARKET).orEmpty()
        val targetLanguage = safeBundle?.getString(TARGET_LANGUAGE).orEmpty()
        val displayedMarket = safeBundle?.getString(DISPLAYED_MARKET).orEmpty()
        val displayedLanguage = safeBundle?.getString(DISPLAYED_LANGUAGE).orEmpty()

        contentUrl = safeBundle?.getString(URL)?.appendQueryParams(
            mapOf(
                "targetMarket" to targetMarket,
                "displayedMarket" to displayedMarket,
                "displayedLanguage" to displayedLanguage,
                "targetLanguage" to targetLanguage,
            ),
        )

        // The fallback only applies when there are no arguments, since getInt returns 0 for a
        // missing key; the next line turns that 0 into the default.
        requestedHeight = safeBundle?.getInt(CONTENT_HEIGHT) ?: DEFAULT_CONTENT_HEIGHT
        if (requestedHeight <= 0) requestedHeight = DEFAULT_CONTENT_HEIGHT
    }

    /**
     * Each method logs the call and forwards it to a lambda; threading is left to those lambdas.
     */
    internal class AccountConsentWebViewInterface(
        private val setPopupHeight: (Double) -> Unit,
        private val closeConsentAndMarketSwitch: () -> Unit,
        private val closeConsentAndRestartApp: () -> Unit,
        private val closeConsent: () -> Unit,
        private val openDetail: (String) -> Unit,
    ) {
        @JavascriptInterface
        fun setPopupHeight(height: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            height?.let { setPopupHeight.invoke(it.toDouble()) }
        }

        @JavascriptInterface
        fun closeWebPage() {
            WebViewJavaScriptLogger.logCurrentMethod()
            closeConsent.invoke()
        }

        @JavascriptInterface
        fun consentAccepted() {
            WebViewJavaScriptLogger.logCurrentMethod()
            closeConsentAndMarketSwitch.invoke()
        }

        @JavascriptInterface
        fun consentDeclined() {
            WebViewJavaScriptLogger.logCurrentMethod()
            closeConsentAndRestartApp.invoke()
        }

        @JavascriptInterface
        fun openURL(scheme: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            val url = runCatching { JSONObject(scheme).optString("url") }.getOrNull()
            url?.let { openDetail.invoke(it) }
        }
    }

    companion object {
        /**
         * Height in dp, used when no height or a non-positive height is supplied.
         */
        const val DEFAULT_CONTENT_HEIGHT = 500
        const val CONTENT_HEIGHT = "contentHeight"
        const val TARGET_MARKET = "target_market"
        const val TARGET_LANGUAGE = "target_language"
        const val DISPLAYED_MARKET = "displayed_market"
        const val DISPLAYED_LANGUAGE = "displayed_language"
        const val URL = "url"

        /**
         * Builds the fragment with its argument bundle; a null contentHeight is stored as
         * DEFAULT_CONTENT_HEIGHT, and the display values go under the DISPLAYED_* keys.
         */
        fun createInstance(
            url: String,
            targetMarket: String,
            targetLanguage: String,
            displayMarket: String,
            displayLanguage: String,
            contentHeight: Int?,
        ) = AccountConsentFragment().apply {
            arguments = Bundle().apply {
                putString(URL, url)
                putInt(CONTENT_HEIGHT, contentHeight ?: DEFAULT_CONTENT_HEIGHT)
                putString(TARGET_MARKET, targetMarket)
                putString(TARGET_LANGUAGE, targetLanguage)
                putString(DISPLAYED_MARKET, displayMarket)
                putString(DISPLAYED_LANGUAGE, displayLanguage)
            }
        }
    }
}
