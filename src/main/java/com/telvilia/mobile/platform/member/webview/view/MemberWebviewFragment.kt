/*
 * Shows a member web page in a WebView and links its scripts to the app's native login, LINE
 * login, phone verification, gallery picker and sign-up screens. onCreateView first reads the
 * fragment arguments and the host intent, then inflates the binding and registers two JavaScript
 * interfaces. onViewCreated sets up the title bar and web clients, and onActivityCreated loads the
 * page. Page scripts call in through the interfaces or the presenter, and native results come back
 * through onActivityResult by request code. Those results reach the page as "javascript:" URLs
 * carrying Gson JSON. The cached social-login result, the close action, the back and close script
 * callbacks and the presenter's popup model decide how later back, close and OAuth requests
 * behave.
 */
package com.telvilia.mobile.platform.member.webview.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUSDoneFragment
import com.telvilia.mobile.platform.member.biz.core.login.view.LoginActivity
import com.telvilia.mobile.platform.member.databinding.MemberWebviewFragmentBinding
import com.telvilia.mobile.platform.member.deeplink.core.LoginRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.deeplink.superapp.MemberLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.domain.CreateSocialLoginSessionUseCaseImpl
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.interactor.MemberInteractorImpl
import com.telvilia.mobile.platform.member.log.MemberLogFacade
import com.telvilia.mobile.platform.member.log.available.MemberAvailabilityLogger
import com.telvilia.mobile.platform.member.schema.core.CspUnavailableEvent
import com.telvilia.mobile.platform.member.schema.superapp.OauthSigninComplete
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import com.telvilia.mobile.platform.member.sociallogin.SocialLoginInterceptor
import com.telvilia.mobile.platform.member.sociallogin.mapToCoupangAuthSocialLoginSuccessVO
import com.telvilia.mobile.platform.member.sociallogin.vo.LineLoginConfiguration
import com.telvilia.mobile.platform.member.util.FragmentUtil
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.platform.member.view.FailureDialog
import com.telvilia.mobile.platform.member.view.MemberBackPressable
import com.telvilia.mobile.platform.member.webview.WebViewGalleryChooser
import com.telvilia.mobile.platform.member.webview.WebViewGalleryChooserHandler
import com.telvilia.mobile.platform.member.webview.callback.GalleryChooseCallback
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.platform.member.webview.presenter.MemberWebviewPresenterBase
import com.telvilia.mobile.platform.member.webview.presenter.MemberWebviewPresenterImpl
import com.telvilia.mobile.platform.member.webview.webviewjs.CloseControlCallbackInterface
import com.telvilia.mobile.platform.member.webview.webviewjs.EmailOAuthDataVO
import com.telvilia.mobile.platform.member.webview.webviewjs.MemberJSOAuthCallback
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthCallbackVO
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthDataVO
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginFailVO
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO
import com.telvilia.mobile.platform.member.webview.webviewjs.WebAppCloseControlInterface
import com.telvilia.mobile.platform.member.webview.webviewjs.WebViewMemberRequestOAuthInterface
import com.telvilia.mobile.platform.member.widget.titlebar.ITitlebarCallBack
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.platform.webview.util.ScreenCaptureHandler
import com.telvilia.mobile.platform.webview.util.WebviewUtil
import com.telvilia.mobile.platform.webview.view.callback.ITitleBarAction
import com.telvilia.mobile.platform.webview.view.callback.WebViewProgressBarInterface
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.gson.Gson
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.internal.FragmentWrapper
import com.linecorp.linesdk.internal.LoginDelegateImpl
import com.linecorp.linesdk.internal.LoginHandler

/**
 * Acts as the MVP view for MemberWebviewPresenterBase and as the target of title-bar,
 * progress-bar, gallery and JavaScript OAuth callbacks. Most public methods are therefore called
 * by the presenter, the web clients or page script rather than by the host activity.
 */
class MemberWebviewFragment : MvpFragment<MemberWebviewFragmentView, MemberWebviewPresenterBase>(), ITitleBarAction, WebViewProgressBarInterface, ITitlebarCallBack, MemberWebviewFragmentView,
    MemberBackPressable, GalleryChooseCallback, MemberJSOAuthCallback {

    /**
     * Page address from the "url" argument. onActivityCreated and reloadPage load it only when the
     * network provider exists and does not class it as another web page; onStart and onViewCreated
     * also pass it to the presenter's logging.
     */
    private var url: String? = null
    private var titleBarText: String? = null
    /**
     * When false, initView hides the title-bar close button; when true, it calls show() on the
     * title bar instead.
     */
    private var showTitlebarCloseBtn = false
    /**
     * Read from the host intent's "isTransparentBg" extra; when true, initView clears the root and
     * WebView backgrounds.
     */
    private var transparentBg = false
    /**
     * Read from the host intent; while true, startProgressBar keeps the progress layout GONE, so
     * isLoading then always reports false.
     */
    private var fromLineOaNudge = false
    private var titleBar: MemberTitleBar? = null
    private var titleBarType: MemberTitleBarType? = null
    /**
     * Set together with closeActionCallback by page script through closeControlCallback. Both stay
     * null until the page sets them, and both go to presenter.onCloseAction after every back or
     * close click.
     */
    private var closeActionScheme: String? = null
    private var closeActionCallback: String? = null
    private var binding: MemberWebviewFragmentBinding? = null

    /**
     * Most recent social-login result, taken either from the "social_login_success" argument or
     * built after a LINE login. Once it is set, requestOAuthResult and requestEmailForOAuth answer
     * the page from it instead of asking the presenter.
     */
    private var socialLoginSuccess: SocialLoginSuccessVO? = null
    /**
     * Set in onAttach only when the host activity implements MemberJoinUsSuccessCallback;
     * otherwise onJoinUsSuccess does nothing.
     */
    private var joinUsSuccessCallback: MemberJoinUsSuccessCallback? = null
    private var loginParams: Bundle? = null
    /**
     * A value of 1 selects sign-up-first mode: SignUpFirstMemberWebviewClient, a hidden back
     * button, a visible error page, and setResult passing the id to the presenter instead of
     * finishing. Because getInt defaults to 0, the field is 0 rather than null whenever arguments
     * exist; it stays null only when the fragment has no arguments.
     */
    private var signupFirst: Int? = null
    /**
     * Created lazily by getGalleryChooser with request code 5566 for permissions and 5567 for the
     * picker result.
     */
    private var galleryChooser: WebViewGalleryChooser? = null
    private var runtimePermissions: RuntimePermissions? = null
    /**
     * Holds the delegate from the latest LINE login launch. onActivityResult forwards every result
     * to it before its own routing, whatever the request code.
     */
    private var loginDelegate: LoginDelegate? = null
    /**
     * These five auto-login values come straight from the arguments and are copied unchanged into
     * the LoginParam built by startCoupangOAuth; each is null when its key is missing.
     */
    private var improveAutoLoginFailure: String? = null
    private var autoPreInputted: String? = null
    private var autoTargetAccount: String? = null
    private var autoErrorCase: String? = null
    private var autoErrorCodeString: String? = null
    private var currentLanguage: String? = null
    /**
     * Forwarded to the presenter in readArguments; null when the argument is missing or of another
     * type.
     */
    private var authConfiguration: AuthConfigurationInUnifiedFlowVO? = null
    /**
     * Set by the host through setBackListener. onBackClick uses it only when there is no popup
     * model and no back script callback.
     */
    private var backListener: MemberWebviewActivityBackListener? = null
    /**
     * An empty string means "not set". Once the page sets one of these callbacks through
     * setTitleBarBackBtnAction or setTitleBarCloseBtnAction, that title-bar button calls the page
     * function with an empty argument instead of taking its native action.
     */
    private var backBtnJsCallback: String = ""
    private var closeBtnJsCallback: String = ""
    /**
     * Defaults to true and can be overridden by the argument. It is passed on to the presenter, to
     * the sign-in builder in gotoSignIn and to the LoginParam in startCoupangOAuth.
     */
    private var checkPhoneNumberVerification: Boolean = true
    /**
     * Built on first access; createPresenter reads it, so it exists by the time the presenter
     * does.
     */
    private val logFacade: MemberLogFacade by lazy { createLogFacade() }

    /**
     * Assigned in createPresenter because it wraps the presenter. The CANCELED branch of request
     * code 5569 needs it to be assigned before any activity result arrives.
     */
    private lateinit var socialLoginInterceptor: SocialLoginInterceptor

    private fun createLogFacade(): MemberLogFacade {
        return MemberLogFacade(Member.logInteractor, Member.getReferrerStoreAction())
    }

    /**
     * Passed to WebAppCloseControlInterface, which is registered for page script in
     * addJavascriptInterfaces. Its methods only store state for the next back or close click. The
     * WebView runs JavaScript interface calls on its own bridge thread, not the main thread.
     */
    private val closeControlCallback = object : CloseControlCallbackInterface {
        override fun setCloseAction(scheme: String?, callback: String?) {
            closeActionScheme = scheme
            closeActionCallback = callback
        }

        // Storing a popup model here makes the next back or close click show that popup instead of
        // leaving the page.
        override fun onResponse(vo: RdsPopupDialogVO?) {
            presenter?.setPopupDialogModel(vo)
        }
    }

    /**
     * Runs at the start of onCreateView, before the binding exists. The presenter?. calls are
     * skipped without error if no presenter is available yet.
     */
    private fun readArguments() {
        arguments?.apply {
                url = getString("url")
                titleBarText = getString("title_bar_text")
                showTitlebarCloseBtn = getBoolean("is_show_titlebar_close_btn", false)
                titleBarType = getSerializable("titlebar_type") as? MemberTitleBarType
                socialLoginSuccess = getSerializable("social_login_success") as? SocialLoginSuccessVO
                // A missing key yields 0, which means normal mode, not sign-up-first.
                signupFirst = getInt("signup_first", 0)
                improveAutoLoginFailure = getString("improveAutoLoginFailure")
                autoPreInputted = getString("autoPreInputted")
                autoTargetAccount = getString("autoTargetAcc")
                autoErrorCase = getString("autoErrorCase")
                autoErrorCodeString = getString("autoErrorCodeString")
                currentLanguage = getString("currentLanguage")
                // JSON for a popup model. Once parsed and handed to the presenter, onBackClick and
                // onCloseClick show this popup before doing anything else.
                this.getString("rds_popup_dialog")?.let { strRdsPopupDialogVO ->
                    val vo = Gson().fromJson(strRdsPopupDialogVO, RdsPopupDialogVO::class.java)
                    presenter?.setPopupDialogModel(vo)
                }
                // The current field value is the default, so a missing key keeps verification on
                // (true).
                checkPhoneNumberVerification =
                    getBoolean(
                        "checkPhoneNumberVerification",
                        checkPhoneNumberVerification
                    )
                presenter?.setCheckPhoneNumberVerification(checkPhoneNumberVerification)
                authConfiguration = getSerializable("sign_in_sign_up") as? AuthConfigurationInUnifiedFlowVO
                presenter?.setSignInSignUpVOInUnifiedFlow(authConfiguration)
            }
        // Read from the host activity's intent, not the arguments. When the activity is null, the
        // "== true" comparisons turn the null into false.
        loginParams = activity?.intent?.getBundleExtra("login_params")
        transparentBg = activity?.intent?.getBooleanExtra("isTransparentBg", false) == true
        fromLineOaNudge = activity?.intent?.getBooleanExtra("isFromLineOANudge", false) == true
    }

    /**
     * Builds an RdsPopup from the model and shows it. Each configured button dismisses the popup,
     * passes its actionScheme to the presenter and logs a click. If the title and message are both
     * empty or null (for example title "" and message null), no popup is shown: only the exposure
     * log is sent and the activity finishes.
     */
    private fun showRdsPopup(vo: RdsPopupDialogVO) {
        if (TextUtils.isEmpty(vo.title) && TextUtils.isEmpty(vo.message)) {
            logFacade.doExposureTracking(vo.logging)
            activity?.finish()
            return
        }

        val builder = RdsPopup.DefaultBuilder()
        if (!vo.title.isNullOrEmpty()) {
            builder.setTitle(vo.title)
        }

        if (!vo.message.isNullOrEmpty()) {
            builder.setMessage(vo.message)
        }

        // The close icon is added only when closeButton.isShow is explicitly true; null or false
        // leaves the popup without one.
        if (vo.closeButton?.isShow != null && vo.closeButton!!.isShow!!) {
            builder.setCloseIconType(CloseIconType.BLACK)
            builder.setCloseButtonClickListener { view, dialog ->
                dialog.dismiss()
                presenter.handlePopupButtonAction(vo.closeButton!!.actionScheme, activity)
                presenter.clickLog(vo.closeButton!!.logging)
                Unit
            }
        }

        // The confirm and cancel buttons appear only when their models are non-null; a null title
        // is passed to the builder unchanged.
        if (vo.confirmButton != null) {
            builder.setPositiveButtonText(vo.confirmButton!!.title)
            builder.setPositiveButtonClickListener { view, dialog ->
                dialog.dismiss()
                presenter.handlePopupButtonAction(vo.confirmButton!!.actionScheme, activity)
                presenter.clickLog(vo.confirmButton!!.logging)
                Unit
            }
        }

        if (vo.cancelButton != null) {
            builder.setNegativeButtonText(vo.cancelButton!!.title)
            builder.setNegativeButtonClickListener { view, dialog ->
                dialog.dismiss()
                presenter.handlePopupButtonAction(vo.cancelButton!!.actionScheme, activity)
                presenter.clickLog(vo.cancelButton!!.logging)
                Unit
            }
        }
        val dialog = builder.build()
        // Not cancelable, so the popup can be left only through its buttons.
        dialog.setCancelable(false)
        dialog.show(activity)
        // isLogSent is reset so the exposure log fires again every time the popup is shown.
        vo.logging?.let {
            it.isLogSent = false
            presenter.exposureLogging(it)
        }
    }

    /**
     * Called from onViewCreated, after onCreateView has inflated the binding. Every binding access
     * is null-safe, so a missing binding simply skips the setup.
     */
    private fun initView() {
        titleBar = binding?.titleBar

        titleBar?.run {
            // Falls back to TEXT when the "titlebar_type" argument is missing or is not a
            // MemberTitleBarType.
            if (titleBarType == null) {
                titleBarType = MemberTitleBarType.TEXT
            }

            setTitleName(titleBarText)
            setTitleType(titleBarType)

            if (showTitlebarCloseBtn) {
                show()
            } else {
                hideCloseButton()
            }

            titlebarCallBack = this@MemberWebviewFragment
        }
        activity?.let {
            // Any value other than 1, including null and 0, gets MemberWebviewClient; 1 gets
            // SignUpFirstMemberWebviewClient. Both require the presenter to implement
            // ShouldOverrideUrlLoadingCallback for the cast. Each ScreenCaptureHandler gets a
            // lambda that reads the WebView from the binding each time it runs.
            if (signupFirst == null || signupFirst != 1) {
                binding?.webview?.coupangWebviewClient =
                    MemberWebviewClient(
                        it,
                        presenter as ShouldOverrideUrlLoadingCallback,
                        ScreenCaptureHandler { getWebView() },
                    )
            } else {
                binding?.webview?.apply {
                    coupangWebviewClient =
                        SignUpFirstMemberWebviewClient(
                            it,
                            presenter as ShouldOverrideUrlLoadingCallback,
                            ScreenCaptureHandler { getSignUpWebView() }
                        )
                }
            }

            // The chrome client receives this fragment, which is how onShowFileChooser reaches the
            // gallery chooser. Progress and title events also come back here through the two
            // properties set below.
            binding?.webview?.coupangWebChromeClient = MemberWebChromeClient(it, this)
            binding?.webview?.webViewProgressBarInterface = this
            binding?.webview?.titlebarAction = this

        }
        ViewUtil.setupWindow(activity)

        // In sign-up-first mode the title bar has no back button.
        if (signupFirst != null && signupFirst == 1) {
            titleBar?.hideBackButton()
        }

        val networkErrorFirstButton = binding?.errorFirstButton
        networkErrorFirstButton?.let {
            // The retry button on the error layout hides that layout and reloads url, under the
            // same guard as the first load.
            ClickHookDispatcher.setOnClickListener(it, View.OnClickListener { reloadPage() })
        }

        // setBackgroundColor(0) is the fully transparent ARGB value, so both the root and the page
        // area show whatever lies behind them.
        if (transparentBg) {
            binding?.run {
                root.setBackgroundResource(R.color.rds_transparent)
                webview.background = null
                webview.setBackgroundColor(0)
            }
        }
    }

    /**
     * Runs from onCreateView, before onActivityCreated loads the page, so both interfaces exist
     * when the page's scripts first run. The second interface uses requireActivity and throws if
     * the fragment is not attached.
     */
    private fun addJavascriptInterfaces() {
        binding?.webview?.let {
            it.addJavascriptInterface(WebAppCloseControlInterface(closeControlCallback), "CoupangCloseControl")
            it.addJavascriptInterface(
                WebViewMemberRequestOAuthInterface(requireActivity(), this),
                "WebViewMemberRequestOAuthInterface"
            )
        }
    }


    /**
     * Calls the page function named in vo with the cached result serialized by Gson inside a
     * single-quoted string; does nothing when no result is cached. Example: callbackName "cb"
     * gives "javascript:cb('{...}')".
     */
    private fun callJsWithSocialLoginSuccess(vo: EmailOAuthDataVO) {
        socialLoginSuccess?.let {
            val json = Gson().toJson(it)
            binding?.webview?.loadUrl("javascript:${vo.callbackName}('$json')")
        }
    }

    /**
     * A plain substring test on the WebView's current URL. For example "...?onlyEmail=Y&x=1" gives
     * true, and a null WebView or null URL gives false.
     */
    fun isOnlyEmailUrl(): Boolean {
        return binding?.webview?.url?.contains("onlyEmail=Y") ?: false
    }

    fun setBackListener(listener: MemberWebviewActivityBackListener) {
        backListener = listener
    }

    /**
     * Returns true only when it moved back in the WebView history. Callers such as dismissOrFinish
     * finish the activity when it returns false.
     */
    fun goBackIfPossible(): Boolean {
        binding?.webview?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        return false
    }

    /**
     * Lets Member choose between the OAuth action and the legacy action; nothing runs while the
     * fragment is detached.
     */
    override fun actByOAuth(actionByOAuth: () -> Unit, actionByLegacy: () -> Unit) {
        activity?.let {
            Member.actByOAuth(it, actionByOAuth, actionByLegacy)
        }
    }

    /**
     * Logs only when the host activity is a LoginActivity. Any other host, or no host, returns
     * without logging.
     */
    override fun availAbilityLog(
        eventType: CspUnavailableEvent.EventType,
        eventName: String,
        errorName: String,
        landingURL: String?
    ) {
        activity?.let {
            if (it !is LoginActivity) {
                return
            }
        } ?: return
        MemberAvailabilityLogger.logUnavailableEvent(
            eventType,
            eventName,
            errorName,
            landingURL
        )
    }

    /**
     * Returns Unit when detached so the expression still matches the declared return type.
     */
    override fun exit() = activity?.run { finish() } ?: Unit

    /**
     * On success it sets RESULT_OK, forwards the intent's "login_params" bundle when present, and
     * finishes. On failure it only sets RESULT_CANCELED and leaves the activity open.
     */
    override fun finishLogin(success: Boolean) {
        activity?.let {
            if (success) {
                val loginParams = it.intent.getBundleExtra("login_params")
                if (loginParams != null) {
                    val intent = Intent()
                    intent.putExtra("login_params", loginParams)
                    it.setResult(Activity.RESULT_OK, intent)
                } else {
                    it.setResult(Activity.RESULT_OK)
                }

                it.finish()
            } else {
                it.setResult(Activity.RESULT_CANCELED)
            }
        }
    }

    /**
     * Opens sign-in in sign-up-first mode for a result under request code 100059, carrying over
     * the phone-verification flag.
     */
    override fun gotoSignIn() {
        MemberLoginRemoteIntentBuilder.createBuilder()
            .setSignupFirst(1)
            .setCheckPhoneNumberVerification(checkPhoneNumberVerification)
            .startForResult(activity, 100059)
    }

    override fun hideTitleBar() {
        titleBar?.hide()
    }

    override fun hideTitleBarBackBtn() {
        titleBar?.hideBackButton()
    }

    override fun hideTitleBarCloseBtn() {
        titleBar?.hideCloseButton()
    }

    /**
     * Reads loading state from the progress layout's visibility; false when the binding is gone.
     */
    override fun isLoading(): Boolean {
        return binding?.let {
            it.progressBarLayout.visibility == View.VISIBLE
        } ?: false
    }

    /**
     * Sets up a LINE login whose listener hands success or failure to the presenter. The delegate
     * is kept in loginDelegate so that onActivityResult can forward results to it. Scopes and
     * nonce come from the configuration, and the channel id comes from a string resource.
     */
    override fun launchLineLogin(lineLoginConfiguration: LineLoginConfiguration) {
        val handler = LoginHandler()
        handler.a(object : LoginListener{
            override fun onLoginFailure(result: LineLoginResult?) {
                presenter.onAuthenticationFailedByLine(result?.responseCode, null)
            }

            override fun onLoginSuccess(result: LineLoginResult) {
                presenter.onAuthenticatedByLine(result, lineLoginConfiguration, null)
            }

        })
        val loginDelegateImpl = LoginDelegateImpl()
        loginDelegateImpl.a(handler)
        loginDelegate = loginDelegateImpl
        val channelId = resources.getString(R.string.line_channel_id_merge)
        val loginParams = LineAuthenticationParams.Builder()
            .scopes(lineLoginConfiguration.scopes)
            .nonce(lineLoginConfiguration.nonce)
            .botPrompt(LineAuthenticationParams.BotPrompt.normal)
            .build()
        handler.i(
            requireActivity(),
            FragmentWrapper(this),
            true,
            channelId,
            loginParams
        )
    }

    /**
     * Starts the unified social login for the given provider under request code 5570, which
     * onActivityResult handles.
     */
    override fun launchLineLoginInSecureWebInUnifiedFlow(provider: SocialLoginProvider) {
        Member.socialLogin(
            5570,
            provider.provider,
            this,
            null,
            false
        )
    }


    /**
     * paramString is placed inside single quotes unchanged. Example: callbackName "cb" and
     * paramString "x" load "javascript:cb('x')".
     */
    override fun loadJavascript(callbackName: String, paramString: String) {
        binding?.webview?.loadUrl("javascript:$callbackName('$paramString')")
    }

    /**
     * The presenter builds the message from url, with the data-failure string as fallback.
     * Confirming dismisses the popup and steps back in the WebView history if it can.
     */
    override fun makeGenericDialog(url: String) {
        val message = presenter.makeAlertMessageForReturnMessagePattern(url, getString(R.string.member_msg_data_fail))
        val dialog = RdsPopup.DefaultBuilder(
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { view, popup ->
                dismissAndGoBack(dialogView = view, dialog = popup)
                Unit
            }
        ).build()
        dialog.setCancelable(false)
        dialog.show(activity)
    }

    /**
     * Confirming dismisses the popup, restarts login with the same message, and finishes this
     * activity.
     */
    override fun makeRegisteredFailDialog(url: String) {
        var message = presenter.makeAlertMessageForReturnMessagePattern(url, getString(R.string.member_msg_data_fail))
        val dialog = RdsPopup.DefaultBuilder(
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { view, popup ->
                dismissAndRelogin(
                    view,
                    popup,
                    message
                )
            }
        ).build()
        dialog.setCancelable(false)
        dialog.show(activity)
    }

    private fun dismissAndGoBack(
        dialogView: View?,
        dialog: RdsPopupFragment
    ) {
        dialog.dismiss()
        goBackIfPossible()
    }

    private fun dismissAndRelogin(
        dialogView: View?,
        dialog: RdsPopupFragment,
        message: String
    ) {
        dialog.dismiss()
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing login activity in the task is brought forward
        // and the activities above it are cleared.
        LoginRemoteIntentBuilderImpl().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setMessage(message).start(context)
        activity?.finish()
    }

    /**
     * The first page load happens here, after onViewCreated has installed the web clients, so that
     * load already goes through them. It is skipped when url or the network provider is null, or
     * when isOtherWebPage returns true.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        url?.let {
            Member.networkProvider?.let { networkProvider ->
                if (!networkProvider.isOtherWebPage(it)) {
                    binding?.webview?.loadUrl(it)
                }
            }
        }
    }

    /**
     * loginDelegate sees every result first. After that, 5567 goes to the gallery chooser, 5568
     * reports phone verification success as RESULT_OK, 5569 is the login from startCoupangOAuth,
     * and 5570 is the unified social login. All other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        loginDelegate?.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5567 -> {
                galleryChooser?.onActivityResult(requestCode, resultCode, data)
            }
            5568 -> {
                getPresenter().onPhoneNumberVerificationCompleted(resultCode == Activity.RESULT_OK)
            }
            // RESULT_OK passes the login data on as this activity's result and finishes.
            // RESULT_CANCELED resumes social login with the provider named in the "socialLogin"
            // extra, which is null when data is null. Any other result code does nothing.
            5569 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        activity?.let {
                            it.setResult(Activity.RESULT_OK, data)
                            it.finish()
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        socialLoginInterceptor.login(
                            SocialLoginProvider.fromProvider(
                                data?.getStringExtra("socialLogin")
                            )
                        )
                    }
                }
            }
            // Only RESULT_OK is handled. Each extra is null when data is null, including isSignUp,
            // which is then null rather than false.
            5570 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val welcomeScheme = data?.getStringExtra("welcomeScheme")
                    val isSignUp = data?.getBooleanExtra("isSignUp", false)
                    val providerName = data?.getStringExtra("oauthProviderType")
                    presenter.onUnifiedSocialLoginSuccess(activity, welcomeScheme, isSignUp, providerName)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Picks up the join-us callback from the host activity when the host implements it.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)

        if (context is MemberJoinUsSuccessCallback) {
            joinUsSuccessCallback = context
        }
    }

    /**
     * Checks in order: the presenter's popup model, then the page's back callback, then
     * backListener, and otherwise finishes the activity. presenter.onCloseAction runs after every
     * branch.
     */
    override fun onBackClick() {
        val popupDialogVO = presenter.webViewPopupDialogVO
        if (popupDialogVO != null) {
            showRdsPopup(popupDialogVO)
        } else if (backBtnJsCallback.isNotEmpty()) {
            WebviewUtil.invokeJavascript(binding?.webview, backBtnJsCallback, "")
        } else if (backListener != null) {
            backListener?.onBack()
        } else {
            activity?.finish()
        }
        presenter.onCloseAction(activity, closeActionScheme, closeActionCallback)
    }

    /**
     * Always reports the back press as handled, so the host does not apply its own back behaviour.
     */
    override fun onBackPressed(): Boolean {
        onBackClick()
        return true
    }

    /**
     * Checks in order: popup model, then the page's close callback, then the sign-up pause dialog
     * on onlyEmail pages, and otherwise finishes. As with back, presenter.onCloseAction runs
     * afterwards in every branch.
     */
    override fun onCloseClick() {
        val popupDialogVO = presenter.webViewPopupDialogVO
        if (popupDialogVO != null) {
            showRdsPopup(popupDialogVO)
        } else if (closeBtnJsCallback.isNotEmpty()) {
            WebviewUtil.invokeJavascript(binding?.webview, closeBtnJsCallback, "")
        } else if (isOnlyEmailUrl()) {
            showSignupPauseDialogWhenLeave()
        } else {
            activity?.finish()
        }
        presenter.onCloseAction(activity, closeActionScheme, closeActionCallback)
    }

    /**
     * readArguments must run before initView and the first page load read its fields. The gallery
     * chooser is created here so that results and permission callbacks can reach it even before
     * the page asks for a file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        readArguments()

        binding = MemberWebviewFragmentBinding.inflate(inflater)

        getGalleryChooser()
        addJavascriptInterfaces()

        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()

        // Tears down the WebView together with the root view when the fragment detaches.
        WebviewUtil.destroyWebView(binding?.webview, binding?.root)
    }

    /**
     * Does nothing unless onAttach found a host that implements MemberJoinUsSuccessCallback.
     */
    override fun onJoinUsSuccess(url: String) {
        joinUsSuccessCallback?.memberSuccessMyJoinUsDone(url)
    }

    override fun onPause() {
        super.onPause()

        // Hides the soft keyboard for whichever view has focus, if any.
        activity?.currentFocus?.let { SoftKeyboardManager.hideSoftInput(activity, it.windowToken) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // 5566 is the permission code given to the chooser in getGalleryChooser; other permission
        // results are not forwarded.
        if (requestCode == 5566) {
            galleryChooser?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onResume() {
        super.onResume()
        runtimePermissions?.onResume()
        galleryChooser?.onResume()
    }

    /**
     * Returns the chooser's answer, or false when there is no chooser. Under the WebChromeClient
     * contract, false means filePathCallback will not be used by this code.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val chooser = getGalleryChooser()
        val acceptTypes = fileChooserParams.acceptTypes
        return chooser?.onShowFileChooser(filePathCallback, acceptTypes) ?: false
    }

    override fun onStart() {
        super.onStart()
        // Logs a start event on every onStart, so returning to the screen logs again.
        url?.let { presenter.logStartEvent(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Sends the impression log once the view is set up, only when url is non-null.
        url?.let { presenter.sendSigninForgetImpressionLog(it) }
    }

    override fun openPhoneNumberVerification() {
        // The result comes back to onActivityResult under 5568.
        Member.openPhoneNumberVerification(this, 5568)
    }


    /**
     * Answers the page only when a social-login result is already cached.
     */
    override fun requestEmailForOAuth(emailOAuthDataVO: EmailOAuthDataVO) {
        callJsWithSocialLoginSuccess(emailOAuthDataVO)
    }

    /**
     * On success it logs an OAuth sign-in complete event for LINE, then lets actByOAuth choose
     * between creating a login session and the legacy path without one. On failure, CANCEL and
     * AUTHENTICATION_AGENT_ERROR are not reported to the page; every other failure, including a
     * null result (whose responseCode is null), calls the page's error callback. In every failure
     * case the activity finishes if the request came from the LINE OA nudge, and the progress bar
     * is hidden.
     */
    override fun requestLineOAuth(
        oAuthData: OAuthDataVO,
        securityContext: SecurityContextDataVO?,
        extraState: String?
    ) {
        val loginListener = object : LoginListener {
            override fun onLoginSuccess(result: LineLoginResult) {
                OauthSigninComplete.Builder()
                    .setOauthProviderType("LINE")
                    .setEventName("oauth_signin_complete")
                    .signinSignuptypeEnum("signup")
                    .build()
                    .also { Member.logInteractor?.log(it) }

                actByOAuth(
                    actionByOAuth = {
                        createLoginSessionAndNotify(result, securityContext, extraState, oAuthData)
                    },
                    actionByLegacy = {
                        notifyOAuthWithoutSession(oAuthData, result, securityContext, extraState)
                    }
                )

            }

            override fun onLoginFailure(result: LineLoginResult?) {
                if (result?.responseCode != LineApiResponseCode.AUTHENTICATION_AGENT_ERROR && result?.responseCode != LineApiResponseCode.CANCEL) {
                    val callback = oAuthData.errorCallbackName
                    val socialLoginFail = SocialLoginFailVO(
                        "LINE",
                        "LINE login fail",
                        "Network error"
                    )
                    val json = Gson().toJson(socialLoginFail)
                    binding?.webview?.loadUrl("javascript:$callback('${json}')")
                }

                if (oAuthData.isFromLineOaNudge == true) {
                    activity?.finish()
                }

                showProgress(false)
            }
        }

        val handler = LoginHandler()
        handler.a(loginListener)
        val loginDelegateImpl = LoginDelegateImpl()
        loginDelegateImpl.a(handler)
        loginDelegate = loginDelegateImpl
        val channelId = resources.getString(R.string.line_channel_id_merge)
        // Requests the OpenID Connect, profile and email scopes; the nonce is null when there is
        // no security context.
        val loginParams = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
            .nonce(securityContext?.nonce)
            .botPrompt(LineAuthenticationParams.BotPrompt.normal)
            .build()
        handler.i(
            requireActivity(),
            FragmentWrapper(this),
            true,
            channelId,
            loginParams
        )
    }

    /**
     * Shows progress while the presenter creates the session; notifyLoginSessionCreated hides it
     * again once the session arrives.
     */
    private fun createLoginSessionAndNotify(
        result: LineLoginResult,
        securityContext: SecurityContextDataVO?,
        extraState: String?,
        oAuthData: OAuthDataVO
    ) {
        showProgress(true)
        presenter.createLoginSession {
            notifyLoginSessionCreated(result, securityContext, extraState, oAuthData, it)
        }
    }

    private fun notifyLoginSessionCreated(
        result: LineLoginResult,
        securityContext: SecurityContextDataVO?,
        extraState: String?,
        oAuthData: OAuthDataVO,
        coupangAuthInfo: CoupangAuthInfo
    ) {
        showProgress(false)
        // The provider type is fixed to "LINE" and the session's auth info is included. Missing
        // token, name, session id, state or extra state become empty strings. The result is cached
        // for later requestOAuthResult and requestEmailForOAuth calls.
        socialLoginSuccess = SocialLoginSuccessVO(
            oauthProviderType = "LINE",
            identityToken = result.lineIdToken?.g() ?: "",
            name = result.lineProfile?.a() ?: "",
            oauthSessionId = securityContext?.oAuthSessionId ?: "",
            state = securityContext?.state ?: "",
            extraStatePassBack = extraState ?: "",
            couOAuthParam = coupangAuthInfo.mapToCoupangAuthSocialLoginSuccessVO(),
            memberSrl = Member.getMemberInfoCache().memberSrl
        )
        val json = Gson().toJson(socialLoginSuccess)
        binding?.webview?.loadUrl("javascript:${oAuthData.successCallbackName}('$json')")
        presenter.onGetAuthorizationCode(oAuthData.oauthProviderType)
    }

    private fun notifyOAuthWithoutSession(
        oAuthData: OAuthDataVO,
        result: LineLoginResult,
        securityContext: SecurityContextDataVO?,
        extraState: String?
    ) {
        // Unlike the session path, the provider type comes from oAuthData and no session auth info
        // is attached.
        socialLoginSuccess = SocialLoginSuccessVO(
            oauthProviderType = oAuthData.oauthProviderType,
            identityToken = result.lineIdToken?.g() ?: "",
            name = result.lineProfile?.a() ?: "",
            oauthSessionId = securityContext?.oAuthSessionId ?: "",
            state = securityContext?.state ?: "",
            extraStatePassBack = extraState ?: "",
            memberSrl = Member.getMemberInfoCache().memberSrl
        )
        val json = Gson().toJson(socialLoginSuccess)
        binding?.webview?.loadUrl("javascript:${oAuthData.successCallbackName}('$json')")
        showProgress(false)
        presenter.onGetAuthorizationCode(oAuthData.oauthProviderType)
    }

    /**
     * Uses the same request code 5570 as launchLineLoginInSecureWebInUnifiedFlow, so both finish
     * in the same onActivityResult branch.
     */
    override fun requestLineOAuthInUnifiedFlow(oAuthData: OAuthDataVO) {
        Member.socialLogin(
            5570,
            oAuthData.oauthProviderType,
            this,
            null,
            false
        )
    }

    override fun requestOAuth(oAuthData: OAuthDataVO) {
        // A request from the LINE OA nudge goes through the presenter's security-context step;
        // every other request goes to the unified social-login flow.
        if (oAuthData.isFromLineOaNudge == true) {
            presenter.getSecurityContext(oAuthData)
        } else {
            presenter.socialLoginInUnifiedFlow(oAuthData)
        }
    }

    /**
     * Exactly one path runs: a cached result goes straight to the page callback, and otherwise the
     * presenter handles the request.
     */
    override fun requestOAuthResult(oAuthCallbackVO: OAuthCallbackVO) {
        socialLoginSuccess?.let {
            val json = Gson().toJson(it)
            binding?.webview?.loadUrl("javascript:${oAuthCallbackVO.callbackName}('$json')")
        }
        if (socialLoginSuccess == null) {
            presenter.onRequestOAuthResult(oAuthCallbackVO)
        }
    }

    /**
     * In normal mode it sets the result and finishes. In sign-up-first mode the activity stays
     * open and the intent's "id" extra goes to the presenter instead.
     */
    override fun setResult(resultCode: Int, intent: Intent) {
        activity?.let {
            if (signupFirst == null || signupFirst != 1) {
                it.setResult(resultCode, intent)
                it.finish()
            } else {
                presenter.notifyAuthenticateSuccess(intent.getStringExtra("id"))
            }
        }
    }

    override fun setTitleBarBackBtnAction(jsCallback: String) {
        backBtnJsCallback = jsCallback
    }

    override fun setTitleBarCloseBtnAction(jsCallback: String) {
        closeBtnJsCallback = jsCallback
    }

    override fun setTitleName(titleName: String?) {
        titleBar?.setTitleName(titleName)
    }

    override fun showErrorDialog(cause: Throwable) {
        activity?.run {
            FailureDialog.createErrorDialog(
                this,
                cause,
                {}
            )
        }
    }

    override fun showErrorPage() {
        // Has no effect outside sign-up-first mode.
        if (signupFirst != null && signupFirst == 1) {
            binding?.errorLayout?.visibility = View.VISIBLE
        }
    }

    override fun showProgress(visibility: Boolean) {
        if (visibility) {
            startProgressBar()
        } else {
            stopProgressBar()
        }
    }

    /**
     * Skipped when the activity is already finishing. The negative button only dismisses, keeping
     * the user on the page; the positive button dismisses, then goes back in the WebView history
     * or finishes when there is none. This popup uses childFragmentManager, unlike the others
     * here, which are shown on the activity.
     */
    override fun showSignupPauseDialogWhenLeave() {
        activity?.let { activity ->
            if (!activity.isFinishing) {
                val dialog = RdsPopup.DefaultBuilder()
                    .setCloseIconType(CloseIconType.NONE)
                    .setNegativeButtonText(getString(R.string.member_signup_pause_negative_button_text))
                    .setNegativeButtonClickListener { view, dialog -> dismissPopup(view, dialog) }
                    .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                    .setPositiveButtonText(getString(R.string.member_signup_pause_positive_button_text))
                    .setPositiveButtonClickListener { view, dialog -> dismissOrFinish(activity, view, dialog) }
                    .setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
                    .setMessage(getString(R.string.member_signup_pause_content))
                    .build()
                dialog.setCancelable(false)
                dialog.show(childFragmentManager)
            }
        }
    }

    private fun dismissPopup(view: View?, dialog: RdsPopupFragment) {
        dialog.dismiss()
    }

    private fun dismissOrFinish(
        activity: FragmentActivity,
        view: View?,
        dialog: RdsPopupFragment,
    ) {
        dialog.dismiss()
        if (!goBackIfPossible()) {
            activity.finish()
        }
    }

    /**
     * The title-bar dim and shadow line have no effect in this fragment.
     */
    override fun showGnbDim(show: Boolean) = Unit

    override fun showShadowLine(show: Boolean) = Unit

    override fun showTitleBar() {
        titleBar?.show()
    }

    override fun showTitleBarBackBtn() {
        titleBar?.showBackButton()
    }

    override fun showTitleBarCloseBtn() {
        titleBar?.show()
    }

    /**
     * Replaces the content of member_webview_main_view with JoinUSDoneFragment, passing sourceType
     * in a bundle and tagging it with the class's simple name.
     */
    override fun showWelcomeView(sourceType: String?) {
        activity?.run {

            val bundle = Bundle()
            bundle.putString("sourceType", sourceType)
            FragmentUtil.replaceFragment(
                this,
                R.id.member_webview_main_view,
                JoinUSDoneFragment.newInstance(bundle),
                JoinUSDoneFragment::class.java.simpleName
            )
        }
    }

    /**
     * Starts an OAuth login that returns to this fragment, finishes on success and shows social
     * login, carrying over the auto-login fields read from the arguments. The result arrives under
     * request code 5569. The transition tab is set after build because the builder is not used for
     * it.
     */
    override fun startCoupangOAuth(isBottomNavigation: Boolean, transitionTab: Long) {
        val loginParam = LoginParam.Builder()
            .setCheckPhoneNumberVerification(checkPhoneNumberVerification)
            .setOAuthLogin(true)
            .setReturnToCaller(true)
            .setFinishOnSuccess(true)
            .setShowSocialLogin(true)
            .setBottomNavigation(isBottomNavigation)
            .setImproveAutoLoginFailure(improveAutoLoginFailure)
            .setAutoPreInputted(autoPreInputted)
            .setAutoTargetAccount(autoTargetAccount)
            .setAutoErrorCase(autoErrorCase)
            .setAutoErrorCodeString(autoErrorCodeString)
            .setCurrentLanguage(currentLanguage)
            .build()
        loginParam.setTransitionTab(transitionTab)

        Member.login(
            this@MemberWebviewFragment,
            loginParam,
            5569
        )

    }

    override fun startProgressBar() {
        // The progress bar stays hidden when opened from the LINE OA nudge
        binding?.progressBarLayout?.run {
            if (fromLineOaNudge) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Always hides the layout, whatever fromLineOaNudge is.
     */
    override fun stopProgressBar() {
        binding?.progressBarLayout?.visibility = View.GONE
    }

    /**
     * With no LoginParam, it starts login with a default one carrying FLAG_ACTIVITY_CLEAR_TOP. No
     * request code is given, so no result comes back to this fragment.
     */
    override fun toLogin(loginParam: LoginParam?) {
        activity?.let {
            if (loginParam == null) {
                val intent = LoginParam.Builder().setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
                Member.login(it, intent, null)
            } else {
                Member.login(it, loginParam, null)
            }
        }
    }

    private fun reloadPage() {
        // The error layout is hidden before reloading. The load runs under the same guard as
        // onActivityCreated, so an "other web page" URL leaves the page blank.
        binding?.errorLayout?.visibility = View.GONE
        url?.let {
            Member.networkProvider?.let { networkProvider ->
                if (!networkProvider.isOtherWebPage(it)) {
                    binding?.webview?.loadUrl(it)
                }
            }
        }
    }

    /**
     * Creates the chooser once and returns the same instance afterwards; onCreateView and
     * onShowFileChooser both go through here.
     */
    fun getGalleryChooser(): WebViewGalleryChooser? {
        if (galleryChooser == null) {
            galleryChooser = WebViewGalleryChooserHandler.Builder.fromFragment(this)
                .setRequestCodes(5566, 5567).build()
        }
        return galleryChooser
    }

    /**
     * This and getWebView return the same WebView. The ScreenCaptureHandler lambdas call them at
     * capture time, so they see the current binding.
     */
    private fun getSignUpWebView(): WebView? {
        return binding?.webview
    }

    private fun getWebView(): WebView? {
        return binding?.webview
    }

    companion object {
        private val TAG = MemberWebviewFragment::class.java.simpleName

        /**
         * A null bundle leaves the defaults in place: signupFirst null, which is normal mode, and
         * phone verification on.
         */
        fun newInstance(bundle: Bundle?): MemberWebviewFragment {
            return MemberWebviewFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The interactor is shared by the session use case and the presenter. Building the presenter
     * also reads the lazy logFacade and assigns socialLoginInterceptor, which onActivityResult
     * needs for request code 5569.
     */
    override fun createPresenter(): MemberWebviewPresenterBase {
        val interactor = MemberInteractorImpl()
        val createSocialLoginSessionUseCase = CreateSocialLoginSessionUseCaseImpl(interactor)
        val presenter = MemberWebviewPresenterImpl(interactor, logFacade, createSocialLoginSessionUseCase)
        socialLoginInterceptor = SocialLoginInterceptor(presenter)
        return presenter
    }
}
