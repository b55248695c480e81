/*
 * Drives a sign-in screen whose decisions are made by a presenter: the screen forwards every text
 * change, focus change and button tap to the presenter, and the presenter calls back through the
 * LoginView methods to toggle errors, the loading modal, popups and finishing. Email/password
 * login goes through presenter.toLogin, and LINE login goes through presenter.getSecurityContext,
 * then requestLineOAuth, then presenter.toSocialLogin. Sign-up, find-email, find-password and
 * post-social-login pages open as webviews started for result. Their results, plus phone
 * verification and LINE SDK results, come back through onActivityResult, which routes each by
 * request code. The loading modal's visibility doubles as the only in-progress state.
 */
package com.telvilia.mobile.platform.member.biz.superapp.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.mvp.MvpActivity
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.superapp.presenter.LoginPresenterBase
import com.telvilia.mobile.platform.member.biz.superapp.presenter.LoginPresenterImpl
import com.telvilia.mobile.platform.member.biz.superapp.view.validator.EmailAddressValidator
import com.telvilia.mobile.platform.member.biz.superapp.view.validator.PasswordValidator
import com.telvilia.mobile.platform.member.databinding.ActivitySuperMemberSignInBinding
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO
import com.telvilia.mobile.platform.member.dto.SocialLoginRequestParam
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.interactor.MemberInteractorImpl
import com.telvilia.mobile.platform.member.schema.superapp.MemberSigninClick
import com.telvilia.mobile.platform.member.schema.superapp.MemberSigninForgotEmailClick
import com.telvilia.mobile.platform.member.schema.superapp.MemberSigninForgotPwClick
import com.telvilia.mobile.platform.member.schema.superapp.MemberSigninPageView
import com.telvilia.mobile.platform.member.schema.superapp.MemberSigninSignupClick
import com.telvilia.mobile.platform.member.schema.superapp.OauthSigninComplete
import com.telvilia.mobile.platform.member.schema.superapp.PasswdResetPopupImpression
import com.telvilia.mobile.platform.member.util.MemberUrl
import com.telvilia.mobile.platform.member.webview.MemberWebviewActivityIntentBuilderImpl
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.internal.LoginDelegateImpl
import com.linecorp.linesdk.internal.LoginHandler

/**
 * Acts as both the MVP view and the single click listener for every tappable view registered in
 * initView, so onClick dispatches on view id.
 */
class LoginActivity : MvpActivity<LoginView, LoginPresenterBase>(), LoginView, View.OnClickListener {

    private lateinit var binding: ActivitySuperMemberSignInBinding
    /**
     * Set by setEmailErrorVisible and checked by updateEmailFrameStyle, so focus changes cannot
     * replace the red error styling while an email error is shown.
     */
    private var emailErrorVisible: Boolean = false
    /**
     * Password counterpart of emailErrorVisible, read by updatePasswordFrameStyle.
     */
    private var passwordErrorVisible: Boolean = false
    /**
     * Holds the LINE delegate built in requestLineOAuth so onActivityResult can hand it the LINE
     * SDK's results; stays null until LINE login is first attempted.
     */
    private var loginDelegate: LoginDelegate? = null
    /**
     * Despite the name, true means the password is masked: changePasswordVisibility(true) sets the
     * password input type. onResume reapplies this value, so the chosen state survives pause and
     * resume.
     */
    private var passwordVisible: Boolean = true

    /**
     * Defaults to true and can be overridden by the launching intent in onCreate; it is only
     * passed on to presenter.toSocialLogin.
     */
    private var checkPhoneNumberVerification = true

    /**
     * Logs the sign-up tap and opens the sign-up webview for result. A RESULT_OK return is handled
     * in onActivityResult, which reads an "id" extra and asks the presenter for member info.
     */
    private fun openSignUp() {
        val log = MemberSigninSignupClick.Builder().build()
        // The second argument is the deep link that the landing page is given as its completion
        // target.
        val url = MemberUrl.landingUrl(Member.getLoginUrl2(), "coupang://memberUserRegisterComplete")
        Member.logInteractor?.log(log)
        MemberWebviewActivityIntentBuilderImpl()
            .isShowTitleBarCloseBtn(false)
            .titleBarType(MemberTitleBarType.LOGO)
            .url(url)
            .startForResult(this, REQUEST_CODE_TO_SIGN_UP)
    }

    /**
     * Returns the configuration updater supplied by Member; attachBaseContext applies it before
     * the activity uses its context.
     */
    private fun getContextWrapper(): (Context) -> Context {
        return Member.getContextConfigurationUpdater()
    }

    /**
     * Wraps the base context before super sees it, so resources and configuration come from the
     * wrapped context. A null base is passed through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { getContextWrapper().invoke(it) })
    }

    /**
     * Called by the MVP base to build the presenter, which gets the email and password validators
     * and the member interactor.
     */
    override fun createPresenter(): LoginPresenterBase {
        return LoginPresenterImpl(EmailAddressValidator(), PasswordValidator(), MemberInteractorImpl())
    }

    override fun changeEmailClearVisibility(visible: Boolean) {
        binding.clearEmailButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun changePasswordClearVisibility(visible: Boolean) {
        binding.clearPwdButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A true argument masks the text and shows the closed-eye icon; false switches to the
     * visible-password variation and the open-eye icon. For example, passwordVisible starts true,
     * so the first onResume masks the field; one tap on the eye button calls this with false and
     * then flips the field to false.
     */
    override fun changePasswordVisibility(visible: Boolean) {
        if (visible) {
            binding.visiblePwdButton.setImageDrawable(getDrawable(R.drawable.ic_member_eye_close))
            binding.memberPwdEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            binding.visiblePwdButton.setImageDrawable(getDrawable(R.drawable.ic_member_eye_on))
            binding.memberPwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // 입력 타입 변경 후 커서를 텍스트 끝으로 옮긴다.
        binding.memberPwdEdit.text?.let {
            val length = it.length
            binding.memberPwdEdit.setSelection(length)
        }
    }

    /**
     * The loading modal's visibility is the loading flag read by isLoading and by the guard in
     * requestSecurityContext.
     */
    override fun displayLoading(visible: Boolean) {
        binding.loginLoadingModal.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reports the outcome to the launching activity as RESULT_OK or RESULT_CANCELED and closes the
     * screen, with no result data.
     */
    override fun finishLogin(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Hides the keyboard for whichever view has focus. If nothing is focused, the token is null
     * and nothing else happens.
     */
    override fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(window.currentFocus?.windowToken, 0)
        // Clearing focus fires the field focus listeners, which hide the clear buttons and reset
        // the frame styling.
        window.currentFocus?.clearFocus()
    }

    /**
     * Reads the loading state from the modal's visibility rather than from a separate field.
     */
    fun isLoading(): Boolean {
        return binding.loginLoadingModal.visibility == View.VISIBLE
    }

    /**
     * The three request-code checks are independent ifs, and the LINE delegate receives every
     * result afterwards regardless of code, so LINE SDK results reach its login listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Sign-up succeeded: show loading and let the presenter fetch the member for the returned
        // id, which may be null if the extra is absent.
        if (requestCode == REQUEST_CODE_TO_SIGN_UP && resultCode == Activity.RESULT_OK) {
            val id = data?.getStringExtra("id")
            displayLoading(true)
            presenter.getMemberInfo(id)
        }

        // The post-social-login webview returned OK, so this screen finishes through the same
        // success path as a normal login.
        if (requestCode == REQUEST_CODE_OPEN_AFTER_SOCIAL_LOGIN && resultCode == Activity.RESULT_OK) {
            onLoginSuccess()
        }

        // Phone verification is reported for every result code, as true only for RESULT_OK, so the
        // presenter learns about cancellations too.
        if (requestCode == REQUEST_CODE_TO_VERIFY_PHONE_NUMBER) {
            presenter.onPhoneNumberVerificationCompleted(resultCode == Activity.RESULT_OK)
        }

        loginDelegate?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Ids are matched against the views registered in initView; a null view or an unknown id does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.member_close_btn -> finish()
            R.id.sign_in_btn      -> {
                submitLogin()
            }
            // LINE 로그인
            R.id.line_sign_in_btn -> {
                requestSecurityContext()
            }
            R.id.clear_email_button -> {
                binding.memberEmailEdit.text?.clear()
            }
            R.id.clear_pwd_button -> {
                binding.memberPwdEdit.text.clear()
            }
            // The current state is applied negated before the field is flipped, so the field and
            // the displayed state stay equal after each tap.
            R.id.visible_pwd_button -> {
                changePasswordVisibility(!this.passwordVisible)
                this.passwordVisible = !this.passwordVisible
            }
            R.id.member_sign_up -> {
                openSignUp()
            }
            R.id.forgot_pwd_text -> openForgotPassword()
            R.id.forgot_email_text -> openFindEmail()
            R.id.member_titlebar_button_back -> finish()
        }
    }

    /**
     * Logs the page view, inflates the binding and wires the views before reading the
     * phone-verification flag, so binding is initialised before any listener can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val log = MemberSigninPageView.Builder().build()
        Member.logInteractor?.log(log)
        binding = ActivitySuperMemberSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

        // The current field value is the default when the extra is missing, so callers that omit
        // it get true.
        this.checkPhoneNumberVerification = intent.getBooleanExtra(
            "checkPhoneNumberVerification", checkPhoneNumberVerification
        )
    }

    /**
     * Clears pending callbacks on the email field during teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.memberEmailEdit.removeCallbacks(null)
    }

    /**
     * Shows a retry popup for HTTP failures. Retry re-reads whatever is in both fields at tap time
     * and calls toLogin again; the back button only dismisses.
     */
    override fun onLoginHttpFailed() {
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.member_message_http_error_content),
            messageGravity = Gravity.CENTER_HORIZONTAL,
            positiveButtonText = getString(R.string.member_message_refresh),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()

                val email = binding.memberEmailEdit.text.toString()
                val password = binding.memberPwdEdit.text.toString()
                presenter.toLogin(email, password)
            },
            negativeButtonText = getString(R.string.member_message_back),
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
            dismissListener = { _, popup -> popup?.dismiss() }
        )
            .build()
            .show(this, null)
    }

    /**
     * Login rejections are shown as the top snackbar with the presenter's message.
     */
    override fun onLoginLoginFailed(message: String) {
        showInvalidUserNameOrPassword(message)
    }

    /**
     * Finishes with RESULT_OK. If the caller passed a "login_params" bundle, it is echoed back in
     * the result intent so the caller can resume with it.
     */
    override fun onLoginSuccess() {

        val loginParams = intent.getBundleExtra("login_params")
        if (loginParams != null) {
            Intent().run {
                putExtra("login_params", loginParams)
                setResult(Activity.RESULT_OK, this)
            }
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()

    }

    /**
     * Hides the keyboard for the focused view when the screen loses the foreground; with no
     * focused view, nothing happens.
     */
    override fun onPause() {
        super.onPause()
        currentFocus?.let {
            SoftKeyboardManager.hideSoftInput(this, it.windowToken)
        }
    }

    override fun onResume() {
        super.onResume()
        changePasswordVisibility(passwordVisible)
    }

    /**
     * FLAG_SECURE is set only while the activity is started, keeping the login screen out of
     * screenshots and screen recording, and is cleared in onStop.
     */
    override fun onStart() {
        super.onStart()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStop() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onStop()
    }

    /**
     * Opens the social join landing webview and carries the social login data to it. A RESULT_OK
     * return finishes login in onActivityResult.
     */
    override fun openAfterSocialLogin(socialLoginSuccessVO: SocialLoginSuccessVO) {
        MemberWebviewActivityIntentBuilderImpl()
            .isShowTitleBarCloseBtn(false)
            .titleBarType(MemberTitleBarType.TEXT)
            .socialLoginSuccess(socialLoginSuccessVO)
            .url(MemberUrl.socialJoinLandingUrl(Member.getLoginUrl2()))
            .startForResult(this, REQUEST_CODE_OPEN_AFTER_SOCIAL_LOGIN)
    }

    /**
     * The verification result comes back under REQUEST_CODE_TO_VERIFY_PHONE_NUMBER and is
     * forwarded to the presenter.
     */
    override fun openPhoneNumberVerification() {
        Member.openPhoneNumberVerification(this, REQUEST_CODE_TO_VERIFY_PHONE_NUMBER)
    }

    /**
     * Starts LINE login with the nonce from the security context. Success builds a social login
     * request from the LINE result plus the session id, state and email, and hands it to the
     * presenter; failure hides the loading modal.
     */
    override fun requestLineOAuth(vo: SecurityContextDataVO?, emailAddress: String?) {
        val listener: LoginListener = object : LoginListener {
            override fun onLoginSuccess(result: LineLoginResult) {

                Member.logInteractor?.log(OauthSigninComplete.Builder()
                        .setOauthProviderType("LINE")
                        .setEventName("oauth_signin_complete")
                        .setPageName("login")
                        .build())

                // Each missing LINE or security-context value becomes an empty string, so the
                // request is always built even with partial data.
                val params = SocialLoginRequestParam(
                        "LINE",
                        "IDENTITY_TOKEN",
                        result.lineIdToken?.g() ?: "",
                        result.lineCredential?.accessToken?.tokenString ?: "",
                        true,
                        true,
                        result.lineProfile?.a() ?: "",
                        result.lineIdToken?.b() ?: "",
                        vo?.oAuthSessionId ?: "",
                        vo?.state ?: "",
                        emailAddress ?: ""
                )
                presenter.toSocialLogin(params, checkPhoneNumberVerification)
            }

            // The loading modal is hidden on every failure, but a message is shown only for some
            // of them.
            override fun onLoginFailure(result: LineLoginResult?) {
                // Cancellation and authentication-agent errors stay silent. A null result makes
                // both comparisons unequal, so it still shows the failure message.
                if (result?.responseCode != LineApiResponseCode.AUTHENTICATION_AGENT_ERROR && result?.responseCode != LineApiResponseCode.CANCEL) {
                    onLoginLoginFailed("LINE login fail")
                }
                displayLoading(false)
            }
        }

        // The listener is attached to the handler and the handler to the delegate before login
        // starts, and the delegate is kept so onActivityResult can forward results to it.
        val handler = LoginHandler()
        handler.a(listener)
        val ld = LoginDelegateImpl()
        ld.a(handler)
        loginDelegate = ld

        // Requests OpenID Connect, profile and email scopes with the channel id from resources and
        // the security context's nonce, which may be null.
        handler.j(this, true, resources.getString(R.string.line_channel_id_merge),
                LineAuthenticationParams.Builder()
                        .scopes(listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
                        .nonce(vo?.nonce)
                        .botPrompt(LineAuthenticationParams.BotPrompt.normal).build())
    }

    /**
     * Stores the flag before any styling so the focus listener triggered by requestFocus sees the
     * error and leaves the red tint in place. Hiding the error stores false first, so
     * updateEmailFrameStyle(false) is not skipped and the neutral frame comes back.
     */
    override fun setEmailErrorVisible(visible: Boolean) {
        this.emailErrorVisible = visible
        if (visible) {
            binding.memberEmailEdit.requestFocus()
            binding.emailErrorContainer.visibility = View.VISIBLE
            binding.memberIconEmail.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_red_600)
        } else {
            binding.emailErrorContainer.visibility = View.GONE
            updateEmailFrameStyle(false)
        }
    }

    /**
     * Only true changes the frame to red; the frame returns to neutral through
     * setEmailErrorVisible(false).
     */
    override fun setEmailInputError(visible: Boolean) {
        if (visible) {
            binding.emailLayout.setBackgroundResource(R.drawable.bg_login_frame_red)
        }
    }

    /**
     * Same ordering as setEmailErrorVisible: the field is set before focus is requested so the
     * password focus listener keeps the error styling.
     */
    override fun setPasswordErrorVisible(visible: Boolean) {
        this.passwordErrorVisible = visible
        if (visible) {
            binding.memberPwdEdit.requestFocus()
            binding.passwordErrorContainer.visibility = View.VISIBLE
            binding.memberIconPwd.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_red_600)
        } else {
            binding.passwordErrorContainer.visibility = View.GONE
            updatePasswordFrameStyle(false)
        }
    }

    /**
     * Only true changes the frame to red; the neutral frame is restored through
     * setPasswordErrorVisible(false).
     */
    override fun setPasswordInputError(visible: Boolean) {
        if (visible) {
            binding.pwdLayout.setBackgroundResource(R.drawable.bg_login_frame_red)
        }
    }

    /**
     * Offers to set a new password; the positive button opens find-password prefilled with the
     * typed email. The impression is logged after the popup is shown.
     */
    override fun showDefaultPasswordPopup() {
        val popup = RdsPopup.DefaultBuilder(
            title = getString(R.string.member_title_default_password),
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.member_message_default_password),
            messageGravity = Gravity.START,

            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonText = getString(R.string.member_default_password_set),
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
                openFindPasswordWithEmail()
            },
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
            negativeButtonText = getString(R.string.member_default_password_return),
            dismissListener = { _, popup -> popup?.dismiss() },
            buttonLayoutOrientation = ButtonLayoutOrientation.VERTICAL
        ).build()
        popup.show(this, null)

        val log = PasswdResetPopupImpression.Builder().build()
        Member.logInteractor?.log(log)
    }

    /**
     * The anchor is nullable in the binding, so when the layout lacks it, no snackbar is shown.
     */
    override fun showInvalidUserNameOrPassword(message: String) {
        binding.errorMessageLayout?.let { anchor ->
            SnackBar.makeWithLocationAndDuration(anchor, null, 0, SnackBar.Location.TOP)
                .withText(message)
                .withIcon(R.drawable.rds_ic_attention_filled_red)
                .show()
        }
    }

    /**
     * Registers this activity for every button, hooks focus and text watchers to the presenter,
     * and picks one of two header layouts from the "signup_first" extra.
     */
    private fun initView() {
        ClickHookDispatcher.setOnClickListener(binding.forgotEmailText, this)
        ClickHookDispatcher.setOnClickListener(binding.forgotPwdText, this)
        ClickHookDispatcher.setOnClickListener(binding.memberSignUp, this)
        ClickHookDispatcher.setOnClickListener(binding.memberCloseButton, this)
        ClickHookDispatcher.setOnClickListener(binding.clearEmailButton, this)
        ClickHookDispatcher.setOnClickListener(binding.clearPwdButton, this)
        ClickHookDispatcher.setOnClickListener(binding.visiblePwdButton, this)
        ClickHookDispatcher.setOnClickListener(binding.backButton, this)
        ClickHookDispatcher.setOnClickListener(binding.signInButton, this)
        ClickHookDispatcher.setOnClickListener(binding.lineSignInButton, this)

        // Sets the idle tint for the eye button; updatePasswordFrameStyle switches it between this
        // and blue as focus changes.
        binding.visiblePwdButton.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_bluegray_400)

        // 이메일 포커스
        binding.memberEmailEdit.setOnFocusChangeListener(this::onEmailFocusChanged)
        // 이메일 입력 변경
        binding.memberEmailEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke is sent to the presenter, with null mapped to an empty string, so
            // the presenter drives the clear-button and error updates.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.emailTextChanged(s ?: "")
            }
        })

        // 패스워드 포커스
        binding.memberPwdEdit.setOnFocusChangeListener(this::onPasswordFocusChanged)
        binding.memberPwdEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same per-keystroke forwarding for the password field.
                presenter.passwordTextChanged(s ?: "")
            }
        })

        // Only the value 1 selects the toolbar layout with a back button; any other value,
        // including the default 0, selects the close button and sign-up link.
        val signUpFirst = intent.getIntExtra("signup_first", 0)
        // The window is neither resized nor panned when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (signUpFirst == 1) {
            binding.backButton.visibility = View.VISIBLE
            binding.memberCloseButton.visibility = View.GONE
            binding.splitLineTwo.visibility = View.GONE
            binding.memberSignUp.visibility = View.GONE
            binding.memberToolbar.visibility = View.VISIBLE
            binding.signUpLayout.visibility = View.GONE
            binding.memberEmailEdit.requestFocus()
            // Opening the keyboard is delayed by 300 ms after focus is requested so it runs after
            // the screen has come up.
            binding.memberEmailEdit.postDelayed({
                showSoftKeyboard()
            }, 300L)
        } else {
            binding.backButton.visibility = View.GONE
            binding.memberCloseButton.visibility = View.VISIBLE
            binding.splitLineTwo.visibility = View.VISIBLE
            binding.memberSignUp.visibility = View.VISIBLE
            binding.memberToolbar.visibility = View.GONE
            binding.signUpLayout.visibility = View.VISIBLE
        }
        // Tapping the content background hides the keyboard and clears focus.
        ClickHookDispatcher.setOnClickListener(binding.contentLayout, this::onKeyboardDismissClick)
    }

    /**
     * The clear button appears only while the field is focused and has text; losing focus always
     * hides it.
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        binding.clearEmailButton.visibility = if (hasFocus) {
            if (binding.memberEmailEdit.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else View.GONE
        updateEmailFrameStyle(hasFocus)
    }

    /**
     * Same clear-button rule as the email field. Gaining focus also sends the current email text
     * to presenter.getDefaultPassword.
     */
    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean) {
        binding.clearPwdButton.visibility = if (hasFocus) {
            if (binding.memberPwdEdit.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else View.GONE
        updatePasswordFrameStyle(hasFocus)
        if (hasFocus) {
            // Skipped when the email Editable is null.
            binding.memberEmailEdit.text?.run(presenter::getDefaultPassword)
        }
    }

    /**
     * The error flag wins, so focus changes never overwrite error styling. True gives the blue
     * frame and tint; false gives the neutral frame.
     */
    private fun updateEmailFrameStyle(visible: Boolean) {
        if (emailErrorVisible) return
        if (visible) {
            binding.emailLayout.setBackgroundResource(R.drawable.bg_login_frame_blue)
            binding.memberIconEmail.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_blue_600)
        } else {
            binding.emailLayout.setBackgroundResource(R.drawable.bg_input_frame)
            binding.memberIconEmail.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_bluegray_700)
        }
    }

    /**
     * Same as updateEmailFrameStyle, and the eye button's tint follows the password frame's state.
     */
    private fun updatePasswordFrameStyle(visible: Boolean) {
        if (passwordErrorVisible) return
        if (visible) {
            binding.pwdLayout.setBackgroundResource(R.drawable.bg_login_frame_blue)
            binding.memberIconPwd.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_blue_600)
            binding.visiblePwdButton.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_blue_600)
        } else {
            binding.pwdLayout.setBackgroundResource(R.drawable.bg_input_frame)
            binding.memberIconPwd.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_bluegray_700)
            binding.visiblePwdButton.imageTintList = ContextCompat.getColorStateList(this, R.color.rds_bluegray_400)
        }
    }

    /**
     * Logs the tap and opens the email-recovery webview for result; onActivityResult has no branch
     * for this code and only forwards it to the LINE delegate.
     */
    private fun openFindEmail() {
        val log = MemberSigninForgotEmailClick.Builder().build()
        val url = MemberUrl.accountInfoFindStep2Url(Member.getLoginUrl2())
        Member.logInteractor?.log(log)
        MemberWebviewActivityIntentBuilderImpl()
                .isShowTitleBarCloseBtn(false)
                .titleBarType(MemberTitleBarType.TEXT)
                .url(url)
                .startForResult(this, REQUEST_CODE_TO_FIND_EMAIL)
    }

    /**
     * Logs the tap and opens the find-password webview without an email.
     */
    private fun openForgotPassword() {
        val log = MemberSigninForgotPwClick.Builder().build()
        val url = MemberUrl.findPasswordUrl(Member.getLoginUrl2())
        Member.logInteractor?.log(log)
        MemberWebviewActivityIntentBuilderImpl()
            .isShowTitleBarCloseBtn(false)
            .titleBarType(MemberTitleBarType.TEXT)
            .url(url)
            .startForResult(this, REQUEST_CODE_TO_FIND_PWD)
    }

    /**
     * Opens the find-password webview with the currently typed email. Unlike openForgotPassword,
     * it logs nothing.
     */
    private fun openFindPasswordWithEmail() {
        val email = binding.memberEmailEdit.text.toString()
        val url = MemberUrl.findPasswordUrl(Member.getLoginUrl2(), email)

        MemberWebviewActivityIntentBuilderImpl()
            .isShowTitleBarCloseBtn(false)
            .titleBarType(MemberTitleBarType.TEXT)
            .url(url)
            .startForResult(this@LoginActivity, REQUEST_CODE_TO_FIND_PWD)
    }

    /**
     * Shows loading and asks the presenter for the security context; LINE login then continues
     * through requestLineOAuth.
     */
    private fun requestSecurityContext() {
        // Repeated taps while the modal is up are ignored, so only one security-context request
        // starts at a time.
        if (isLoading()) {
            return
        }
        displayLoading(true)

        presenter.getSecurityContext()
    }

    /**
     * 로그인 버튼 클릭 이벤트 처리
     */
    private fun submitLogin() {
        // Loading is shown before the click is logged and the presenter is called, with no guard
        // against a second tap.
        displayLoading(visible = true)
        val log = MemberSigninClick.Builder().build()
        Member.logInteractor?.log(log)
        presenter.toLogin(binding.memberEmailEdit.text.toString(), binding.memberPwdEdit.text.toString())
    }

    /**
     * Called from the delayed post in initView to open the keyboard for the email field.
     */
    private fun showSoftKeyboard() {
        SoftKeyboardManager.showSoftInput(this, binding.memberEmailEdit)
    }

    private fun onKeyboardDismissClick(view: View) {
        hideKeyboard()
    }

    /**
     * Request codes for the activities started for result; onActivityResult routes on these
     * values, so each must stay distinct.
     */
    companion object {
        const val REQUEST_CODE_TO_SIGN_UP = 100056
        const val REQUEST_CODE_TO_FIND_PWD = 100057
        const val REQUEST_CODE_TO_FIND_EMAIL = 100058
        const val REQUEST_CODE_TO_SIGN_IN_SUC = 100059
        const val REQUEST_CODE_TO_SECURITY_CONTEXT = 100060
        const val REQUEST_CODE_OPEN_AFTER_SOCIAL_LOGIN = 100063
        const val REQUEST_CODE_TO_VERIFY_PHONE_NUMBER = 100062
    }
}
