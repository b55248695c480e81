/*
 * Presenter for a login screen that checks email and password input and runs email login, social
 * login, pre-auth member lookup and security-context requests through the interactor, turning each
 * callback into view updates. Successful logins pass through saveLoginAndNotify, which stores the
 * login locally and notifies loginStatusSubject before the view hears of success. Social login can
 * add a phone verification step through memberService before success is reported.
 * getSecurityContext makes a code verifier and its hashed challenge, sends only the challenge, and
 * hands the verifier to the view when the server answers. Every view access casts the base class's
 * view() to LoginView.
 */
package com.telvilia.mobile.platform.member.biz.superapp.presenter

import android.util.Base64
import com.telvilia.mobile.platform.member.biz.superapp.view.LoginView
import com.telvilia.mobile.platform.member.biz.superapp.view.validator.TextValidator
import com.telvilia.mobile.platform.member.dto.DefaultPasswordDataVO
import com.telvilia.mobile.platform.member.dto.LoginRequestParam
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO
import com.telvilia.mobile.platform.member.dto.SocialLoginRequestParam
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.interactor.MemberInteractor
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.util.CodeVerifier
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO
import java.security.MessageDigest
import kotlin.text.Charsets

/**
 * 로그인 화면 presenter.
 */
class LoginPresenterImpl constructor(private  val emailValidator: TextValidator, private val passwordValidator: TextValidator,
                         private val interactor: MemberInteractor,
                         private val memberLoginHelper: MemberLoginHelperInternal = Member.getMemberLoginHelperInternal(),
                         private val loginStatusSubject: LoginStatusSubject = LoginStatusSubjectImpl.instance,
                         private val memberService: MemberService = Member.memberServiceInstance) : LoginPresenterBase() {

    companion object

    /**
     * Cast again on each read, so a bound view that is not a LoginView fails with
     * ClassCastException at the first use.
     */
    protected val view: LoginView
        get() = view() as LoginView

    override fun bindView(view: LoginView) {
        super.bindView(view)
    }

    // 이메일 필드 텍스트 변경 시 컨트롤
    override fun emailTextChanged(email: CharSequence) {
        // The clear button shows only while the field holds at least one character.
        view.changeEmailClearVisibility(email.isNotEmpty())
    }

    // 패스워드 필드 텍스트 변경 시 컨트롤
    override fun passwordTextChanged(password: CharSequence) {
        view.changePasswordClearVisibility(password.isNotEmpty())
    }

    /**
     * Email is checked before password. If the email fails, the method returns early and leaves
     * the password error state as it was. Loading is hidden on each early exit.
     */
    override fun toLogin(id: String, pwd: String) {
        val emailValidated = emailValidator.validate(id)
        view.setEmailErrorVisible(!emailValidated)
        view.setEmailInputError(!emailValidated)

        if (!emailValidated) {
            view.displayLoading(false)
            return
        }

        val passwordValidated = passwordValidator.validate(pwd)
        view.setPasswordErrorVisible(!passwordValidated)
        view.setPasswordInputError(!passwordValidated)

        if (!passwordValidated) {
            view.displayLoading(false)
            return
        }

        if (emailValidated && passwordValidated) {
            view.hideKeyboard()

            // The request carries Member.userUuid along with the typed credentials.
            val loginRequestParam = LoginRequestParam()
            loginRequestParam.id = id
            loginRequestParam.pwd = pwd
            loginRequestParam.uuid = Member.userUuid

            interactor.login(loginRequestParam, { loginInfoVO ->
                onLoginSucceeded(loginInfoVO)
            }, { errorMessage ->
                onLoginFailed(errorMessage)
            })
        } else {
            view.displayLoading(false)
        }
    }

    /**
     * Saves and notifies before the view reacts, so the stored login is in place when the screen
     * moves on.
     */
    private fun onLoginSucceeded(loginInfoVO: MemberLoginVO) {
        saveLoginAndNotify(loginInfoVO)
        view.displayLoading(false)
        view.onLoginSuccess()
    }

    private fun onLoginFailed(errorMessage: String?) {
        view.displayLoading(false)

        // A null message and an empty message both fall back to the generic HTTP failure.
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            // 서버 메시지 그대로 표시
            view.onLoginLoginFailed(errorMessage)
        } else {
            // 서버 메시지가 없는 경우
            view.onLoginHttpFailed()
        }
    }

    /**
     * Loading is not hidden here. Each result path hides it.
     */
    override fun toSocialLogin(param: SocialLoginRequestParam, isPhoneNumberVerificationRequired: Boolean) {
        interactor.socialLogin(param, { loginInfoVO ->
            onSocialLoginSuccess(isPhoneNumberVerificationRequired, param, loginInfoVO)
        }, { resultCode, errorMsg ->
            onSocialLoginResult(param, resultCode, errorMsg)
        })
    }

    private fun onSocialLoginSuccess(isPhoneNumberVerificationRequired: Boolean, param: SocialLoginRequestParam, loginInfoVO: MemberLoginVO) {
        saveLoginAndNotify(loginInfoVO)
        view.displayLoading(false)

        // Only when the caller asks for it does success wait on the phone check. Otherwise it is
        // reported at once.
        if (isPhoneNumberVerificationRequired) {
            verifyPhoneNumberIfNecessary { notifyLoginSuccess() }
        } else {
            view.onLoginSuccess()
        }

        // Runs in both branches, before any async verification result, with "oauth_" plus the
        // provider type. For example, a providerType of "x" gives "oauth_x".
        loginStatusSubject.notifySignUp("oauth_" + param.providerType)
    }

    private fun verifyPhoneNumberIfNecessary(onVerificationComplete: () -> Unit) {
        // Verified calls the completion. Not verified opens the verification screen. An error also
        // calls the completion, so a failed check does not block the login.
        memberService.checkPhoneNumberVerification().subscribe({ isVarified ->
            if (isVarified) {
                onVerificationComplete.invoke()
            } else {
                asLoginView().openPhoneNumberVerification()
            }
        }, {
            onVerificationComplete.invoke()
        })
    }

    private fun notifyLoginSuccess() {
        asLoginView().onLoginSuccess()
    }

    private fun onSocialLoginResult(param: SocialLoginRequestParam, resultCode: String?, errorMsg: String?) {
        view.displayLoading(false)
        // Null fields become empty strings, so the follow-up screen always gets non-null values.
        // The provider name is fixed, not taken from param.
        val socialLoginSuccessData = SocialLoginSuccessVO("LINE",
                param.identityToken ?: "",
                param.name ?: "",
                param.oAuthSessionId ?: "",
                param.state ?: "",
                param.codeVerifier ?: "")

        handleSocialLoginResult(resultCode, errorMsg, socialLoginSuccessData)
    }

    private fun handleSocialLoginResult(resultCode: String?, errorMsg: String?, socialLoginSuccessData: SocialLoginSuccessVO) {
        // The RET1018 code takes precedence over any error message and sends the user to the
        // after-social-login screen with the token data.
        if (resultCode == "RET1018") {
            asLoginView().openAfterSocialLogin(socialLoginSuccessData)
        } else if (errorMsg != null && errorMsg.isNotEmpty()) {
            // 서버 메시지 그대로 표시
            view.onLoginLoginFailed(errorMsg)
        } else {
            // 서버 메시지가 없는 경우
            view.onLoginHttpFailed()
        }
    }

    private fun saveLoginAndNotify(loginInfoVO: MemberLoginVO) {
        memberLoginHelper.setLoginInfoToLocal(loginInfoVO, null, null)

        loginStatusSubject.notifyLogin()
    }

    /**
     * Reports success whatever the value of the flag.
     */
    override fun onPhoneNumberVerificationCompleted(success: Boolean) {
        view.onLoginSuccess()
    }

    override fun getDefaultPassword(email: CharSequence) {
        // Errors are dropped, so a failed check never shows a popup.
        interactor.getDefaultPassword(email.toString(), { defaultPasswordVO -> onDefaultPasswordChecked(defaultPasswordVO) }, { errorMsg -> ignoreDefaultPasswordError(errorMsg) })
    }

    private fun onDefaultPasswordChecked(defaultPasswordVO: DefaultPasswordDataVO) {
        // Comparing with true treats a null flag as false.
        if(defaultPasswordVO.isDefaultPassword == true) {
            view.showDefaultPasswordPopup()
        }
    }

    private fun ignoreDefaultPasswordError(errorMsg: String?) {
        /* nothing */
    }

    override fun getMemberInfo(preAuthKey: String?) {
        // A null key returns without changing loading or the view.
        preAuthKey ?: return

        interactor.getMemberInfo(preAuthKey, { vo -> onMemberInfoLoaded(vo) }, { errorMsg -> onMemberInfoFailed(errorMsg) })
    }

    private fun onMemberInfoLoaded(vo: MemberLoginVO) {
        // Clears any earlier stored login before storing this one, so data from the old session
        // does not linger.
        memberLoginHelper.removeLoginInfoFromLocal()
        memberLoginHelper.setLoginInfoToLocal(vo, null, null)

        view.displayLoading(false)
        loginStatusSubject.notifyLogin()

        // The screen is finished with true on success and false on failure.
        view.finishLogin(true)
    }

    private fun onMemberInfoFailed(errorMsg: String?) {
        view.displayLoading(false)
        view.finishLogin(false)
    }

    override fun getSecurityContext() {
        // Builds a PKCE-style S256 pair: the SHA-256 of the verifier's UTF-8 bytes becomes the
        // challenge.
        val codeVerifier = CodeVerifier()

        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(codeVerifier.verifier.toByteArray(Charsets.UTF_8))
        // URL-safe alphabet with no padding or line breaks. The 32-byte digest encodes to 43
        // characters.
        val codeChallenge = Base64.encodeToString(messageDigest.digest(), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)

        // The verifier stays in this closure and only the challenge goes to the server. It is
        // passed on after the security context arrives.
        interactor.requestSecurityContext(codeChallenge, { vo -> onSecurityContextLoaded(codeVerifier, vo) },
                { errorMsg -> onSecurityContextFailed(errorMsg) })
    }

    private fun onSecurityContextLoaded(codeVerifier: CodeVerifier, vo: SecurityContextDataVO) {
        // Loading is left on here, since the OAuth request continues the flow.
        view.requestLineOAuth(vo, codeVerifier.verifier)
    }

    private fun onSecurityContextFailed(errorMsg: String?) {
        view.displayLoading(false)
        // Same message rule as the other failure handlers, written with the checks reversed.
        if (errorMsg == null || errorMsg.isEmpty()) {
            view.onLoginHttpFailed()
        } else {
            view.onLoginLoginFailed(errorMsg)
        }
    }

    private fun asLoginView() : LoginView {
        return view() as LoginView
    }
}
