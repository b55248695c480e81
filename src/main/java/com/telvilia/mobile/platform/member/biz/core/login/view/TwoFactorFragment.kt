/*
 * Shows a two-factor verification web page inside a fragment and reports the outcome to the
 * hosting activity. onCreateView reads the launch arguments, and onViewCreated then wires the
 * title bar, web view client, JavaScript bridge and progress bar, and loads the page with login
 * headers. The presenter from createPresenter receives success callbacks from the page and drives
 * the screen through the TwoFactorFragmentView methods: popups, activity results, scheme handling
 * and finishing. The page can register JavaScript callbacks that replace the native back and close
 * actions.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.auth.view.OtpLoginWebviewActivity
import com.telvilia.mobile.platform.member.biz.core.login.logger.LoginLoggerImpl
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.LoginInteractorImpl
import com.telvilia.mobile.platform.member.biz.core.login.presenter.TwoFactorPresenterBase
import com.telvilia.mobile.platform.member.biz.core.login.presenter.TwoFactorPresenterImpl
import com.telvilia.mobile.platform.member.biz.core.login.view.webview.TwoFactorWebviewClient
import com.telvilia.mobile.platform.member.biz.core.login.webviewjs.TwoFactorWebViewInterface
import com.telvilia.mobile.platform.member.databinding.FragmentMemberTwofactorBinding
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.platform.member.widget.titlebar.ITitlebarCallBack
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.util.WebviewUtil
import com.telvilia.mobile.platform.webview.view.callback.ITitleBarAction
import com.telvilia.mobile.platform.webview.view.callback.WebViewProgressBarInterface
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.signature.SignatureSdkFacade
import java.net.URLEncoder

/**
 * Acts as the MVP view for the two-factor presenter and also as the callback target for the title
 * bar, the web view's title bar actions and its progress bar.
 */
class TwoFactorFragment : MvpFragment<TwoFactorFragmentView, TwoFactorPresenterBase>(), ITitleBarAction,
    WebViewProgressBarInterface, ITitlebarCallBack, TwoFactorFragmentView {

    // region field
    private var binding: FragmentMemberTwofactorBinding? = null
    private var titleBar: MemberTitleBar? = null
    private var titleBarText: String? = null
    /**
     * When this is null after arguments are loaded, initView finishes the activity instead of
     * loading anything.
     */
    private var url: String? = null
    private var returnUrl: String? = null
    private var loginEmail: String? = null
    private var phoneNumber: String? = null
    private var loginVisitKey: String? = null
    private var countryCallingCode: String? = null
    private var countryFlag: String? = null
    private var showTitleBarCloseBtn: Boolean = false
    private var titleBarType: MemberTitleBarType? = null
    private var clearHistory: Boolean = false
    /**
     * An empty string means no page callback is registered, so the title bar button keeps its
     * native behaviour.
     */
    private var backJsCallback: String = ""
    private var closeJsCallback: String = ""
    /**
     * Defaults to RESULT_OK and can be overridden by the "success_result_code" argument; only
     * setSuccessAndExit uses it.
     */
    private var successResultCode: Int = Activity.RESULT_OK
    // endregion

    override fun createPresenter(): TwoFactorPresenterBase {
        // Login network and logging collaborators are built here and owned by the presenter.
        return TwoFactorPresenterImpl(
            LoginInteractorImpl(),
            LoginLoggerImpl(logInteractor = Member.logInteractor, referrerStoreAction = Member.getReferrerStoreAction()))
    }

    // region private method
    private fun loadArguments() {
        // With no arguments bundle, every field keeps its declared default.
        val bundle = arguments
        if (bundle != null) {
            url = arguments?.getString("url")
            returnUrl = arguments?.getString("return_url")
            titleBarText = arguments?.getString("title_bar_text")
            loginEmail = arguments?.getString("login_email")
            phoneNumber = arguments?.getString("phone_number")
            loginVisitKey = arguments?.getString("login_visit_key")
            countryCallingCode = arguments?.getString("country_calling_code")
            countryFlag = arguments?.getString("country_flag")

            showTitleBarCloseBtn = arguments?.getBoolean("is_show_titlebar_close_btn", false) ?: false

            val type = arguments?.getString("titlebar_type")
            if (type != null) {
                // valueOf throws IllegalArgumentException when the string is not a
                // MemberTitleBarType constant name.
                this.titleBarType = MemberTitleBarType.valueOf(type)
            }
            // A missing key keeps the current value, so the default stays RESULT_OK.
            successResultCode = bundle.getInt("success_result_code", successResultCode)
        }
    }

    private fun initView() {
        titleBar = binding?.titleBar
        titleBar?.run {
            // With no type argument, the title bar falls back to TEXT.
            if (titleBarType == null) {
                titleBarType = MemberTitleBarType.TEXT
            }
            setTitleName(titleBarText)
            setTitleType(titleBarType)
            if (showTitleBarCloseBtn) {
                showCloseButton()
            } else {
                hideCloseButton()
            }
            titlebarCallBack = this@TwoFactorFragment
        }

        activity?.run {
            // The presenter is cast to ShouldOverrideUrlLoadingCallback, so the presenter from
            // createPresenter has to implement that interface for URL interception.
            binding?.webview?.coupangWebviewClient =
                TwoFactorWebviewClient(this, presenter as ShouldOverrideUrlLoadingCallback, this@TwoFactorFragment)
            // Page scripts reach the native success callback through this object under the name
            // given here.
            binding?.webview?.addJavascriptInterface(TwoFactorWebViewInterface(activity, this@TwoFactorFragment),
                "CoupangTwoFactor")
            binding?.webview?.webViewProgressBarInterface = this@TwoFactorFragment
            binding?.webview?.titlebarAction = this@TwoFactorFragment

            url?.let { webUrl ->
                Member.unusedChecking(
                    key = "MPA-5315/TwoFactorFragment/initView",
                    "userId" to loginEmail.toString(),
                    "phoneNumber" to phoneNumber.toString())

                // Starts from the shared header provider's map, cast to mutable, and adds the
                // login fields that are present; absent ones add no header.
                val headers = WebViewInit.headerProvider.invoke() as MutableMap<String, String>
                loginEmail?.run { headers["login-email"] = this }
                phoneNumber?.run { headers["phone-number"] = this }
                loginVisitKey?.run { headers["login-visit-key"] = this }
                countryCallingCode?.run {
                    // The value is URL-encoded, so "+82" is sent as "%2B82"; if encoding throws,
                    // the header is left out rather than failing the load.
                    runCatching {
                        URLEncoder.encode(this, "UTF-8")
                    }.getOrNull()?.also {
                        headers["country-calling-code"] = it
                    }
                }
                countryFlag?.run {
                    runCatching {
                        URLEncoder.encode(this, "UTF-8")
                    }.getOrNull()?.also {
                        headers["country-calling-flag"] = it
                    }
                }
                // The signature covers the method, URL and headers gathered so far, so it must be
                // computed after they are added; it is skipped when the facade is the Dummy
                // implementation.
                if (WebViewInit.signatureSdkFacade !is SignatureSdkFacade.Dummy) {
                    headers["x-cp-s"] = WebViewInit.signatureSdkFacade.generateSignature(
                        SignatureSdkFacade.Params("GET", webUrl, headers)
                    )
                }
                binding?.webview?.loadUrl(webUrl, headers)
            } ?: run {
                activity?.finish()
            }
        }
        ViewUtil.run { activity.applyWhiteStatusBar() }
    }
    // endregion

    // region override method
    override fun onSuccessTwoFactor(key: String, accountType: String, approvalStatus: String, isEnabledAutoLogin: String) {
        presenter.onSuccessTwoFactor(key, accountType, approvalStatus, isEnabledAutoLogin)
    }
    // endregion

    // region lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read before inflation so that initView, run later from onViewCreated, sees
        // them.
        loadArguments()
        binding = FragmentMemberTwofactorBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because initView depends on the binding being set.
        initView()
    }
    // endregion

    // region interface method ITitleBarAction
    override fun onBackClick() {
        // A back callback registered by the page is run in the web view instead of the native back
        // behaviour.
        if (backJsCallback.isNotEmpty()) {
            WebviewUtil.invokeJavascript(binding?.webview, backJsCallback, "")
            return
        }

        // Steps back in web history when possible; with no history left, the activity is finished.
        if (!onBackPressed()) {
            activity?.finish()
        }
    }

    override fun onCloseClick() {
        // Same rule as back: a registered page callback takes precedence over closing the
        // activity.
        if (closeJsCallback.isNotEmpty()) {
            WebviewUtil.invokeJavascript(binding?.webview, closeJsCallback, "")
            return
        }
        activity?.finish()
    }
    // endregion

    // region interface method TitlebarCallBack
    override fun hideTitleBar() {
        titleBar?.hide()
    }

    override fun showTitleBar() {
        titleBar?.show()
    }

    override fun showTitleBarBackBtn() {
        titleBar?.showBackButton()
    }

    override fun hideTitleBarBackBtn() {
        titleBar?.hideBackButton()
    }

    override fun hideTitleBarCloseBtn() {
        titleBar?.hideCloseButton()
    }

    override fun showTitleBarCloseBtn() {
        titleBar?.showCloseButton()
    }

    override fun onBack() {
        // Unlike onBackClick, this does not finish the activity when the web view has no history.
        onBackPressed()
    }

    override fun showShadowLine(show: Boolean) {
    }

    override fun showGnbDim(show: Boolean) {
    }
    // endregion

    // region interface method TwoFactorFragmentView
    override fun setTitleBarBackBtnAction(jsCallback: String) {
        // Passing an empty string restores the native back behaviour.
        this.backJsCallback = jsCallback
    }

    override fun setTitleBarCloseBtnAction(jsCallback: String) {
        this.closeJsCallback = jsCallback
    }

    override fun exit() {
        this.activity?.finish()
    }

    override fun moveToNextPage() {
        // Always reports RESULT_OK, regardless of the success_result_code argument.
        setResult(Activity.RESULT_OK)
        exit()
    }

    /**
     * Stored here for isCleanHistory; this fragment does not act on the flag itself.
     */
    override fun setClearHistory(value: Boolean) {
        this.clearHistory = value
    }

    override fun isCleanHistory(): Boolean {
        return clearHistory
    }

    override fun showFailed(message: String) {
        // One-button popup that only dismisses itself; the page stays where it is.
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
            }
        ).build().show(activity)
    }

    override fun showDataFailed() {
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.member_msg_data_fail),
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
            }
        ).build().show(activity)
    }

    override fun makeGenericDialog(url: String) {
        // The presenter builds the message from the URL, falling back to the generic data-failure
        // text, and the popup cannot be cancelled, so the user must confirm, which also steps back
        // one web page.
        val dialog = RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = presenter.makeAlertMessageForReturnMessagePattern(
                url, getString(R.string.member_msg_data_fail)),
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
                goBackInWebView()
            }
        ).build()
        dialog.setCancelable(false)
        dialog.show(activity)
    }

    fun onBackPressed(): Boolean {
        // The presenter is told about every back press, even when the web view then handles it.
        presenter?.onBackPressed()

        // Returns true only when the web view had history to go back to; callers use false to
        // decide whether to finish.
        if (goBackInWebView()) {
            return true
        }
        return false
    }

    override fun parseUrl(url: String) {
        // Passes the URL to the shared scheme handler; does nothing when the fragment is detached.
        activity?.let {
            Member.handleScheme(it, url)
        }
    }

    override fun setSuccessAndExit() {
        // The result is set before the return URL is handled and the activity finishes, so the
        // caller receives the configured success code.
        setResult(successResultCode)

        returnUrl?.run {
            Member.unusedChecking(key = "MPA-5315/TwoFactorFragment/setSuccessAndExit")
            parseUrl(this)
        }

        exit()
    }

    override fun setResult(resultCode: Int) {
        // Sets the host activity's result; a no-op when the fragment is detached.
        activity?.run {
            setResult(resultCode)
        }
    }

    override fun startProgressBar() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun stopProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun loadWebViewUrl(url: String?) {
        // A null URL is ignored, and this load sends none of the login headers that initView adds.
        url?.let {
            binding?.webview?.loadUrl(it)
        }
    }

    override fun setTitleName(titleName: String?) {
        titleBar?.setTitleName(titleName)
    }

    fun goBackInWebView(): Boolean {
        // Returns true and navigates only when the web view exists and has back history.
        binding?.webview?.takeIf { it.canGoBack() }?.run {
            goBack()
            return true
        }
        return false
    }

    /**
     * Only acts when hosted by OtpLoginWebviewActivity, handing over the token and return URL
     * without landing on home; in any other host, nothing happens.
     */
    override fun moveToReactivateDormant(reactivateToken: String, isSmaccWhiteList: Boolean) {
        (activity as? OtpLoginWebviewActivity)?.showReactivateDormantFragment(
            reactivateToken = reactivateToken,
            enableAutoLogin = isSmaccWhiteList, landToHome = false, returnUrl = returnUrl
        )
    }
    // endregion

    companion object { // NOSONAR
        private val TAG = TwoFactorFragment::class.java.simpleName

        /**
         * The bundle becomes the fragment's arguments, read by loadArguments; a null bundle leaves
         * every setting at its default and, with no URL, the activity finishes.
         */
        fun newInstance(bundle: Bundle?): TwoFactorFragment {
            val twoFactorFragment = TwoFactorFragment()
            twoFactorFragment.arguments = bundle
            return twoFactorFragment
        }
    }
}
