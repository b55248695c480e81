package com.telvilia.mobile.platform.member.webview.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO
import com.telvilia.mobile.platform.member.domain.CreateSocialLoginSessionUseCase
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.dto.MemberWebViewModel
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.interactor.MemberInteractor
import com.telvilia.mobile.platform.member.log.LogFacade
import com.telvilia.mobile.platform.member.log.dto.LoggingVO
import com.telvilia.mobile.platform.member.schema.core.CspUnavailableEvent
import com.telvilia.mobile.platform.member.schema.superapp.MemberSigninPageView
import com.telvilia.mobile.platform.member.service.impl.core.UrlProviderImpl
import com.telvilia.mobile.platform.member.service.impl.superapp.MemberUrlProviderImpl
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import com.telvilia.mobile.platform.member.sociallogin.SocialLoginHandler
import com.telvilia.mobile.platform.member.sociallogin.vo.LineLoginConfiguration
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal
import com.telvilia.mobile.platform.member.util.MemberUrl
import com.telvilia.mobile.platform.member.util.SchemeUtil
import com.telvilia.mobile.platform.member.util.SchemeUtilImpl
import com.telvilia.mobile.platform.member.webview.MemberWebviewSchemeConstants
import com.telvilia.mobile.platform.member.webview.view.MemberWebviewFragmentView
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthCallbackVO
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthDataVO
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginCallback
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginFailVO
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO
import com.google.gson.Gson
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginResult
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * Presenter of the member web view: handles the member pages' custom-scheme URLs, the social and
 * LINE sign-in hand-offs, the leave popup and the page logs.
 */
class MemberWebviewPresenterImpl(
    private val interactor: MemberInteractor,
    private val logFacade: LogFacade,
    private val createSocialLoginSessionUseCase: CreateSocialLoginSessionUseCase,
    private val memberLoginHelper: MemberLoginHelperInternal = Member.getMemberLoginHelperInternal(),
    private val loginStatusSubject: LoginStatusSubject = LoginStatusSubjectImpl.instance,
    private val schemeUtil: SchemeUtil = SchemeUtilImpl()
) : MemberWebviewPresenterBase(), SocialLoginHandler {

    companion object {
        private const val LINE = "LINE"
    }

    private var checkPhoneNumberVerification: Boolean = true

    private val gson = Gson()

    private fun fragmentView(): MemberWebviewFragmentView? = view()

    override fun createModel(): MemberWebViewModel = MemberWebViewModel()

    override fun getWebViewPopupDialogVO(): RdsPopupDialogVO? = model().rdsPopupDialog

    override fun setPopupDialogModel(rdsPopupDialogVO: RdsPopupDialogVO?) {
        model().rdsPopupDialog = rdsPopupDialogVO
    }

    override fun setCheckPhoneNumberVerification(checkPhoneNumberVerification: Boolean) {
        this.checkPhoneNumberVerification = checkPhoneNumberVerification
    }

    override fun setSignInSignUpVOInUnifiedFlow(authConfigurationInUnifiedFlow: AuthConfigurationInUnifiedFlowVO?) {
        model().setAuthConfiguration(authConfigurationInUnifiedFlow)
    }

    /**
     * Returns true only when the URL was handled here; every other URL is left to the web view.
     * An error return (rCode= without RET0000) is checked first, so it shows the dialog whatever
     * scheme carries it.
     */
    override fun IShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url ?: return false
        val fragmentView = fragmentView() ?: return false
        return when {
            url.contains("rCode=") && !url.contains("RET0000") -> {
                fragmentView.makeGenericDialog(url)
                true
            }
            !schemeUtil.isCoupangScheme(url) -> false
            url.startsWith(MemberWebviewSchemeConstants.CLOSE_WEBVIEW) ||
                url.startsWith(MemberUrlProviderImpl.LINE_OA_BINDING_COMPLETE) -> {
                fragmentView.exit()
                true
            }
            url.startsWith(MemberUrlProviderImpl.REDIRECT_TO_LOGIN) -> {
                fragmentView.gotoSignIn()
                true
            }
            url.startsWith(MemberWebviewSchemeConstants.LOGIN) -> {
                fragmentView.toLogin(null)
                true
            }
            url.startsWith(MemberUrlProviderImpl.FULL_REGISTER_COMPLETE_URI) ||
                url.startsWith(UrlProviderImpl.FULL_REGIST_COMPLETE_URI) -> {
                fragmentView.onJoinUsSuccess(url)
                true
            }
            url.startsWith(MemberUrlProviderImpl.FULL_SOCIAL_LOGIN_COMPLETE_URI) -> {
                // The signed-in member's id travels back to the view, which finishes the page or
                // hands the id back here when the page opened sign-up first.
                val result = Intent().putExtra("id", schemeUtil.getValueFromSchemeIgnoreException(url, "id"))
                fragmentView.setResult(Activity.RESULT_OK, result)
                true
            }
            else -> false
        }
    }

    override fun onReceivedError() {
        fragmentView()?.showErrorPage()
    }

    override fun onPhoneNumberVerificationCompleted(isSuccess: Boolean) {
        fragmentView()?.finishLogin(isSuccess)
    }

    /**
     * The session comes from the auth bridge; the auth info reaches confirmed only when it was
     * created. A failure shows the generic data-failure dialog.
     */
    override fun createLoginSession(confirmed: (CoupangAuthInfo) -> Unit) {
        Member.createLoginSession(confirmed) {
            fragmentView()?.showProgress(false)
            fragmentView()?.makeGenericDialog("")
        }
    }

    override fun socialLoginInUnifiedFlow(OAuthData: OAuthDataVO) {
        model().socialLoginCallback = SocialLoginCallback(OAuthData.successCallbackName, OAuthData.errorCallbackName)
        fragmentView()?.requestLineOAuthInUnifiedFlow(OAuthData)
    }

    /**
     * Without a member key nothing is requested. Unless forceUpdate is set, a member already
     * signed in is not loaded again.
     */
    override fun getMemberInfo(memberSecureDataValue: String?, forceUpdate: Boolean) {
        if (memberSecureDataValue.isNullOrEmpty()) return
        if (!forceUpdate && memberLoginHelper.isLogin) {
            fragmentView()?.finishLogin(true)
            return
        }
        fragmentView()?.showProgress(true)
        interactor.getMemberInfo(memberSecureDataValue, { vo -> onMemberInfoLoaded(vo) }, { onMemberInfoFailed() })
    }

    private fun onMemberInfoLoaded(vo: MemberLoginVO) {
        memberLoginHelper.removeLoginInfoFromLocal()
        memberLoginHelper.setLoginInfoToLocal(vo, null, null)
        Member.processGenerateTokenStep()
        loginStatusSubject.notifyLogin()
        fragmentView()?.showProgress(false)
        if (checkPhoneNumberVerification) {
            verifyPhoneNumberIfNecessary()
        } else {
            fragmentView()?.finishLogin(true)
        }
    }

    private fun onMemberInfoFailed() {
        fragmentView()?.showProgress(false)
        fragmentView()?.makeGenericDialog("")
    }

    /**
     * A failed check counts as verified, so login is not blocked.
     */
    private fun verifyPhoneNumberIfNecessary() {
        interactor.checkPhoneNumberVerification().subscribe({ isVerified ->
            if (isVerified) {
                fragmentView()?.finishLogin(true)
            } else {
                fragmentView()?.openPhoneNumberVerification()
            }
        }, {
            fragmentView()?.finishLogin(true)
        })
    }

    /**
     * The signed-up member's id comes back from the page; the member is then loaded as signed in.
     */
    override fun notifyAuthenticateSuccess(id: String?) {
        getMemberInfo(id, true)
    }

    override fun onRequestOAuthResult(OAuthCallback: OAuthCallbackVO) {
        model().socialLoginSuccess?.let {
            fragmentView()?.loadJavascript(OAuthCallback.callbackName, gson.toJson(it))
        }
    }

    override fun onAuthenticatedByLine(
        lineLoginResult: LineLoginResult,
        lineLoginConfiguration: LineLoginConfiguration,
        socialLoginCallback: SocialLoginCallback?
    ) {
        val socialLoginSuccess = SocialLoginSuccessVO(
            oauthProviderType = LINE,
            identityToken = lineLoginResult.lineIdToken?.g() ?: "",
            name = lineLoginResult.lineProfile?.a() ?: "",
            oauthSessionId = lineLoginConfiguration.oAuthSessionId ?: "",
            state = lineLoginConfiguration.state ?: "",
            codeVerifier = lineLoginConfiguration.codeVerifier ?: "",
            memberSrl = Member.getMemberInfoCache().memberSrl
        )
        model().socialLoginSuccess = socialLoginSuccess
        val callback = socialLoginCallback ?: model().socialLoginCallback
        callback?.let {
            fragmentView()?.loadJavascript(it.successCallbackName, gson.toJson(socialLoginSuccess))
        }
        fragmentView()?.showProgress(false)
    }

    /**
     * A cancel by the user is not reported to the page.
     */
    override fun onAuthenticationFailedByLine(responseCode: LineApiResponseCode?, socialLoginCallback: SocialLoginCallback?) {
        val callback = socialLoginCallback ?: model().socialLoginCallback
        if (responseCode != LineApiResponseCode.CANCEL && callback != null) {
            val fail = SocialLoginFailVO(LINE, "LINE login fail", responseCode?.name ?: "")
            fragmentView()?.loadJavascript(callback.errorCallbackName, gson.toJson(fail))
        }
        fragmentView()?.showProgress(false)
    }

    override fun onGetAuthorizationCode(authorizationCode: String) {
        model().loginToken = authorizationCode
    }

    /**
     * On a sign-up the welcome scheme is opened; the web view then finishes as signed in.
     */
    override fun onUnifiedSocialLoginSuccess(context: Context?, loginMethod: String?, isSignup: Boolean?, url: String?) {
        if (isSignup == true && context != null && !loginMethod.isNullOrEmpty()) {
            Member.handleScheme(context, loginMethod)
        }
        fragmentView()?.finishLogin(true)
    }

    /**
     * The close scheme the page set is opened when the page closes.
     */
    override fun onCloseAction(context: Context?, originUrl: String?, closeDeepLink: String?) {
        if (context != null && !originUrl.isNullOrEmpty()) {
            Member.handleScheme(context, originUrl)
        }
    }

    /**
     * A new social login session (security context and PKCE verifier) is made before LINE opens.
     */
    override fun getSecurityContext(OAuthData: OAuthDataVO) {
        fragmentView()?.showProgress(true)
        createSocialLoginSessionUseCase { result ->
            when (result) {
                is CreateSocialLoginSessionUseCase.Result.Success ->
                    fragmentView()?.requestLineOAuth(OAuthData, result.securityContext, null)
                else -> {
                    fragmentView()?.showProgress(false)
                    fragmentView()?.makeGenericDialog("")
                }
            }
        }
    }

    /**
     * Takes the text after rMessage= up to the first & or the end, URL-decoded. Without a match,
     * or when decoding fails, knownReturnMsg is returned.
     */
    override fun makeAlertMessageForReturnMessagePattern(url: String, knownReturnMsg: String): String {
        var message = knownReturnMsg
        val matcher = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.DOTALL or Pattern.MULTILINE).matcher(url)
        if (matcher.find()) {
            try {
                message = URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Exception) {
                // the known message stays
            }
        }
        return message
    }

    override fun handlePopupButtonAction(actionUrl: String?, context: Context?) {
        if (context != null && !actionUrl.isNullOrEmpty()) {
            Member.handleScheme(context, actionUrl)
        }
    }

    override fun exposureLogging(exposureLog: LoggingVO?) {
        logFacade.doExposureTracking(exposureLog)
    }

    override fun clickLog(clickLog: LoggingVO?) {
        logFacade.doClickTracking(clickLog)
    }

    override fun logStartEvent(url: String) {
        fragmentView()?.availAbilityLog(CspUnavailableEvent.EventType.LAUNCH, "member_webview", "start", url)
    }

    /**
     * Logged only for the find-email and find-password pages.
     */
    override fun sendSigninForgetImpressionLog(url: String) {
        val loginUrl = Member.getLoginUrl2()
        val forgetPages = listOf(MemberUrl.accountInfoFindStep2Url(loginUrl), MemberUrl.findPasswordUrl(loginUrl))
        if (forgetPages.any { url.startsWith(it.substringBefore('?')) }) {
            Member.logInteractor?.log(MemberSigninPageView.Builder(mutableMapOf("url" to url)).build())
        }
    }

    override fun getSupportedSocialLoginProviders(): List<SocialLoginProvider> = Member.getEnabledSocialLoginProviders()

    override fun startSocialLogin(socialLoginProvider: SocialLoginProvider) {
        socialLoginInUnifiedFlow(OAuthDataVO(oauthProviderType = socialLoginProvider.provider))
    }

    override fun startSocialLoginInUnifiedFlow(socialLoginProvider: SocialLoginProvider) {
        fragmentView()?.launchLineLoginInSecureWebInUnifiedFlow(socialLoginProvider)
    }
}
