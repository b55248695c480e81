/*
 * Shows the notification center as a web page in a WebView, or a pre-login panel with a login
 * button when the view model asks for it. onCreateView inflates the binding, builds the title bar,
 * and wires the WebView's clients, JavaScript bridges and settings. onViewCreated then starts
 * observing the view model's one-shot events and asks it to load the page. handleEvent turns each
 * event into a view change, a URL load, a dialog, or a JavaScript callback into the page. Every
 * view access goes through the nullable binding, so calls that arrive after onDestroyView do
 * nothing.
 */
package com.telvilia.mobile.domain.notification.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.notification.databinding.FragmentNotificationCenterBinding
import com.telvilia.mobile.domain.notification.model.interactor.INotificationLogInteractor
import com.telvilia.mobile.domain.notification.view.viewstate.NotificationCenterEvent
import com.telvilia.mobile.domain.notification.viewmodels.NotificationCenterViewModel
import com.telvilia.mobile.domain.notification.widget.ChannelSettingGuideDialog
import com.telvilia.mobile.domain.webview.common.OpenAppNotificationSettingsListener
import com.telvilia.mobile.domain.webview.common.WebViewUtil
import com.telvilia.mobile.domain.webview.common.client.CoupangWebChromeClient
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Hilt injects the fields below before the lifecycle callbacks run, so onCreateView can already
 * use titleBarBuilder and the other injected helpers.
 */
@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment() {

    companion object {
        const val TAG = "NotificationCenterFragment"
        fun newInstance(): NotificationCenterFragment {
            return NotificationCenterFragment()
        }

        /**
         * Passed to memberManager.login and matched in onActivityResult, where only this code
         * together with RESULT_OK reloads the page.
         */
        const val REQUEST_CODE_NOTIFICATION_CENTER_LOGIN = 99
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding exposes it as nullable, so every
     * caller must handle null.
     */
    private var _binding: FragmentNotificationCenterBinding? = null
    private val binding get() = _binding

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var notificationLogInteractor: INotificationLogInteractor

    @Inject
    lateinit var homeModelProvider: HomeModelProvider

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    /**
     * Kept so that showAcceptanceDialog can dismiss the guide before showing its own dialog.
     */
    private var channelSettingGuideDialog: ChannelSettingGuideDialog? = null

    private val viewModel: NotificationCenterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With the guard on, any Throwable from inflation is reported and the host activity is
        // finished. Returning null leaves the fragment with no view, so onViewCreated and the
        // event observer never run.
        if (CommonABTestMap.isWebViewInitCrashGuardEnabled()) {
            try {
                _binding = FragmentNotificationCenterBinding.inflate(layoutInflater)
            } catch (tr: Throwable) {
                AmpReporter.reportError("NotificationCenterFragment_WebView_init_crash", tr)
                activity?.finish()
                return null
            }
        } else {
            _binding = FragmentNotificationCenterBinding.inflate(layoutInflater)
        }
        // Both steps read the binding, so they must come after inflation.
        setupTitleBar()
        initView()

        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view tree alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Sends the page-leave callback to the web page on every resume, including the first one
        // after creation.
        notifyPageLeave()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a view every time the view is created, not only on first creation.
        notificationLogInteractor.logView("/notification")
        observeEvents()
        // Only starts the load; what to show arrives later as an event handled by handleEvent.
        viewModel.loadNotificationCenterPage()
    }

    /**
     * Lets the host refresh the page; does nothing when no view exists.
     */
    fun reload() {
        binding?.webView?.reload()
    }

    private fun initView() {
        setupWebView()
        bindTabMenu()
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so events stop being delivered once the view is destroyed.
        viewModel.liveEvent.observeLiveEvent(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun bindTabMenu() {
        binding?.tabMenu?.run {
            setVisible(true)
            setParentScreen("/notification")
            // The tab type is looked up by the NOTIFICATION style so the tab menu marks this
            // screen.
            val notificationType = TabType.getTabTypeByStyle(TabType.NOTIFICATION.style)
            tabMenuHelper.bindData(this, notificationType)
        }
    }

    private fun setupTitleBar() {
        // build may return null, in which case the whole apply block is skipped and no title bar
        // is shown.
        titleBarBuilder.build(
            activity,
            TitleBarStyle.getTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE_RIGHT_RDS_TEXT.code),
            binding?.root
        )?.apply {
            setTitleTexts(getString(R.string.gnb_item_noti), null)
            buttonConfirmText?.visibility = View.GONE
            visibility = View.VISIBLE
            setParentScreen("/notification")
            NewGnbUtils.setWhiteStatusBar(activity)
        }
    }

    /**
     * The general bridge calls this when the page asks to open app notification settings. The view
     * model later reports the outcome as NotifyAppNotificationSettingsCompleteToWeb.
     */
    private val openAppNotificationSettingsListener: OpenAppNotificationSettingsListener =
        object : OpenAppNotificationSettingsListener {
            override fun onOpenAppNotificationSettingsWithResult() {
                viewModel.openSystemSettingForNotification()
            }
        }

    private fun setupWebView() {
        // Clients and bridges are installed only when an activity exists and the layout has a
        // progress bar. Otherwise only the settings in the second block are applied.
        activity?.let { context ->
            binding?.apply {
                webView?.run {
                    if (progressBar != null) {
                        webViewClient = NotificationWebViewClient(context, progressBar)
                        webChromeClient = CoupangWebChromeClient(context)
                        // The general bridge gets only the notification-settings listener; its
                        // other collaborators are passed as null.
                        addJavascriptInterface(
                            WebAppInterface(
                                context,
                                null,
                                null,
                                null,
                                openAppNotificationSettingsListener,
                                null,
                                null,
                                null
                            ),
                            "CoupangApp"
                        )
                        val trackingInterface = WebAppTrackingInterface(context)
                        addJavascriptInterface(
                            trackingInterface,
                            "CoupangAppTracking"
                        )
                        val utilInterface = WebAppUtilInterface(context)
                        addJavascriptInterface(
                            utilInterface,
                            "CoupangAppUtil"
                        )
                        addJavascriptInterface(
                            WebViewInterface(context, binding?.webView),
                            "CoupangWebView"
                        )
                        // Notification-specific bridge; a click on its push-setting button is
                        // routed to the view model.
                        addJavascriptInterface(
                            NotificationCenterWebViewInterface(
                                context,
                                deviceUser,
                                object : OpenPushSettingCallback {
                                    override fun clicked() {
                                        viewModel.onNotificationButtonClick()
                                    }
                                }),
                            "CoupangNoti"
                        )
                    }
                }
            }
        }

        binding?.webView?.run {
            WebViewUtil.applyDefaultSettings(this)
            WebViewUtil.applyExtraSettings(this)
            // The text zoom is the font scale in percent, truncated: a scale of 1.3 gives 130, and
            // 1.15 gives 114 or 115 depending on float rounding.
            if (FontScaleInfoProvider.shouldApplyFontScale(this.context)) {
                this.settings.textZoom = (fontScaleInfoProvider.getFontScale() * 100).toInt()
            }
        }
    }

    private fun handleEvent(event: NotificationCenterEvent) {
        // Each event type maps to exactly one UI action; new event types must be added here.
        when (event) {
            is NotificationCenterEvent.LoadUrlWithAuth -> loadUrl(event.url)
            is NotificationCenterEvent.ShowWebView -> showWebView()
            is NotificationCenterEvent.ShowBeforeLoginView -> showBeforeLoginView()
            is NotificationCenterEvent.ShowNotificationSettingDialog -> showNotificationSettingDialog()
            is NotificationCenterEvent.ShowAcceptanceDialog -> showAcceptanceDialog()
            is NotificationCenterEvent.NotifyAppNotificationSettingsCompleteToWeb -> {
                postAppNotificationSettingsResult(event.pushOnOff)
            }
        }
    }

    private fun showWebView() {
        // Leaves progressBar and notiTitle as they are, unlike showBeforeLoginView.
        binding?.preLoginContainer?.setVisible(false)
        binding?.webView?.setVisible(true)
    }

    private fun showBeforeLoginView() {
        binding?.preLoginContainer?.setVisible(true)
        binding?.webView?.setVisible(false)
        binding?.progressBar?.setVisible(false)
        // The click hook is set each time the panel is shown, replacing any earlier listener.
        binding?.loginButton?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                startLogin()
            }
        }
        binding?.notiTitle?.setVisible(false)
    }

    private fun startLogin() {
        // CLEAR_TOP is passed in the login parameters; the result returns through onActivityResult
        // with REQUEST_CODE_NOTIFICATION_CENTER_LOGIN.
        val builder = LoginParam.Builder()
            .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .build()
        memberManager.login(this, builder, REQUEST_CODE_NOTIFICATION_CENTER_LOGIN)
    }

    private fun loadUrl(url: String) {
        binding?.webView?.loadUrl(url)
    }

    private fun showNotificationSettingDialog() {
        activity?.let {
            // A new dialog is created on every event, and the field points to the latest one.
            channelSettingGuideDialog = ChannelSettingGuideDialog(it)
            channelSettingGuideDialog?.apply {
                setConfirmClickListener {
                    viewModel.openSystemSettingForMarketing()
                }
            }
            channelSettingGuideDialog?.show()
        }
    }

    private fun showAcceptanceDialog() {
        // Closes the guide dialog, if one exists, before the acceptance dialog appears.
        channelSettingGuideDialog?.dismiss()
        // The flag chooses between the RDS and the older acceptance dialog. Both call
        // openPushSettingCallback when confirmed.
        val isCampaignV2 = CommonFeatureFlag.isRdsGwMigrationStep1Enabled()
        activity?.let { fragmentActivity ->
            if (isCampaignV2) {
                homeModelProvider.newUserGuideHandler(fragmentActivity).showAcceptanceUseRDS(true, false) {
                    openPushSettingCallback()
                }
            } else {
                homeModelProvider.newUserGuideHandler(fragmentActivity).showAcceptance(true, false) {
                    openPushSettingCallback()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // After a successful login, initView re-adds the bridges and rebinds the tab menu,
            // then the page is requested again. Any other result, including a cancelled login, is
            // ignored.
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NOTIFICATION_CENTER_LOGIN -> {
                initView()
                viewModel.loadNotificationCenterPage()
            }
        }
    }

    private fun openPushSettingCallback() {
        binding?.webView?.run {
            // Posted to the WebView's message queue, so the script runs after the current work,
            // such as the closing dialog, has finished.
            post {
                loadUrl("javascript:NativeService_openPushSettingCallback(true)")
            }
        }
    }

    /**
     * Rewrites app-scheme links whose host is webview before handing them to the base client.
     * Every other URL is passed on rebuilt from an unchanged builder.
     */
    class NotificationWebViewClient(context: Context, progressBar: ProgressBar?) :
        CoupangWebViewClient(context, progressBar) {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            // Example: an app-scheme link with host webview and no title gets three parameters
            // appended: a title, tab=N, and titleBarIntStyle set to the WHITE_GNB_BACK_TITLE code.
            val builder = uri.buildUpon()
            // Web view links get a placeholder title when none is given, no tab bar and a back-title bar
            if (SchemeUtil.isCoupangScheme(uri) && SchemeUtil.hasHost(
                    uri,
                    "webview"
                )
            ) {
                val title = uri.getQueryParameter("title")
                if (title.isNullOrEmpty()) {
                    builder.appendQueryParameter(
                        "title",
                        URLEncoder.encode("\u2009", "utf-8")
                    )
                }
                // These parameters are appended, not replaced, even if the link already carries
                // them.
                builder.appendQueryParameter("tab", "N")

                builder.appendQueryParameter(
                    "titleBarIntStyle",
                    TitleBarStyle.WHITE_GNB_BACK_TITLE.code.toString()
                )
            }
            return super.shouldOverrideUrlLoading(view, builder.toString())
        }
    }

    /**
     * pushOnOff is put into the script as the literal true or false.
     */
    private fun postAppNotificationSettingsResult(pushOnOff: Boolean) {
        binding?.webView?.run {
            this.post {
                loadUrl("javascript:NativeService_openAppNotificationSettingsWithResultCallback($pushOnOff)")
            }
        }
    }

    /**
     * Unlike the other callbacks, this one is not posted and runs directly on the calling thread.
     */
    private fun notifyPageLeave() {
        binding?.webView?.run {
            loadUrl("javascript:NativeService_onPageLeaveCallback()")
        }
    }
}
