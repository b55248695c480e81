/*
 * Renders a two-tab login screen, with email and password on one tab and phone number for
 * one-time-code login on the other, and acts as the passive view of a login presenter. Text
 * watchers, editor actions, clicks and tab switches are forwarded to presenter methods, and the
 * presenter answers through the LoginView overrides, which paint error frames, open popups,
 * navigate or close the host activity. The binding exists only between onCreateView and
 * onDestroyView, so most view updates go through a nullable binding and become no-ops once the
 * view is gone. onCreate reads the arguments, and onViewCreated then adds the title bar, wires
 * every listener in initView and finally picks the starting tab. Two flags carry state from that
 * first tab selection into the tab listener.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.auth.view.OtpLoginWebviewActivityIntentBuilder
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUSDoneFragment
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryFileDataSource
import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRepositoryImpl
import com.telvilia.mobile.platform.member.biz.core.login.logger.LoginLoggerImpl
import com.telvilia.mobile.platform.member.biz.core.login.model.LoginIntentData
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.CorporateSignUpInteractorImpl
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.LoginInteractorImpl
import com.telvilia.mobile.platform.member.biz.core.login.presenter.LoginPresenterBase
import com.telvilia.mobile.platform.member.biz.core.login.presenter.LoginPresenterImpl
import com.telvilia.mobile.platform.member.biz.core.login.view.tooltip.TooltipCloseCheckerImpl
import com.telvilia.mobile.platform.member.biz.core.login.view.tooltip.TooltipManager
import com.telvilia.mobile.platform.member.cache.MemberSharedPreference
import com.telvilia.mobile.platform.member.databinding.FragmentCoreMemberLoginV4Binding
import com.telvilia.mobile.platform.member.di.SingletonEntryPoint
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout
import com.telvilia.mobile.platform.member.schema.core.MemberLoginMethodClick
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.AssetFileReaderImpl
import com.telvilia.mobile.platform.member.util.FragmentUtil
import com.telvilia.mobile.platform.member.webview.MemberWebviewActivityIntentBuilderImpl
import com.telvilia.mobile.platform.member.widget.titlebar.ITitlebarCallBack
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressDialog
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.telvilia.mobile.security.DiagnosticImpl
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * Inherits from MvpFragment and implements LoginView. createPresenter is where the
 * LoginPresenterImpl that every presenter call here talks to is assembled.
 */
class LoginFragmentV4 : MvpFragment<LoginView, LoginPresenterBase>(), LoginView {

    companion object {
        /**
         * Stores the bundle as arguments. onCreate reads return_url, extra_show_back and
         * to_home_single_top from it, and initTabFromArguments reads KEY_METHOD. A null bundle
         * leaves both booleans false and opens the phone tab.
         */
        fun newInstance(bundle: Bundle?): LoginFragmentV4 {
            return LoginFragmentV4().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView. Presenter callbacks or delayed posts
     * that arrive after the view is destroyed find null and do nothing.
     */
    private var binding: FragmentCoreMemberLoginV4Binding? = null

    private var progressDialog: CoupangProgressDialog? = null
    /**
     * Where to go after login. loginSuccess, goToTwoFactorWebPage and moveToReactivateDormant read
     * it; it is null when the argument is absent.
     */
    private var returnUrl: String? = null
    private var showBackButton: Boolean = false
    /**
     * When true, loginSuccess opens home as a single-top scheme instead of returning a result, and
     * the flag is also handed to the dormant-reactivation screen.
     */
    private var toHomeSingleTop: Boolean = false
    /**
     * Set only when the screen starts on the phone tab. The first later switch to the email tab
     * then unchecks and hides auto-login once and clears the flag.
     */
    private var autoLoginResetPending = false
    /**
     * When true, a switch to the phone tab is reported to the presenter as an OTP method click.
     * initTabFromArguments sets it false so that the programmatic first selection is not reported;
     * the listener swallows that one selection and sets the flag back to true.
     */
    private var loginMethodEventPending = true

    /**
     * Built on first access. onDestroyView calls clear, which creates it if nothing used it
     * earlier, and that call still happens while the fragment is attached.
     */
    private val tooltipManager: TooltipManager by lazy { createTooltipManager() }
    /**
     * Remembers that hideNewIcon ran, so that a recreated view, which reapplies this value in
     * initView, does not show the tab icon again.
     */
    private var showNewIcon: Boolean = true

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the created state. Results are routed to onCountryResult.
     */
    private val countryPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCountryResult(result) }

    // ===== 라이프사이클 =====

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three values come from the fragment arguments, not the activity intent. A missing
        // boolean key reads as false.
        returnUrl = arguments?.getString("return_url")
        showBackButton = arguments?.getBoolean("extra_show_back") ?: false
        toHomeSingleTop = arguments?.getBoolean("to_home_single_top", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The style is applied to the context's theme before inflation so the inflated views
        // resolve attributes from DesignLightTheme. Passing true forces its values over ones
        // already set. The fragment context is the host activity, so that activity's theme changes
        // too.
        if (context != null) {
            context?.theme?.applyStyle(R.style.DesignLightTheme, true)
        }
        // Inflated without a parent; the returned root is attached to the container by the
        // fragment machinery.
        binding = FragmentCoreMemberLoginV4Binding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView. The optional title bar is inserted at index 0 of the root, and the
        // logo margin is set to match whether it is there.
        setupTitleBar()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Clears the presenter's double-click flag each time the screen returns to the foreground,
        // for example after the web view or country picker closes. The popup button handlers clear
        // it the same way.
        presenter.setDoubleClick(false)
        // Unless the global flag suppresses it, focus moves to the email field, or to the password
        // field when an email is already filled in, and the keyboard is raised after a delay.
        if (!Member.shouldPreventKeyboardShowUpOnLanding) {
            focusEmailInput()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard for whatever view currently has focus in the activity, which is not
        // necessarily a view of this fragment.
        val editView = activity?.currentFocus
        if (editView != null) {
            SoftKeyboardManager.hideSoftInput(activity, editView.windowToken)
        }
    }

    override fun onDestroyView() {
        // The tooltip manager is cleared and the presenter cancelled while the binding still
        // exists. After binding is nulled, any late callback falls through its null guards.
        tooltipManager.clear()
        presenter.cancel()
        binding = null
        super.onDestroyView()
    }

    // ===== 초기화 =====

    private fun setupTitleBar() {
        // Without a context nothing is changed, neither the margin nor the title bar.
        val ctx = context ?: return

        // 타이틀바 유무에 따른 topLogo 위치 조정
        binding?.topLogo?.let { topLogo ->
            (topLogo.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = if (showBackButton) 26.dpToPixels(ctx) else 40.dpToPixels(ctx)
                // The logo's top margin is 26dp when a title bar sits above it and 40dp when there
                // is none. The change only happens if the logo's layout params carry margins.
                topLogo.layoutParams = params
            }
        }

        // The margin adjustment above runs in both cases; only the title bar itself depends on
        // showBackButton.
        if (!showBackButton) return

        val titleBar = MemberTitleBar(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Back closes the whole host activity through finish. Close is intentionally empty.
            titlebarCallBack = object : ITitlebarCallBack {
                override fun onBackClick() {
                    finish()
                }

                override fun onCloseClick() {}
            }
        }
        // Index 0 places the bar above every existing child of the root.
        binding?.root?.addView(titleBar, 0)
    }

    @Suppress("DEPRECATION")
    private fun initTabFromArguments(binding: FragmentCoreMemberLoginV4Binding) {
        // The method comes from the fragment arguments; the presenter separately receives
        // keyMethod from the activity intent in createPresenter.
        val method = arguments?.getString("KEY_METHOD")
        when (method) {
            "email" -> {
                // Tab 0 became selected when it was added as the first tab, before the listener
                // was registered. Selecting it again counts as a reselection, so onTabSelected
                // does not run and the email case is finished directly in the when below.
                binding.coreLoginTab.getTabAt(0)?.select()
            }
            "phone" -> {
                loginMethodEventPending = false
                // "phone" and any other value, including a missing key, open the phone tab without
                // reporting an OTP click, and the listener swallows that one event.
                binding.coreLoginTab.getTabAt(1)?.select()
            }
            else -> {
                loginMethodEventPending = false
                binding.coreLoginTab.getTabAt(1)?.select()
            }
        }

        // Email start: auto-login is unchecked immediately. Phone start: the uncheck is deferred
        // to the first switch to the email tab through autoLoginResetPending.
        when (this.binding?.coreLoginTab?.selectedTabPosition) {
            0 -> uncheckAutoLogin()
            1 -> autoLoginResetPending = true
        }
    }

    private fun uncheckAutoLogin() {
        // Informs the presenter, then hides the checkbox and text and detaches the row click. User
        // toggles go through onAutoLoginCheckedChanged, which passes true as the second argument;
        // this path passes false.
        presenter.autoLoginCheckedChanged(true, false)
        hideAutoLoginLayout()
    }

    /**
     * All wiring depends on a non-null binding. The international country-loading block at the end
     * runs regardless and uses its own null-safe access.
     */
    private fun initView() {
        val binding = this.binding
        if (binding != null) {
            @Suppress("DEPRECATION")
            binding.coreLoginTab.addTab(binding.coreLoginTab.newTab().setText(context?.getString(R.string.member_core_email_login)))

            @Suppress("DEPRECATION")
            binding.coreLoginTab.addTab(binding.coreLoginTab.newTab().setText(context?.getString(R.string.member_core_phone_login)))

            // Applied right after the tabs exist, because it walks the view of tab 1 looking for
            // TextViews. It reuses showNewIcon so a hidden badge stays hidden.
            updateNewIconVisibility(showNewIcon)

            // Tab switches only toggle the visibility of the two content blocks; both exist in the
            // layout at all times.
            ClickHookDispatcher.addOnTabSelectedListener(binding.coreLoginTab, object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        if (it.position == 0) {
                            binding.coreEmailLoginContent.visibility = View.VISIBLE
                            binding.corePhoneLoginContent.visibility = View.GONE
                            // Every switch to the email tab is reported as a password login click;
                            // only the phone tab has the skip-once logic.
                            presenter.loginMethodClicked(MemberLoginMethodClick.LoginBy.PASSWORD)
                            if (autoLoginResetPending) {
                                autoLoginResetPending = false
                                uncheckAutoLogin()
                            }
                        } else {
                            binding.coreEmailLoginContent.visibility = View.GONE
                            binding.corePhoneLoginContent.visibility = View.VISIBLE
                            if (loginMethodEventPending) {
                                presenter.loginMethodClicked(MemberLoginMethodClick.LoginBy.OTP)
                            } else {
                                loginMethodEventPending = true
                            }
                        }
                        // Error frames, red tints and messages on both tabs are cleared on every
                        // switch, so an error left on the hidden tab does not remain when it is
                        // shown again.
                        resetInputFrames()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // 이메일
            binding.memberCoreEditEmail.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each edit forwards the current text, and the presenter decides things such
                    // as whether the clear button shows.
                    presenter.emailTextChanged(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })

            // 패스워드
            binding.editPassword.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.passwordTextChanged(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
            // Both IME Done and a hardware Enter press trigger login; see onPasswordEditorAction.
            binding.editPassword.setOnEditorActionListener { v, actionId, event ->
                onPasswordEditorAction(binding, v, actionId, event)
            }

            ClickHookDispatcher.setOnClickListener(binding.coreEmailClearButton) { onClearEmailClick(it) }
            ClickHookDispatcher.setOnClickListener(binding.togglePwButton) { onTogglePasswordClick(it) }
            ClickHookDispatcher.setOnClickListener(binding.corePhoneClearButton) { onClearPhoneClick(it) }
            // Check changes from the user, or from a row tap that toggles the box, reach the
            // presenter with true as the second argument.
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.autoLoginButton) { buttonView, isChecked ->
                onAutoLoginCheckedChanged(buttonView, isChecked)
            }
            ClickHookDispatcher.setOnClickListener(binding.loginJoin) { onJoinClick(it) }
            ClickHookDispatcher.setOnClickListener(binding.loginButton) { onLoginClick(binding, it) }
            ClickHookDispatcher.setOnClickListener(binding.autoLoginButtonLayout) { onAutoLoginRowClick(binding, it) }
            ClickHookDispatcher.setOnClickListener(binding.coreLoginFindId) { onFindIdClick(it) }
            ClickHookDispatcher.setOnClickListener(binding.coreLoginFindPw) { onFindPwClick(it) }

            // Hidden only when the global flag is set; otherwise the layout's own visibility
            // applies.
            if (Member.hideBizSignUp) {
                binding.bizAccountSignUpLayout.setGone()
            }

            ClickHookDispatcher.setOnClickListener(binding.bizAccountSignUp) { onBizSignUpClick2(it) }

            binding.editPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.phoneNumberTextChanged(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })

            binding.editPhoneNumber.setOnEditorActionListener { v, actionId, event ->
                onPhoneEditorAction(v, actionId, event)
            }

            ClickHookDispatcher.setOnClickListener(binding.otpLoginButton) { onPhoneLoginClick(it) }

            // 이메일 자동완성
            activity?.let { activity ->
                val defaultEmailHosts = resources.getStringArray(R.array.email_domains).toList()
                val autoAdapter = AutoCompleteEmailAdapter(
                    activity,
                    R.layout.member_item_email_domain_auto_complete,
                    defaultEmailHosts
                )
                binding.memberCoreEditEmail.setAdapter(autoAdapter)
            }

            // ProgressDialog
            progressDialog = CoupangProgressDialog(context).apply {
                setMessage(context.getString(R.string.member_str_loading))
                setProgressStyle(0)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }

            // Runs last, after the tab listener is registered, so that selecting the phone tab
            // goes through the listener and its content switching.
            initTabFromArguments(binding)
        }

        // 국제화 - 국가 정보를 불러오기 전까지 OTP 로그인 버튼 비활성화
        if (Member.loginWithInternational()) {
            context?.let {
                this.binding?.otpLoginButton?.isEnabled = false
                this.binding?.editPhoneNumber?.let { editText ->
                    editText.setPadding(8.dpToPixels(it), editText.paddingTop, editText.paddingRight, editText.paddingBottom)
                }

                val fileName = it.getString(R.string.country_json_file)
                presenter.loadCountryInfo(fileName)
            }
        }
    }

    /**
     * A null focused falls back to the field's current focus. The button shows only when the field
     * is focused and the text is non-empty: focused, "010" gives VISIBLE; focused, "" gives GONE;
     * unfocused, "010" gives GONE.
     */
    override fun updatePhoneClearButtonVisibility(focused: Boolean?, s: CharSequence?) {
        val root = binding ?: return
        val hasFocus = focused ?: (root.editPhoneNumber?.hasFocus() ?: false)
        val visible = hasFocus && s?.isNotEmpty() == true
        root.corePhoneClearButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns every input box to the neutral frame and blue-gray icon tint, and hides all three
     * error boxes. It runs on tab switches and before each login attempt.
     */
    private fun resetInputFrames() {
        val root = binding ?: return
        root.corePwErrorMessageBox.visibility = View.GONE
        root.coreEmailErrorMessageBox.visibility = View.GONE
        root.corePhoneLoginErrorMessageBox.visibility = View.GONE

        root.coreLoginBox.setBackgroundResource(R.drawable.bg_input_frame)
        root.coreEmailIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_bluegray_700) }
        root.coreEmailPwBox.setBackgroundResource(R.drawable.bg_input_frame)
        root.corePwIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_bluegray_700) }

        root.corePhoneLoginBox.setBackgroundResource(R.drawable.bg_input_frame)
        root.corePhoneIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_bluegray_700) }
    }

    // ===== MvpView 인터페이스 구현 =====

    override fun createPresenter(): LoginPresenterBase {
        // Null when there is no activity. The booleans default to showing auto-login and sign-up
        // and to hiding welcome and adult; easyLoginStyle becomes null when the string matches no
        // constant.
        val entryData = (activity?.intent)?.let { intent ->
            LoginIntentData(
                accessType = intent.getStringExtra("access_type"),
                userId = intent.getStringExtra("KEY_USER_ID"),
                phoneNumber = intent.getStringExtra("KEY_PHONE_NUMBER"),
                signOutMessage = intent.getStringExtra("message"),
                subTitle = intent.getStringExtra("extra_sub_title"),
                isShowAutoLogin = intent.getBooleanExtra("is_show_auto_login", true),
                isShowSignUp = intent.getBooleanExtra("is_show_sign_up_ui", true),
                isShowWelcomeView = intent.getBooleanExtra("is_show_welcome_view", false),
                accountType = intent.getStringExtra("account_type"),
                sourceType = intent.getStringExtra("source_type"),
                isAdult = intent.getBooleanExtra("adult", false),
                keyMethod = intent.getStringExtra("KEY_METHOD"),
                easyLoginStyle = EasyLoginStyle.valueOrNullOf(intent.getStringExtra("easyLoginStyle"))
            )
        }

        // The page name is the enum constant's name in lower case. It is null when the extra is
        // missing or is not a LoginParam.PageName.
        val pageName = (activity?.intent?.getSerializableExtra("page_name") as? LoginParam.PageName)?.name?.lowercase()
        val pageLocation = activity?.intent?.getStringExtra("page_location")

        val loginInteractor = LoginInteractorImpl()
        val signUpInteractor = CorporateSignUpInteractorImpl()

        val logger = LoginLoggerImpl(Member.logInteractor, Member.getReferrerStoreAction(), pageName, pageLocation)
        // Null when the fragment has no context; the presenter receives it as is.
        val diagnostic = context?.let { DiagnosticImpl(it) }

        // requireContext throws if the fragment is detached, so the presenter must be created
        // while attached. Country data comes from a local asset reader and a remote source taken
        // from the Hilt singleton entry point.
        val countryInfoRepository = CountryInfoRepositoryImpl(
            countryInfoLocalDataSource = CountryFileDataSource(Member.getGson(), AssetFileReaderImpl(requireContext().applicationContext)),
            countryInfoRemoteDataSource = EntryPointAccessors.fromApplication(requireContext(), SingletonEntryPoint::class.java).getCountryInfoRemoteDataSource()
        )

        // The landing repository and schedulers come from the same application-level entry point,
        // looked up once for each.
        val loginLandingRepository = EntryPointAccessors.fromApplication(requireContext(), SingletonEntryPoint::class.java).getLoginLandingRepository()
        val schedulersProvider = EntryPointAccessors.fromApplication(requireContext(), SingletonEntryPoint::class.java).getSchedulersProvider()

        return LoginPresenterImpl(
            loginIntentData = entryData,
            loginInteractor = loginInteractor,
            corporateSignUpInteractor = signUpInteractor,
            loginLogger = logger,
            diagnostic = diagnostic,
            countryInfoRepository = countryInfoRepository,
            loginLandingRepository = loginLandingRepository,
            schedulersProvider = schedulersProvider
        )
    }

    /**
     * Closes the host activity, not only this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Three exits. With toHomeSingleTop, home opens and then returnUrl if present, and the
     * activity is not finished here. With a returnUrl, the activity sets RESULT_OK without data,
     * finishes, and then opens the URL as a scheme. Otherwise the caller gets RESULT_OK with the
     * original login_params bundle and registerPasskey, which defaults to true.
     */
    override fun loginSuccess() {
        val activity = activity ?: return
        if (toHomeSingleTop) {
            Member.handleScheme(activity, "shopapp://home?singleTop=true")
            returnUrl?.let { Member.handleScheme(activity, it) }
        } else {
            val url = returnUrl
            if (url != null) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                Member.handleScheme(activity, url)
            } else {
                val resultIntent = Intent()
                val loginParams = activity.intent.getBundleExtra("login_params")
                val registerPasskey = activity.intent.getBooleanExtra("registerPasskey", true)
                resultIntent.putExtra("login_params", loginParams)
                resultIntent.putExtra("registerPasskey", registerPasskey)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }

    override fun handleLockAccount(schemeUrl: String) {
        val activity = activity ?: return
        // Any string starting with "http", https included, opens the member web view with no title
        // bar; anything else is handed to Member.handleScheme as an app scheme.
        if (schemeUrl.startsWith("http")) {
            MemberWebviewActivityIntentBuilderImpl()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(schemeUrl)
                .isShowTitleBarCloseBtn(false)
                .titleBarType(MemberTitleBarType.NONE_TITLE_BAR)
                .start(getActivity())
        } else {
            Member.handleScheme(activity, schemeUrl)
        }
    }

    override fun handleScheme(schemeUrl: String) {
        val activity = activity ?: return
        // Same split as handleLockAccount, except that the web view gets a text title bar.
        if (schemeUrl.startsWith("http")) {
            MemberWebviewActivityIntentBuilderImpl()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(schemeUrl)
                .isShowTitleBarCloseBtn(false)
                .titleBarType(MemberTitleBarType.TEXT)
                .start(getActivity())
        } else {
            Member.handleScheme(activity, schemeUrl)
        }
    }

    override fun moveToWebViewPageByUrl(url: String?, type: MemberWebviewTitle) {
        // A null URL is silently ignored. The title text comes from the resource id carried by the
        // MemberWebviewTitle value.
        if (url == null) return
        MemberWebviewActivityIntentBuilderImpl()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .url(url)
            .title(getResources().getString(type.titleRes))
            .isShowTitleBarCloseBtn(false)
            .titleBarType(MemberTitleBarType.TEXT)
            .start(getActivity())
    }

    // OTP 로그인 웹뷰: 요청 코드 1001, 로그인 성공 시 결과 코드 2
    override fun goToOtpLoginWebPage(url: String, email: String?, phoneNumber: String?, loginVisitKey: String?, countryCallingCode: String?, countryFlag: String?) {
        OtpLoginWebviewActivityIntentBuilder.newBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setUrl(url)
            .setLoginEmail(email)
            .setPhoneNumber(phoneNumber)
            .setLoginVisitKey(loginVisitKey)
            .setCountryCallingCode(countryCallingCode)
            .setCountryFlag(countryFlag)
            .setSuccessResultCode(2)
            .startFromFragmentForResult(this, 1001)
    }

    /**
     * On the success code, loginSuccess runs and the activity is then finished; in the single-top
     * branch that is the only finish. RESULT_OK finishes without loginSuccess. Any other result
     * for 1001, such as a cancel, leaves the login screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 2) {
            loginSuccess()
            requireActivity().finish()
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    /**
     * The navigation calls that follow only act when the host is a LoginActivity; under any other
     * host they do nothing.
     */
    override fun goToMemberJoinPage() {
        (activity as? LoginActivity)?.openSignUp()
    }

    override fun moveToBizSignUp() {
        (activity as? LoginActivity)?.openCorporateSignUp()
    }

    /**
     * returnUrl is passed along so the two-factor flow can continue to the same destination.
     */
    override fun goToTwoFactorWebPage(title: String?, email: String?) {
        (activity as? LoginActivity)?.showTwoFactor(title, email, returnUrl)
    }

    /**
     * Carries both toHomeSingleTop and returnUrl so reactivation can end the way loginSuccess
     * would.
     */
    override fun moveToReactivateDormant(reactivateToken: String, isDormancyReturn: Boolean) {
        (activity as? LoginActivity)?.showReactivateDormant(
            reactivateToken,
            isDormancyReturn,
            toHomeSingleTop,
            returnUrl
        )
    }

    /**
     * Only restores visibility; the row click detached by hideAutoLoginLayout is not attached
     * again here.
     */
    override fun showAutoLoginLayout() {
        binding?.autoLoginButton?.visibility = View.VISIBLE
        binding?.autoLoginText?.visibility = View.VISIBLE
    }

    override fun hideAutoLoginLayout() {
        // INVISIBLE keeps the space so the layout does not shift. The row click is also removed so
        // tapping the row cannot toggle the hidden checkbox.
        binding?.autoLoginButton?.visibility = View.INVISIBLE
        binding?.autoLoginText?.visibility = View.INVISIBLE
        binding?.autoLoginButtonLayout?.let { ClickHookDispatcher.setOnClickListener(it, null) }
    }

    override fun setCountryText(countryInfo: CountryInfo) {
        // Shows the flag followed by the calling code, for example code 1 becomes the flag then
        // "+1". It enables the OTP button that initView disabled in international mode.
        binding?.corePhoneText?.text = "${countryInfo.flag} +${countryInfo.code}"
        binding?.otpLoginButton?.isEnabled = true
    }

    /**
     * Makes the country prefix open the picker, applies the same 8dp left padding to the phone
     * field, routes its focus changes to onPhoneFocusChanged, and gives the phone box a 3dp margin
     * on every side.
     */
    override fun bindCountryCodePopup(countryList: MutableList<CountryInfo>) {
        binding?.corePhoneCountriesContainer?.let {
            ClickHookDispatcher.setOnClickListener(it) { view -> openCountrySelect(view) }
        }

        binding?.editPhoneNumber?.let {
            it.setPadding(8.dpToPixels(it.context), it.paddingTop, it.paddingRight, it.paddingBottom)
            it.isFocusable = true
            it.setOnFocusChangeListener { v, b -> onPhoneFocusChanged(it, v, b) }
        }

        binding?.corePhoneLoginBox?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val margin = 3.dpToPixels(context)
                params.setMargins(margin, margin, margin, margin)
                it.layoutParams = params
            }
        }
    }

    override fun showAdultLayout() {
        binding?.adultText?.visibility = View.VISIBLE
    }

    override fun hideAdultLayout() {
        binding?.adultText?.visibility = View.GONE
    }

    override fun showSignOutMessage(text: String?) {
        binding?.signOutMessageBox?.visibility = View.VISIBLE
        binding?.signOutMessageBox?.text = text
        // The text color is forced to the design system's black each time the message is shown.
        binding?.signOutMessageBox?.textColorResource = com.telvilia.mobile.rds.elements.R.color.rds_black
    }

    override fun hideSignOutMessage() {
        binding?.signOutMessageBox?.visibility = View.GONE
    }

    override fun showSubTitle(userId: String?) {
        // Null or empty hides the subtitle; any other value is shown as its text.
        if (userId.isNullOrEmpty()) {
            binding?.subTitle?.visibility = View.GONE
        } else {
            binding?.subTitle?.visibility = View.VISIBLE
            binding?.subTitle?.text = userId
        }
    }

    override fun showEmailClearButton() {
        binding?.coreEmailClearButton?.visibility = View.VISIBLE
    }

    override fun hideEmailClearButton() {
        binding?.coreEmailClearButton?.visibility = View.GONE
    }

    override fun showPassword() {
        val root = binding ?: return
        // A null transformation method shows the password as plain text, and the eye-on icon
        // matches that state.
        root.editPassword.transformationMethod = null
        root.togglePwButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_member_eye_on))
    }

    override fun hidePassword() {
        val root = binding ?: return
        // A new PasswordTransformationMethod masks the text again, with the closed-eye icon.
        root.editPassword.transformationMethod = PasswordTransformationMethod()
        root.togglePwButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_member_eye_close))
    }

    override fun setEmailText(text: String?) {
        // setText also fires the email watcher. The explicit call afterwards asks the presenter to
        // recompute clear-button visibility.
        binding?.memberCoreEditEmail?.setText(text)

        presenter.updateClearEmailButtonVisibility()
    }

    override fun clearEmailText() {
        binding?.memberCoreEditEmail?.text = null
        // Focus then goes to the now empty email field, so the email keyboard is shown after the
        // delay.
        focusEmailInput()
    }

    override fun clearPasswordText() {
        binding?.editPassword?.text = null
    }

    override fun setPhoneNumberText(text: String?) {
        binding?.editPhoneNumber?.setText(text)
        // The presenter sees the new number even when no binding exists, because this call does
        // not go through the watcher.
        presenter.phoneNumberTextChanged(text)
    }

    override fun clearPhoneText() {
        binding?.editPhoneNumber?.text = null
        binding?.editPhoneNumber?.requestFocus()
        // The keyboard request is delayed 300ms after the focus request, and showPhoneKeyboard
        // checks isAdded in case the fragment was removed in between.
        binding?.editPhoneNumber?.postDelayed({
            showPhoneKeyboard()
        }, 300)
        hidePhoneClearButton()
    }

    override fun showPhoneClearButton() {
        binding?.corePhoneClearButton?.visibility = View.VISIBLE
    }

    override fun hidePhoneClearButton() {
        binding?.corePhoneClearButton?.visibility = View.GONE
    }

    override fun showWelcomeView(accountType: AccountType?) {
        val activity = activity ?: return
        // The account type name is passed only when known; JoinUSDoneFragment receives an empty
        // bundle otherwise.
        val bundle = Bundle().apply {
            accountType?.let {
                putString("accountType", it.name)
            }
        }

        // Replaces the content of R.id.login_layout in the host activity with the welcome screen,
        // tagged with its class name.
        FragmentUtil.replaceFragmentWithDefaultAnimations(
            activity,
            R.id.login_layout,
            JoinUSDoneFragment.newInstance(bundle),
            JoinUSDoneFragment::class.java.simpleName
        )
    }

    override fun isDisplayDialog(showDialog: Boolean) {
        if (showDialog) {
            // Shown through TouchHookDispatcher rather than directly; hiding dismisses it
            // directly. Both do nothing when there is no dialog.
            progressDialog?.let { TouchHookDispatcher.showDialog(it) }
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showPhoneNumberInputError(errorMessage: String?) {
        showPhoneInputError(errorMessage)
    }

    override fun showInvalidEmailInputError() {
        // The email box turns red, its icon red, the message reads as invalid email, and focus
        // moves to the email field.
        val root = binding ?: return
        root.coreLoginBox.setBackgroundResource(R.drawable.bg_login_frame_red)
        root.coreEmailIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_red_600) }
        root.coreEmailErrorMessageBox.visibility = View.VISIBLE
        root.coreEmailErrorMessage.text = getString(R.string.member_core_input_correct_email)
        root.memberCoreEditEmail.requestFocus()
    }

    override fun showEmptyEmailInputError() {
        val root = binding
        if (root != null) {
            root.coreLoginBox.setBackgroundResource(R.drawable.bg_login_frame_red)
            root.coreEmailIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_red_600) }
            root.coreEmailErrorMessageBox.visibility = View.VISIBLE
            root.coreEmailErrorMessage.text = getString(R.string.member_core_input_email)
            root.memberCoreEditEmail.requestFocus()
        }
        // Called even when there is no binding, so the presenter can also flag an empty password
        // in the same pass.
        presenter.showEmptyPasswordInputErrorIfNeeded()
    }

    override fun showEmptyPasswordInputError() {
        val root = binding ?: return
        // Marks only the password box; the email box keeps whatever state it had.
        root.coreEmailPwBox.setBackgroundResource(R.drawable.bg_login_frame_red)
        root.corePwIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_red_600) }
        root.corePwErrorMessageBox.visibility = View.VISIBLE
        root.corePwErrorMessage.text = getString(R.string.member_core_input_pw)
        root.editPassword.requestFocus()
    }

    /**
     * Both buttons dismiss the popup and clear the presenter's double-click flag. Accept calls
     * acceptSubscribe before that clear; refuse calls refuseSubscribe after it.
     */
    override fun showSubscribeUserDialog(message: String?) {
        val popupData = RdsPopup.DefaultBuilder(messageGravity = Gravity.CENTER)
            .apply {
                message?.let { setMessage(it) }
                setCloseIconType(CloseIconType.NONE)
                setPositiveButtonText(getString(R.string.member_str_identify))
                setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
                setNegativeButtonText(getString(R.string.member_str_cancel))
                setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_BLUE)
                setPositiveButtonClickListener { view, rdsPopupFragment ->
                    onSubscribeAccept(
                        view,
                        rdsPopupFragment
                    )
                }
                setNegativeButtonClickListener { view, rdsPopupFragment ->
                    onSubscribeRefuse(
                        view,
                        rdsPopupFragment
                    )
                }
            }
            .build()
        popupData.showWithDefaultTag(context)
    }

    /**
     * Positive closes the whole activity. Negative reports the FAQ click and opens the two-factor
     * page with the customer-center title and this popup's url.
     */
    override fun showUsageRestrictionError(message: String?, url: String?) {
        val popupData = RdsPopup.DefaultBuilder()
            .apply {
                setTitle(getString(R.string.member_usage_restrictions))
                message?.let { setMessage(it) }
                setCloseIconType(CloseIconType.NONE)
                setPositiveButtonText(getString(R.string.member_action_back))
                setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
                setNegativeButtonText(getString(R.string.member_action_customer_center))
                setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_BLUE)
                setPositiveButtonClickListener { view, rdsPopupFragment ->
                    onUsageRestrictionClose(
                        view,
                        rdsPopupFragment
                    )
                }
                setNegativeButtonClickListener { view, rdsPopupFragment ->
                    onUsageRestrictionCustomerCenter(
                        url,
                        view,
                        rdsPopupFragment
                    )
                }
            }.build()

        popupData.showWithDefaultTag(context)
    }

    /**
     * Both boxes turn red and the message appears under the password. Focus returns to the email
     * field and the password is cleared for a fresh attempt.
     */
    override fun showLoginFailed(errorMessage: String?) {
        val root = binding ?: return
        root.coreLoginBox.setBackgroundResource(R.drawable.bg_login_frame_red)
        root.coreEmailIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_red_600) }
        root.coreEmailPwBox.setBackgroundResource(R.drawable.bg_login_frame_red)
        root.corePwIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_red_600) }
        root.corePwErrorMessageBox.visibility = View.VISIBLE
        root.corePwErrorMessage.text = errorMessage
        root.memberCoreEditEmail.requestFocus()
        root.editPassword.text = null
    }

    /**
     * Without a context no popup is shown. The custom view is built first and is the same instance
     * the popup displays, so its title, message and close listener can be set right after showing.
     */
    override fun showWrongPassword10Times(errorMessage: String?) {
        val ctx = context ?: return
        val customView = WrongPassword10TimesLayoutV4(ctx)
        val popupData = RdsPopup.DefaultBuilder()
            .apply {
                setCloseIconType(CloseIconType.NONE)
                setContentView(customView)
                setButtonLayoutOrientation(ButtonLayoutOrientation.VERTICAL)
                setPositiveButtonText(getString(R.string.member_action_find_id))
                setNegativeButtonText(getString(R.string.member_action_find_pw))
                setPositiveButtonClickListener { view, rdsPopupFragment ->
                    onWrongPasswordFindId(view, rdsPopupFragment)
                }
                setNegativeButtonClickListener { view, rdsPopupFragment ->
                    onWrongPasswordFindPw(view, rdsPopupFragment)
                }
            }
            .build()

        popupData.showWithDefaultTag(context)

        customView.title = getString(R.string.member_login_attempt_restriction)
        customView.dialogMessage = errorMessage
        // The close button only dismisses the popup, with no presenter call.
        customView.closeButtonClickListener = View.OnClickListener { view ->
            onWrongAttemptCloseClick(popupData, view)
        }
    }

    override fun showDataFailed() {
        val popupData = RdsPopup.DefaultBuilder(messageGravity = Gravity.CENTER)
            .apply {
                setMessage(getString(R.string.member_msg_data_fail))
                setPositiveButtonText(getString(R.string.member_str_identify))
                setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
                setCloseIconType(CloseIconType.NONE)
                // Confirming clears the double-click flag so another login can be attempted.
                setPositiveButtonClickListener { view, rdsPopupFragment ->
                    onDataFailedConfirm(
                        view,
                        rdsPopupFragment
                    )
                }
            }
            .build()
        popupData.showWithDefaultTag(context)
    }

    override fun showLockedUserPopup(errorMessage: String?) {
        // A null message shows no popup at all.
        errorMessage ?: return

        val popupData = RdsPopup.DefaultBuilder(messageGravity = Gravity.CENTER)
            .apply {
                setMessage(errorMessage)
                setCloseIconType(CloseIconType.NONE)
                setPositiveButtonText(getString(R.string.member_str_identify))
                setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
                setPositiveButtonClickListener { view, rdsPopupFragment ->
                    onLockedUserConfirm(
                        view,
                        rdsPopupFragment
                    )
                }
            }
            .build()
        popupData.showWithDefaultTag(context)
    }

    override fun showWrongPhoneNumberInputError() {
        val errorMsg = getString(R.string.member_core_input_correct_phone)
        showPhoneInputError(errorMsg)
        // Both phone error paths paint the error and then report the exact message to the
        // presenter.
        presenter.onShowPhoneNumberInputError(errorMsg)
    }

    override fun showEmptyPhoneNumberInputError() {
        val errorMsg = getString(R.string.member_core_input_phone)
        showPhoneInputError(errorMsg)
        presenter.onShowPhoneNumberInputError(errorMsg)
    }

    /**
     * Both join-layout methods are required by LoginView and do nothing here.
     */
    override fun hideJoinLayout() {}

    override fun showJoinLayout() {}

    /**
     * The phone field is re-anchored to the right of the phone icon once the country container is
     * gone.
     */
    override fun hidePhoneCountriesContainer() {
        val root = binding
        if (root != null) {
            root.corePhoneCountriesContainer.visibility = View.GONE
            root.corePhoneIcon.setVisible()

            val layoutParams = (root.editPhoneNumber.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                removeRule(RelativeLayout.RIGHT_OF)
                addRule(RelativeLayout.RIGHT_OF, root.corePhoneIcon.id)
            }
            root.editPhoneNumber.layoutParams = layoutParams
        }
        binding?.corePhoneCountriesContainer?.visibility = View.GONE
        binding?.corePhoneIcon?.setVisible()
    }

    override fun showPhoneCountriesContainer() {
        val root = binding ?: return
        root.corePhoneCountriesContainer.visibility = View.VISIBLE
        root.corePhoneIcon.setGone()

        // The phone field is re-anchored to the right of the country container, which replaces the
        // phone icon.
        val layoutParams = (root.editPhoneNumber.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.RIGHT_OF)
            addRule(RelativeLayout.RIGHT_OF, root.corePhoneCountriesContainer.id)
        }
        root.editPhoneNumber.layoutParams = layoutParams
    }

    override fun showCcmBanner(positionedBanner: PositionedBanner) {
        // Only direct children of the root are searched; banners nested deeper are not updated.
        getPositionedBanners().forEach { view ->
            view.updateBanner(positionedBanner)
        }
    }

    override fun hideNewIcon() {
        // The flag is stored as well, so a recreated view keeps the icon hidden.
        updateNewIconVisibility(show = false)
        showNewIcon = false
    }

    /**
     * Both setters change only the checkbox state.
     */
    override fun setAutologinChecked() {
        binding?.autoLoginButton?.isChecked = true
    }

    override fun setAutologinUnchecked() {
        binding?.autoLoginButton?.isChecked = false
    }

    /**
     * In international mode focus swaps the phone icon tint between blue and blue-gray and toggles
     * the clear button. In every mode focus also toggles the error-message icon and switches the
     * phone box between the blue frame and the neutral frame.
     */
    private fun onPhoneFocusChanged(editText: EditText, v: View?, b: Boolean) {
        if (Member.loginWithInternational()) {
            binding?.let {
                updatePhoneClearButtonVisibility(b, it.editPhoneNumber.text)
                if (b) {
                    it.corePhoneIcon.imageTintList = editText.context?.let {
                        ContextCompat.getColorStateList(
                            it,
                            R.color.rds_blue_600
                        )
                    }
                    it.corePhoneClearButton.setVisible()
                } else {
                    it.corePhoneIcon.imageTintList = editText.context?.let {
                        ContextCompat.getColorStateList(
                            it,
                            R.color.rds_bluegray_700
                        )
                    }
                    it.corePhoneClearButton.setGone()
                }
            }
        }

        if (b) {
            binding?.coreEmailErrorMessageIcon?.setVisible()
            binding?.corePhoneLoginBox?.setBackgroundResource(R.drawable.bg_login_frame_blue)
        } else {
            binding?.coreEmailErrorMessageIcon?.setGone()
            binding?.corePhoneLoginBox?.setBackgroundResource(R.drawable.bg_input_frame)
        }
    }

    /**
     * The currently selected country, if any, is passed to the picker so it can mark it. The click
     * is reported after the launch.
     */
    private fun openCountrySelect(view: View) {
        val intent = Intent(requireContext(), CountrySelectActivity::class.java)
        val currentCountry = presenter.currentCountry
        if (currentCountry != null) {
            intent.putExtra("selected_country", currentCountry)
        }
        countryPickerLauncher.launch(intent)
        presenter.onCountryPrefixClick()
    }

    /**
     * Only RESULT_OK with a CountryInfo extra changes the country; a cancel or missing data leaves
     * it unchanged.
     */
    private fun onCountryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val country =
                intent?.getSerializableExtra("selected_country") as? CountryInfo
            country?.let {
                presenter.saveCurrentCountry(it)
            }
        }
    }

    private fun showPhoneKeyboard() {
        if (isAdded) {
            SoftKeyboardManager.showSoftInputMode(activity, binding?.editPhoneNumber, 2)
        }
    }

    private fun getPositionedBanners(): Sequence<PositionedBannerFrameLayout> {
        // Returns an empty sequence when no binding exists.
        return binding?.root?.children?.filterIsInstance<PositionedBannerFrameLayout>() ?: emptySequence()
    }

    /**
     * A prefilled email moves focus to the password; otherwise the email field gets focus. The
     * keyboard follows after 300ms, guarded by isAdded.
     */
    private fun focusEmailInput() {
        val emailIsNotEmpty = binding?.memberCoreEditEmail?.text?.isNotEmpty() == true

        if (emailIsNotEmpty) {
            binding?.editPassword?.requestFocus()
            binding?.editPassword?.postDelayed({
                showPasswordKeyboard()
            }, 300)
        } else {
            binding?.memberCoreEditEmail?.requestFocus()
            binding?.memberCoreEditEmail?.postDelayed({
                showEmailKeyboard()
            }, 300)
        }
    }

    private fun showPasswordKeyboard() {
        if (isAdded) {
            SoftKeyboardManager.showSoftInputMode(activity, binding?.editPassword, 2)
        }
    }

    private fun showEmailKeyboard() {
        if (isAdded) {
            SoftKeyboardManager.showSoftInputMode(
                activity,
                binding?.memberCoreEditEmail,
                2
            )
        }
    }

    private fun showPhoneInputError(errorMessage: String?) {
        val root = binding ?: return
        // Same pattern as the email errors: red frame, red icon, visible message and focus on the
        // phone field.
        root.corePhoneLoginBox.setBackgroundResource(R.drawable.bg_login_frame_red)
        root.corePhoneIcon.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.rds_red_600) }
        root.corePhoneLoginErrorMessageBox.visibility = View.VISIBLE
        root.corePhoneLoginErrorMessage.text = errorMessage
        root.editPhoneNumber.requestFocus()
    }

    /**
     * The dismiss handlers below mirror the popups that create them; most of them clear the
     * presenter's double-click flag so another attempt is allowed.
     */
    private fun onDataFailedConfirm(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter.setDoubleClick(false)
    }

    private fun onLockedUserConfirm(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter.setDoubleClick(false)
    }

    private fun onSubscribeAccept(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter.acceptSubscribe()
        presenter.setDoubleClick(false)
    }

    private fun onSubscribeRefuse(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter.setDoubleClick(false)
        presenter.refuseSubscribe()
    }

    private fun onUsageRestrictionClose(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        finish()
    }

    private fun onUsageRestrictionCustomerCenter(url: String?, view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        // The FAQ click is reported before navigating.
        presenter.pincodeFaqClicked()
        goToTwoFactorWebPage(getString(R.string.member_action_customer_center), url)
    }

    private fun onWrongAttemptCloseClick(popupData: RdsFixDialogFragment, view: View) {
        popupData.dismiss()
    }

    private fun onWrongPasswordFindId(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter.onFindIdClicked()
    }

    private fun onWrongPasswordFindPw(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        presenter.onFindPwClicked()
    }

    private fun onPasswordEditorAction(
        binding: FragmentCoreMemberLoginV4Binding,
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // IME Done, or a hardware Enter on key-down, starts login with the current auto-login
        // state and consumes the event. Enter on key-up and all other actions return false and
        // keep default handling.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                presenter.loginClicked(binding.autoLoginButton.isChecked)
                true
            }
            else -> {
                if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    presenter.loginClicked(binding.autoLoginButton.isChecked)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun onPhoneEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Same rule as the password field, but starting phone login.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                presenter.phoneLoginClicked()
                true
            }
            else -> {
                if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    presenter.phoneLoginClicked()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun onClearEmailClick(view: View) {
        presenter.clearEmailTextClicked()
    }

    private fun onTogglePasswordClick(view: View) {
        presenter.togglePasswordClicked()
    }

    private fun onClearPhoneClick(view: View) {
        presenter.clearPhoneTextClicked()
    }

    private fun onAutoLoginCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // True as the second argument marks this as a user change, in contrast with
        // uncheckAutoLogin.
        presenter.autoLoginCheckedChanged(isChecked, true)
    }

    private fun onJoinClick(view: View) {
        presenter.joinClicked()
    }

    private fun onLoginClick(binding: FragmentCoreMemberLoginV4Binding, view: View) {
        // Old red frames are cleared first, so only errors from this attempt remain once the
        // presenter reports them.
        resetInputFrames()
        presenter.loginClicked(binding.autoLoginButton.isChecked)
    }

    private fun onAutoLoginRowClick(binding: FragmentCoreMemberLoginV4Binding, view: View) {
        // Toggling the checkbox fires its checked-change listener, so a row tap reaches the
        // presenter the same way a direct tap does.
        binding.autoLoginButton.toggle()
    }

    private fun onFindIdClick(view: View) {
        presenter.onFindIdClicked()
    }

    private fun onFindPwClick(view: View) {
        presenter.onFindPwClicked()
    }

    private fun onBizSignUpClick2(view: View) {
        presenter.onBizSignUpClick()
    }

    private fun onPhoneLoginClick(view: View) {
        resetInputFrames()
        presenter.phoneLoginClicked()
    }

    private fun createTooltipManager(): TooltipManager {
        // Tooltip close state is kept in MemberSharedPreference. requireContext means this must
        // run while attached.
        return TooltipManager(
            visibilityChecker = TooltipCloseCheckerImpl(
                MemberSharedPreference(requireContext())
            )
        )
    }

    private fun updateNewIconVisibility(show: Boolean) {
        // Tab 1 is the phone tab. Every TextView inside its view gets the same icon; nothing
        // happens when the tab or binding is missing.
        binding?.coreLoginTab?.getTabAt(1)?.view?.forEachTextView { textView ->
            applyTabNewIcon(show, textView)
        }
    }

    private fun applyTabNewIcon(show: Boolean, textView: TextView) {
        if (show) {
            // mutate gives this tab its own drawable state. The icon is a 12dp square set as the
            // end drawable with 4dp padding. A null drawable still sets the padding but shows no
            // icon.
            val icon = context.getDrawableSafely(R.drawable.rds_ic_new_color)?.mutate()
            val size = context.dpToPxRounded(12)
            icon?.setBounds(0, 0, size, size)
            textView.compoundDrawablePadding = context.dpToPxRounded(4)
            textView.setCompoundDrawables(null, null, icon, null)
        } else {
            // Hiding removes all compound drawables from the TextView and resets the padding.
            textView.compoundDrawablePadding = 0
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Depth-first walk. TextViews are handed to the action, nested ViewGroups are searched
     * recursively, and other views are skipped.
     */
    private fun ViewGroup.forEachTextView(action: (TextView) -> Unit) {
        for (index in 0 until childCount) {
            when (val child = getChildAt(index)) {
                is TextView -> action(child)
                is ViewGroup -> child.forEachTextView(action)
            }
        }
    }
}
