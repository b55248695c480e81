/*
 * Shows a web page inside the shared ecommerce web view fragment and adds the member flows it
 * needs: login, passkey and biometric registration, easy login, device-credential logout and a
 * language sheet. The presenter is built in createPresenter from the arguments bundle and drives
 * page loading and login state. The page reaches the fragment through the JavaScript bridge
 * registered in onCreate and through URL interception in shouldOverrideUrlLoading. Other screens
 * are started for a result with distinct request codes, and onActivityResult sends each code back
 * to its controller, handler or presenter call. The inner login handler carries a pending
 * biometric-registration flag across a login round trip.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.BottomSheetVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.mycoupang.abtest.MyCoupangABTest
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil
import com.telvilia.mobile.domain.mycoupang.domain.CreateDeviceAccountStatusUseCase
import com.telvilia.mobile.domain.mycoupang.domain.MemberInterface
import com.telvilia.mobile.domain.mycoupang.domain.MyCoupangFragmentNewPresenter
import com.telvilia.mobile.domain.mycoupang.domain.usecase.GetGwLingoPopupCountUseCase
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangDefaultWebInteractor
import com.telvilia.mobile.domain.mycoupang.monitoring.logger.ServiceSelectionLogger
import com.telvilia.mobile.domain.mycoupang.util.DeviceLanguageProvider
import com.telvilia.mobile.domain.mycoupang.util.MyCoupangModelUtil
import com.telvilia.mobile.domain.mycoupang.util.MyCoupangSchemeUtil
import com.telvilia.mobile.domain.mycoupang.webviewjs.WebMemberInterface
import com.telvilia.mobile.domain.webview.common.WebViewScreenMode
import com.telvilia.mobile.domain.webview.common.action.BaseLoginActionSetting
import com.telvilia.mobile.domain.webview.common.action.ReqLoginAction
import com.telvilia.mobile.domain.webview.common.model.JsonParserImpl
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewPresenter
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.IAddJavaScriptInterface
import com.telvilia.mobile.domain.webview.common.view.serviceSelect.LanguageSettingBottomSheetDialog
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator
import com.telvilia.mobile.platform.member.biometric.BiometricRegistrationResult
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase
import com.telvilia.mobile.platform.member.biometric.domain.usecase.UpdateBiometricPopupExposureUseCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName
import com.telvilia.mobile.platform.member.biometric.navigation.RegisterBiometricRemoteIntentBuilder
import com.telvilia.mobile.platform.member.biometric.presentation.BiometricDialogController
import com.telvilia.mobile.platform.member.biometric.presentation.showErrorPopup
import com.telvilia.mobile.platform.member.biometric.presentation.StandardBiometricDialogController
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.DefaultEasyLoginDialogController
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.EasyLoginDialogController
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.passkey.PasskeyDialogController
import com.telvilia.mobile.platform.member.passkey.PasskeyRegistrationResult
import com.telvilia.mobile.platform.member.passkey.StandardPasskeyDialogController
import com.telvilia.mobile.platform.member.passkey.navigation.PasskeyRemoteIntentBuilder
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.extension.BottomSheetUtil
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider

/**
 * The lateinit fields are either handed to the presenter in createPresenter or used directly by
 * callbacks. Reading one before it is assigned throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class MyCoupangFragmentNew : Hilt_MyCoupangFragmentNew(), MyCoupangFragmentView {
    lateinit var registerEasyLoginV2UseCase: RegisterEasyLoginV2UseCase
    lateinit var networkUtilProvider: NetworkUtilProvider
    lateinit var deviceUser: DeviceUser
    lateinit var myCoupangIntentUtil: MyCoupangIntentUtil
    lateinit var resourceWrapper: ResourceWrapper
    lateinit var referrerStore: ReferrerStore
    lateinit var getAccountUseCase: GetAccountsUseCase
    lateinit var memberInfoCache: MemberInfoCache
    lateinit var logoutUseCase: LogoutUseCase
    lateinit var biometricAuthenticator: BiometricAuthenticator
    lateinit var createDeviceAccountStatusUseCase: CreateDeviceAccountStatusUseCase
    lateinit var updateBiometricPopupExposureUseCase: UpdateBiometricPopupExposureUseCase
    lateinit var registerBiometricUseCase: RegisterBiometricUseCase
    lateinit var deleteAccountUseCase: DeleteAccountUseCase
    lateinit var biometricLogger: BiometricLogger
    lateinit var featureFlagMap: FeatureFlagMap
    /**
     * Saved by showDeviceCredentialConfirmPopup and read when request 1008 returns. It stays null
     * until then, so a 1008 result with nothing saved does nothing.
     */
    private var logoutParams: MemberInterface.LogoutParams? = null
    lateinit var memberManager: MemberManager
    /**
     * Both providers are star-typed, so every get() result is cast to its concrete builder where
     * it is used. A binding of another type would throw ClassCastException at that cast.
     */
    lateinit var passkeyRemoteIntentBuilderProvider: Provider<*>
    lateinit var biometricRemoteIntentBuilderProvider: Provider<*>

    lateinit var saveAccountUseCase: SaveAccountUseCase
    lateinit var cartTooltipManager: CartTooltipWrapper

        lateinit var localeBehaviorProvider: LocaleBehaviorProvider

        lateinit var deviceLanguageProvider: DeviceLanguageProvider

    lateinit var getGwLingoPopupCountUseCase: GetGwLingoPopupCountUseCase

    lateinit var serviceSelectionLogger: ServiceSelectionLogger

    /**
     * Holds the last language sheet so showLanguageSettingSheet can dismiss it before opening a
     * new one.
     */
    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    /**
     * Login handler for request code 502. onActivityResult gives it every result first.
     */
    private val loginHandler = MyCoupangLoginHandler(502)
    /**
     * When the app-level font scale applies, the base class handles it. Otherwise the system scale
     * becomes the web view text zoom, so a scale of 1.5 gives textZoom 150. Nothing changes when
     * there is no web view.
     */
    override fun applyFontScale() {
        if (FontScaleInfoProvider.shouldUseAppFontScale(context)) {
            super.applyFontScale()
            return
        }

        // 시스템 폰트 배율을 웹뷰 텍스트 줌에 적용
        val webView = getWebView()
        webView?.let {
            it.settings?.textZoom = (100 * fontScaleInfoProvider.systemFontScale).toInt()
        }
    }

    override fun configureFontScaling() {
        // 전역적으로 폰트 배율 설정을 적용
        FontScaleInfoProvider.applyGlobalFontScale(context)
    }

    /**
     * Builds a call such as executeJs("f", "1", "'x'") -> "javascript:f(1,'x');", or
     * "javascript:f();" with no args. Args are joined as given, so string arguments must already
     * be quoted script literals. The script is posted to the web view's queue, and the view is
     * looked up again when the script runs.
     */
    override fun executeJs(jsName: String, vararg args: String) {
        val data = args.joinToString(
            separator = ",",
            prefix = "(",
            postfix = ");"
        )

        val webView = getWebView()
        webView?.post {
            val scriptUrl = "javascript:$jsName$data"
            getWebView()?.loadUrl(scriptUrl)
        }
    }

    /**
     * While a biometric registration entry is active, only the tab menu is hidden and the back
     * button is left as it is. Otherwise the back button is shown with this fragment as its
     * listener (see onClick), and the menu is bound to the tab type that matches the MYCOUPANG
     * style.
     */
    override fun refreshTabMenu() {
        val presenter = presenter as MyCoupangFragmentNewPresenter

        // 생체 등록 시 들어왔을때는 하단 탭 숨기기
        if(presenter.isBiometricSaved()) {
            getTabMenu()?.visibility = View.GONE
        } else {
            getBackButton()?.visibility = View.VISIBLE
            getBackButton()?.setOnClickListener(this)
            getTabMenu()?.visibility = View.VISIBLE
            val tabType = TabType.getTabTypeByStyle(TabType.MYCOUPANG.style)
            // runCatching swallows any exception from setParentScreen, so bindData still runs.
            runCatching {
                getTabMenu()?.setParentScreen("/mycoupang")
            }
            tabMenuHelper.bindData(getTabMenu(), tabType)
        }
    }

    /**
     * Uses the same biometric branch as refreshTabMenu. The title bar is hidden in both cases;
     * only the close button and the theme differ.
     */
    override fun setupTitleBarAndTheme(view: View?, mode: WebViewScreenMode?) {
        val presenter = presenter as MyCoupangFragmentNewPresenter

        // 생체 등록 시 들어왔을때는 타이틀바 모두 숨기기
        if(presenter.isBiometricSaved()) {
            hideTitleBar()
            displayCloseButton()
        } else {
            configureCloseableView(view)
        }
    }

    override fun login(url: String, title: String?) {
        // Acts only on URLs that pass the domain check and contain "/login.pang". Other URLs are
        // ignored without notice. Posting to the web view defers the login action until the view's
        // current work is done.
        if (networkUtilProvider.isCoupangDomain(url) && url.contains("/" + "login.pang")) {
            getWebView()?.post(Runnable {
                startLoginAction(url, title)
            })
        }
    }

    override fun createPresenter(): EcommerceWebviewPresenter {
        // dto!! throws NullPointerException when the bundle cannot be parsed, so newInstance must
        // receive arguments that fromBundle can read. Each call builds new scheduler, interactor
        // and parser objects for the presenter.
        val dto = MyCoupangModelUtil.fromBundle(arguments)

        return MyCoupangFragmentNewPresenter(
            WebViewTrackerLogger(activity, referrerStore),
            pushBehavior,
            coupangNetwork,
            resourceWrapper,
            dto!!,
            deviceUser,
            MyCoupangDefaultWebInteractor(),
            urlParamsBuilderProvider,
            JsonParserImpl(commonGsonProvider),
            memberInfoCache,
            getAccountUseCase,
            deleteAccountUseCase,
            logoutUseCase,
            biometricAuthenticator,
            registerBiometricUseCase,
            createDeviceAccountStatusUseCase,
            updateBiometricPopupExposureUseCase,
            biometricLogger,
            AppSchedulerProvider(),
            featureFlagMap,
            memberManager,
            localeBehaviorProvider,
            deviceLanguageProvider,
            getGwLingoPopupCountUseCase,
            registerEasyLoginV2UseCase,
        )
    }

    private fun configureCloseableView(view: View?){
        hideTitleBar()
        hideCloseButton()
        applyTheme(themeProvider.theme, view)
    }

    override fun onPause() {
        super.onPause()
        // removeCallbacksAndMessages(null) drops every pending runnable on mainHandler. This
        // includes the one-second deferred biometric registration, so that registration is not
        // started while the fragment is paused.
        if (MyCoupangABTest.isBiometricRegistrationDelayEnabled()) {
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the current URL through the presenter and refreshes the tab badges.
        updateView()
    }

    fun updateView() {
        loadPresenterData()
        tabMenuHelper.reloadBadge(getTabMenu())
    }

    private fun loadPresenterData() {
        val presenter = presenter as MyCoupangFragmentNewPresenter
        presenter.loadMyCoupangUrl(currentUrl)
    }

    /**
     * The result returns as request 1004 and is passed to passkeyDialogController.
     */
    override fun moveToRegisterPasskey() {
        (passkeyRemoteIntentBuilderProvider.get() as PasskeyRemoteIntentBuilder)
            .registerPasskey(true)
            .pageName("passkey_register")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .startFromFragmentForResult(this, 1004)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login handler sees the result first; when it claims the result, no other branch
        // runs.
        if (loginHandler.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        // Code 200 comes from the login started in shouldOverrideUrlLoading. The access_url put
        // into that login's extras is read back from the "login_params" bundle and handed to the
        // scheme handler; a missing or empty URL is ignored. Only this branch checks for
        // RESULT_OK. The other codes forward resultCode, or in the case of 1008 the saved params,
        // as they are.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            data?.getBundleExtra("login_params")?.getString("access_url")
                ?.let { url ->
                    if (url.isNotEmpty()) {
                        myCoupangSchemeHandler.handleUrl(context, url)
                    }
                }
        } else if (requestCode == 1004) {
            passkeyDialogController.onResult(PasskeyRegistrationResult.findByResultCode(resultCode))
        } else if (requestCode == 1006) {
            biometricDialogController.onResult(BiometricRegistrationResult.findByResultCode(resultCode))
        } else if (requestCode == 1008) {
            // Sends the saved logout params to the presenter held by the login handler. Nothing
            // happens if the params were never saved or the presenter is null.
            logoutParams?.let { logoutParams -> loginHandler.presenter?.authenticateBiometricLogout(logoutParams) }
        } else if (requestCode == 1009) {
            easyLoginDialogController.onResult(resultCode, data)
        }
    }

    /**
     * requireContext throws if the controller asks while the fragment is detached. The snackbar
     * position follows the shared bottom-snackbar test flag.
     */
    private val passkeyDialogController: PasskeyDialogController = object : StandardPasskeyDialogController() {
        override fun getContext(): Context? {
            return requireContext()
        }

        override fun getFailMessageId(): Int {
            return R.string.passkey_fail_message
        }

        override fun getPageName(): StandardPasskeyDialogController.PageName {
            return StandardPasskeyDialogController.PageName.PASSKEY_REGISTER
        }

        override fun getSnackBarLocation(): StandardPasskeyDialogController.SnackBarLocation {
            return if (CommonABTestMap.isBottomSnackBarEnabled()) StandardPasskeyDialogController.SnackBarLocation.BOTTOM
            else StandardPasskeyDialogController.SnackBarLocation.TOP
        }

        // Returns a string resource id, not a pixel value.
        override fun getSnackBarOffset(): Int {
            return R.string.passkey_success_message_you_can
        }

        override fun getSnackBarContainer(): CoordinatorLayout? {
            return getCoordinatorLayout()
        }
    }

    /**
     * Receives request 1006 results. Its snackbar is always at the top, and it reports the
     * post-login source case.
     */
    private val biometricDialogController: BiometricDialogController = object : StandardBiometricDialogController() {
        override fun getSnackBarLocation(): StandardBiometricDialogController.SnackBarLocation {
            return StandardBiometricDialogController.SnackBarLocation.TOP
        }

        override fun getSourceCase(): StandardBiometricDialogController.SourceCase {
            return StandardBiometricDialogController.SourceCase.POST_LOGIN
        }

        override fun getSnackBarOffset(): Int {
            return R.string.biometric_success_message_you_can
        }

        override fun getContainer(): CoordinatorLayout? {
            return getCoordinatorLayout()
        }
    }

    /**
     * Receives request 1009 results. It anchors to the tab menu and shows the cached member name.
     */
    private val easyLoginDialogController: EasyLoginDialogController = object : DefaultEasyLoginDialogController() {
        override fun getAccountName(): String? {
            return memberInfoCache.name
        }

        override fun getAnchorView(): View? {
            return getTabMenu()
        }

        override fun getHostContext(): Context {
            return requireContext()
        }

        override fun getContainerView(): ViewGroup? {
            return getCoordinatorLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the member bridge on each web view the base creates. The bridge gets the
        // presenter cast to MemberInterface, or null if the presenter is not one.
        addJavaScriptInterface = IAddJavaScriptInterface { ecommerceWebView: EcommerceWebView ->
            ecommerceWebView.addJavascriptInterface(
                WebMemberInterface(activity, this.presenter as? MemberInterface),
                "CoupangMember"
            )
        }
        // Set after super.onCreate. If the presenter is not the expected type, the handler's
        // presenter stays null and its after-login loads do nothing.
        loginHandler.presenter = this.presenter as? MyCoupangFragmentNewPresenter
    }

    override fun onClick(v: View) {
        // Only the back button is handled; it pops the activity's fragment back stack.
        if ((v == getBackButton())) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        getWebView()?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY || scrollY < oldScrollY) {
                cartTooltipManager.dismissToopTipByScroll()
            }
        }
        return view
    }

    override fun webviewNotInstall() {
        showErrorToast(getString(com.telvilia.mobile.domain.mycoupang.R.string.my_coupang_page_error))
        // Used when no web view can be shown: an error toast appears and the user is sent home.
        globalDispatcher.moveToHome(activity, true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val presenter = presenter as MyCoupangFragmentNewPresenter
        // After each page load, the login state is refreshed and tab clicks are allowed only while
        // the web view has back history.
        presenter.refreshCoupangLoginState()
        updateTabMenuClickable(canWebViewGoBack())
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        uri: Uri,
        context: Context
    ): Boolean {
        // Checks run in a fixed order, and the first match wins: error codes, a gated URL while
        // logged out, app schemes, the login page, then the base handling.
        val url = uri.toString()
        // For example, "...?rCode=E1" goes to the presenter's error handling, and
        // "...?rCode=RET0000" falls through. Returning false lets the web view still load the
        // page.
        if (!url.contains("RET0000") && url.contains("rCode=")) { // 마이쿠팡 내 사용자 안내페이지
            val presenter: MyCoupangFragmentNewPresenter =
                presenter as MyCoupangFragmentNewPresenter
            presenter.handleWebViewError(url)
            return false
        }
        val presenter: MyCoupangFragmentNewPresenter = presenter as MyCoupangFragmentNewPresenter
        // The original URL is stored as access_url so the branch for code 200 in onActivityResult
        // can open it after login. Returning true stops the current load.
        if (!presenter.isCoupangLoggedIn() && MyCoupangSchemeUtil.needsLogin(url)) {
            val startBundle = Bundle()
            startBundle.putString("access_url", url)
            memberManager.login(
                this,
                LoginParam.Builder()
                    .extras(startBundle)
                    .build(),
                200
            )
            return true
        }
        if (MyCoupangSchemeUtil.handleScheme(
                activity,
                url,
                pushBehavior.isNotificationEnabled(),
                globalDispatcher,
                coupangNetwork,
                urlParamsBuilderProvider,
                myCoupangIntentUtil,
                rocketPayModelProvider,
                memberManager
            )
        ) {
            // The scheme handler has taken over navigation, so the presenter is marked as loading
            // and the web view load is consumed.
            presenter.loadingState = true
            return true
        }

        // login.pang 경로 체크
        if (networkUtilProvider.isCoupangDomain(url) && url.contains("/" + "login.pang")) {
            // The flag is set before the login starts, so onAfterLogin can read it when the login
            // returns.
            if (MyCoupangSchemeUtil.needsBiometricRegistration(url)) {
                // 로그인 후 생체 등록을 인앱에서 진행하기 위함
                loginHandler.setRegisterBiometric(true)
            }
            // Whether the load is consumed depends on what doAction returns.
            return ReqLoginAction(ActivityUtil.findActivity(context), url, loginHandler).doAction()
        }
        return super.shouldOverrideUrlLoading(webView, uri, context)
    }

    override fun showBiometricRegistrationErrorPopup(errorUiModel: ErrorUiModel) {
        context.showErrorPopup(parentFragmentManager, errorUiModel)
    }

    private fun startLoginAction(url: String, title: String?) {
        val activity: Activity? = ActivityUtil.findActivity(context)
        // The title is cleared as soon as doAction returns. Only reads made before then see it,
        // and logins started from URL interception carry no title.
        loginHandler.setMessage(title)
        ReqLoginAction(activity, url, loginHandler).doAction()
        loginHandler.setMessage(null)
    }

    /**
     * The result returns as request 1006 and is passed to biometricDialogController.
     */
    private fun startBiometricRegistration() {
        (biometricRemoteIntentBuilderProvider.get() as RegisterBiometricRemoteIntentBuilder)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .triggerDomain(BiometricRegistrationTriggerDomain.MYCOUPANG)
            .triggerPageName(BiometricRegistrationTriggerPageName.MYCOUPANG)
            .sourceCase(BiometricRegistrationSourceCase.POST_LOGIN)
            .startFromFragmentForResult(this, 1006)
    }

    /**
     * Holds one login round trip's state: the title message, the biometric flag and the presenter
     * that loads the page afterwards.
     */
    inner class MyCoupangLoginHandler(requestCode: Int) : BaseLoginActionSetting(requestCode) {

        private var registerBiometric = false
        private var message: String? = null
        var presenter: MyCoupangFragmentNewPresenter? = null

        /**
         * Loads accessUrl when it is present. Otherwise it reloads the presenter's myCoupangUrl2
         * if that is non-empty. With a null presenter, neither load happens. It always returns
         * true.
         */
        override fun onAfterLogin(accessUrl: String?, data: Intent?): Boolean {
            // 로그인 요청했던 url 로딩 or 유지되고 있던 url 로딩
            accessUrl?.let { presenter?.loadMyCoupangUrl(it) }
                ?: presenter?.myCoupangUrl2
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let { presenter?.loadMyCoupangUrl(it) }
            // With null data or no extra, this is false, so registration is skipped only when the
            // easy-login screen reports that it was shown.
            val isSkipBiometricAfterEasyLogin = data?.getBooleanExtra("easyLoginRegistrationUiShown", false) ?: false
            if (registerBiometric && !isSkipBiometricAfterEasyLogin) {
                // In the delay variant, registration starts 1000 ms later on mainHandler, which
                // onPause can cancel. Otherwise it is posted to the root container. If that
                // container is null, nothing is posted and the flag stays set.
                if (MyCoupangABTest.isBiometricRegistrationDelayEnabled()) {
                    mainHandler.postDelayed({
                        finishLoginRefresh()
                    }, 1000)
                } else {
                    val rootView = getRootContainer()
                    if (rootView != null) {
                        rootView.post {
                            finishLoginRefreshDeferred()
                        }
                    }
                }
            }
            return true
        }

        fun setMessage(message: String?) {
            this.message = message
        }

        override fun getMessage(): String? {
            return message
        }

        fun setRegisterBiometric(registerBiometric: Boolean) {
            this.registerBiometric = registerBiometric
        }

        override fun provideFragment(): Fragment {
            return this@MyCoupangFragmentNew
        }

        /**
         * Exposes the same flag that setRegisterBiometric sets, for the base login settings to
         * read.
         */
        override fun registerBiometricAfterLogin(): Boolean {
            return registerBiometric
        }

        private fun finishLoginRefresh() {
            // Clearing the flag after starting registration keeps a later login from starting it
            // again.
            startBiometricRegistration()
            this.registerBiometric = false
        }

        private fun finishLoginRefreshDeferred() {
            // Same steps as finishLoginRefresh; only the scheduling that reaches it differs.
            startBiometricRegistration()
            this.registerBiometric = false
        }
    }

    override fun openLingoBottomSheet(bottomSheetVO: BottomSheetVO) {
        // Dialogs must be shown on the UI thread. If the activity is null, no sheet appears.
        this.activity?.runOnUiThread {
            showLanguageSettingSheet(bottomSheetVO)
        }
    }

    override fun setWebUrlWithAuth(url: String?) {
        // A null URL is ignored.
        url?.let {
            loadWebUrl(it)
        }
    }

    override fun showEasyLogin(params: MemberInterface.EasyLoginParams) {
        // The style falls back to SWITCH_NEED_CONFIRM through valueOrDefaultOf. The result returns
        // as request 1009 and is passed to easyLoginDialogController.
        val builder = LoginParam.Builder()
            .easyLogin(true)
            .pageName(LoginParam.PageName.MCLP)
            .pageType("mclp_full_page")
            .easyLoginStyle(EasyLoginStyle.valueOrDefaultOf(params.style, EasyLoginStyle.SWITCH_NEED_CONFIRM))
            .showAddAccount(params.showAddAccount)
            .showLoginAfterLogout(params.showLoginAfterLogout)
            .switchEasyLoginAccount(params.switchEasyLoginAccount)
            .sourceType(params.sourceType)
            .sourcePage("MyCoupang")
            .pageName(LoginParam.PageName.MCLP)

        Member.startEasyLogin(this, builder.build(), 1009)
    }

    override fun showErrorDialog(message: String?) {
        // The confirm button runs onBack.
        CommonDialog.showAlert(activity, null, message, R.string.str_identify, -1
        ) { dialog, which -> this.onBack() }
    }

    override fun openTopSnackBar(message: String?) {
        // Without a coordinator layout, no snackbar is shown.
        val coordinatorLayout = getCoordinatorLayout() ?: return

        SnackBar.obtain(coordinatorLayout, null, -1, SnackBar.Location.TOP, null, true)
            .withText(message)
            .show()
    }

    override fun showErrorToast(message: String?) {
        // requireActivity throws if the fragment is detached when this is called.
        requireActivity().runOnUiThread {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLoginSuccess() {
    }

    /**
     * A main-looper handler used for the delayed biometric start. It is created with the fragment,
     * before any callback can use it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 해당 페이지에서 redirect를 요청받았습니다.
     */
    override fun redirect(url: String) {
        // Uses the same scheme handler as login result 200.
        myCoupangSchemeHandler.handleUrl(context, url)
    }

    /**
     * 디바이스 인증 요청입니다.
     */
    override fun showDeviceCredentialConfirmPopup(logoutParams: MemberInterface.LogoutParams?) {

        // If the activity or keyguard service is missing, or the device has no secure lock screen
        // (the intent is null), no screen starts. The params are still saved.
        val keyguardManager = activity?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

        keyguardManager?.createConfirmDeviceCredentialIntent(
            getString(com.telvilia.mobile.platform.member.R.string.request_device_credential_title),
            getString(com.telvilia.mobile.platform.member.R.string.request_device_credential_message)
        )?.let { intent ->
            startActivityForResult(intent, 1008)
        }

        // Saved for the 1008 branch of onActivityResult, which runs only after the credential
        // screen returns.
        this.logoutParams = logoutParams
    }

    private fun showLanguageSettingSheet(bottomSheetVO: BottomSheetVO) {
            // Dismissing the earlier sheet keeps only one language sheet on screen.
            if (bottomSheetDialog?.isShowing() == true) {
                bottomSheetDialog?.dismiss()
        }

        // Closing the sheet logs the close action through serviceSelectionLogger.
        val languageSettingDialog = LanguageSettingBottomSheetDialog.Builder(requireActivity())
                .setSheet(bottomSheetVO)
                .setCloseListener { action -> serviceSelectionLogger.logOnClickLanguageSettingPopup(action) }
                .build()

            // Every button from bottomSheetVO dismisses the sheet when tapped.
            BottomSheetUtil.applyButtons(
                languageSettingDialog,
                requireContext(),
                bottomSheetVO,
            false,
                { _: View, dialog: BaseBottomSheetDialog, _: ActionVO? ->
                dialog.dismiss()
                false
            })

        // Stored before it is shown, so the next call can find and dismiss it.
        bottomSheetDialog = languageSettingDialog
        if (languageSettingDialog != null) {
                TouchHookDispatcher.showDialog(languageSettingDialog)
        }
    }

    override fun updateTabMenuClickable(isClickable: Boolean) {
        // Looks up the MYCOUPANG2 tab first and falls back to MYCOUPANG. Either way, the click is
        // bound with type MYCOUPANG2.
        val view = getTabMenu()?.findTabView(TabType.MYCOUPANG2) ?: getTabMenu()?.findTabView(
            TabType.MYCOUPANG
        )
        if (view != null) {
            val type = TabType.MYCOUPANG2
            getTabMenu()?.bindTabClick(view, type, type, isClickable)
        }
    }

    companion object {
        /**
         * The args become the fragment arguments that createPresenter parses with fromBundle.
         */
        fun newInstance(args: Bundle?) = MyCoupangFragmentNew().apply {
            arguments = args
        }
    }
}
