/*
 * Routes the member service's login, sign-up, easy-login and phone-verification requests to
 * activity intent builders, and forwards logout, status checks, policy acceptance and login-status
 * notifications to the interactor, cache and status subject. Both login overloads clear locally
 * stored login info, then share one builder factory that picks either the remote OAuth login
 * screen or the sign-up web view. Context-based callers start from the activity found in the
 * context and silently return when there is none, while fragment-based callers start through the
 * fragment. Phone verification opens a web view carrying a reminder popup that is built on each
 * call, with click and impression logging attached.
 */
package com.telvilia.mobile.platform.member.service.impl.superapp

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogButtonVO
import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink.EasyLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheInternal
import com.telvilia.mobile.platform.member.deeplink.superapp.MemberLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.interactor.MemberInteractor
import com.telvilia.mobile.platform.member.log.util.toClickLogging
import com.telvilia.mobile.platform.member.log.util.toExposureLogging
import com.telvilia.mobile.platform.member.schema.superapp.SmsVerifyReminderPopupClick
import com.telvilia.mobile.platform.member.schema.superapp.SmsVerifyReminderPopupImpression
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal
import com.telvilia.mobile.platform.member.webview.MemberWebviewActivityIntentBuilder
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType

import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Provider

/**
 * The web view and easy-login builders are fetched through their providers at each use, and every
 * get() result is asserted non-null with !!, so a null from a provider throws a
 * NullPointerException at that call site.
 */
internal class MemberServiceExtImpl(
    private val memberInteractor: MemberInteractor,
    private val loginStatusSubject: LoginStatusSubject,
    private val memberLoginHelper: MemberLoginHelperInternal,
    private val memberInfoCache: MemberInfoCacheInternal,
    private val memberUrlProvider: MemberUrlProvider,
    private val memberWebviewActivityIntentBuilderProvider: Provider<MemberWebviewActivityIntentBuilder>,
    private val easyLoginIntentBuilderProvider: Provider<EasyLoginRemoteIntentBuilder>
) : MemberService {

    override fun removeLoginInfo() {
        memberLoginHelper.removeLoginInfoFromLocal()
    }

    override fun logout() {
        memberInteractor.logout()
    }

    override fun logoutWithObservable(url: String?): Observable<NetworkResponse<Any>> {
        return memberInteractor.logoutWithObservable(null)
    }

    /**
     * context에서 activity를 찾아 로그인 화면을 시작합니다.
     * activity를 찾지 못하면 아무 것도 하지 않습니다.
     */
    override fun login(context: Context, param: LoginParam?, requestCode: Int?) {
        // Local login info is cleared before the activity lookup, so it is removed even when no
        // activity is found and the method returns without starting anything.
        memberLoginHelper.removeLoginInfoFromLocal()

        val activity = ActivityUtil.findActivity(context) ?: return

        val intentBuilder = createLoginIntentBuilder(context, param)
        // A null requestCode starts the screen without expecting a result; any other value,
        // including 0, goes to startForResult.
        if (requestCode == null) {
            intentBuilder.start(activity)
        } else {
            intentBuilder.startForResult(activity, requestCode)
        }
    }

    /**
     * OAuth 로그인이 강제된 경우 원격 로그인 빌더를, 그 외에는 회원가입 웹뷰 빌더를 만듭니다.
     */
    private fun createLoginIntentBuilder(context: Context, param: LoginParam?): ActivityIntentBuilderInterface<*> {
        // Only an explicit true from isForceOAuthLogin selects the remote login builder; a null
        // param or false falls through to the web view. In this branch the param's intent flags
        // are not applied.
        if (param?.isForceOAuthLogin() == true) {
            return MemberLoginRemoteIntentBuilder.createBuilder()
                .setSignupFirst(1)
                .loginParam(param)
        }

        // Example: with a null param the result is the sign-up-first URL shown under a text title
        // bar with a close button, with signupFirst set to 1, no extra flags and no login param.
        val intentBuilder =
            memberWebviewActivityIntentBuilderProvider.get()!!
                .isShowTitleBarCloseBtn(true)
                .titleBarType(MemberTitleBarType.TEXT)
                .title(context.getString(R.string.member_sign_up))
                .url(memberUrlProvider.getSignUpFirstUrl())
                .signupFirst(1)

        // Flags and the login param are attached only for a non-null param, and flags only when
        // intentFlags itself is set.
        if (param != null) {
            val flags = param.intentFlags
            if (flags != null) {
                intentBuilder.addFlags(flags)
            }
            intentBuilder.loginParam(param)
        }
        return intentBuilder
    }

    override fun openPhoneNumberVerification(context: Context, requestCode: Int) {
        // Returns without opening anything when the context does not resolve to an activity, so no
        // result will arrive for requestCode.
        val activity = ActivityUtil.findActivity(context) ?: return
        memberWebviewActivityIntentBuilderProvider.get()!!
            .isShowTitleBarCloseBtn(true)
            .url(memberUrlProvider.getPhoneVerificationUrl())
            .rdsPopupDialog(createPhoneVerificationPopup(context))
            .startForResult(activity, requestCode)
    }

    override fun checkPhoneNumberVerification(): Single<Boolean> {
        return memberInteractor.checkPhoneNumberVerification()
    }

    override fun isLogin(): Boolean {
        // Answers from the in-memory member cache without any network call.
        return memberInfoCache.isCoupangLogin
    }

    override fun addLoginStatusObserver(loginStatusCallback: LoginStatusCallback) {
        loginStatusSubject.addObserver(loginStatusCallback)
    }

    override fun removeLoginStatusObserver(loginStatusCallback: LoginStatusCallback) {
        loginStatusSubject.removeObserver(loginStatusCallback)
    }

    override fun notifyLogin() {
        loginStatusSubject.notifyLogin()
    }

    override fun notifyLogout() {
        loginStatusSubject.notifyLogout()
    }

    override fun notifyOnWithdraw() {
        loginStatusSubject.notifyOnWithdraw()
    }

    override fun getLoginIntent(context: Context, param: LoginParam?): Intent {
        // Unlike login, this only builds the intent. It sets the sign-up-first URL and, for a
        // non-null param, the login param, but no title bar options, signupFirst value or intent
        // flags, and the caller must start it.
        memberLoginHelper.removeLoginInfoFromLocal()
        if (param != null) {
            return memberWebviewActivityIntentBuilderProvider.get()!!
                .url(memberUrlProvider.getSignUpFirstUrl())
                .loginParam(param)
                .build(context)
        }
        return memberWebviewActivityIntentBuilderProvider.get()!!.url(memberUrlProvider.getSignUpFirstUrl()).build(context)
    }

    override fun showEasyLogin(fragment: Fragment, param: LoginParam?, requestCode: Int?) {
        // Easy login does not clear local login info first. Intent flags are converted with
        // toInt() before being added, and loginParam is passed through even when param is null.
        val builder = easyLoginIntentBuilderProvider.get()!!
        if (param?.intentFlags != null)
            builder.addFlags(param.intentFlags!!.toInt())
        builder.loginParam(param)
        if (requestCode != null) {
            builder.startFromFragmentForResult(fragment, requestCode)
        } else {
            builder.startFromFragment(fragment)
        }
    }

    override fun easyLogin(fragment: Fragment, param: LoginParam?, requestCode: Int?) {
        // 아무 동작도 하지 않습니다.
    }

    override fun easyLogin(context: Context, param: LoginParam?, requestCode: Int?) {
        // 아무 동작도 하지 않습니다.
    }

    /**
     * fragment에서 로그인 화면을 시작합니다.
     */
    override fun login(fragment: Fragment, param: LoginParam?, requestCode: Int?) {
        memberLoginHelper.removeLoginInfoFromLocal()
        // requireContext throws IllegalStateException if the fragment is not attached, and by then
        // the local login info has already been cleared.
        val intentBuilder = run {
            val context = fragment.requireContext()
            createLoginIntentBuilder(context, param)
        }

        if (requestCode == null) {
            intentBuilder.startFromFragment(fragment)
        } else {
            intentBuilder.startFromFragmentForResult(fragment, requestCode)
        }
    }

    override fun openPhoneNumberVerification(fragment: Fragment, requestCode: Int) {
        memberWebviewActivityIntentBuilderProvider.get()!!
            .isShowTitleBarCloseBtn(true)
            .url(memberUrlProvider.getPhoneVerificationUrl())
            .rdsPopupDialog(
                run {
                    // The same requireContext rule applies here: the fragment must be attached
                    // when the popup is built, otherwise the call throws before anything is
                    // started.
                    val context = fragment.requireContext()
                    createPhoneVerificationPopup(context)
                }
            ).startFromFragmentForResult(fragment, requestCode)
    }

    /**
     * Builds the leave-verification reminder shown by the phone verification web view. Each button
     * carries its own click log built with the member domain and the SmsVerifyReminderPopup page
     * name, and the dialog itself carries an impression log.
     */
    private fun createPhoneVerificationPopup(context: Context): RdsPopupDialogVO {
        val message = context.getString(R.string.member_phone_verification_popup_message)

        val cancelButton = RdsPopupDialogButtonVO(
            title = context.getString(R.string.member_phone_verification_popup_cancel),
            logging = SmsVerifyReminderPopupClick.Builder()
                .setDomain("member")
                .setPageName("SmsVerifyReminderPopup")
                .setEventName("back_to_sms_verify")
                .build()
                .toClickLogging()
        )

        // The closeWebPage deep link set as actionScheme is what lets this button end the web
        // page.
        val leaveButton = RdsPopupDialogButtonVO(
            title = context.getString(R.string.member_phone_verification_popup_leave),
            actionScheme = "coupang://closeWebPage",
            logging = SmsVerifyReminderPopupClick.Builder()
                .setDomain("member")
                .setPageName("SmsVerifyReminderPopup")
                .setEventName("leave_sms_verify")
                .build()
                .toClickLogging()
        )

        val impressionLog = SmsVerifyReminderPopupImpression.Builder()
            .setPageName("SmsVerifyReminderPopup")
            .setEventName("impress_sms_verify_reminder")
            .build()
            .toExposureLogging()

        // The leave button is the negative (left) button with the closeWebPage deep link; the
        // cancel button is the positive one and has no scheme.
        return RdsPopupDialogVO(
            message = message,
            cancelButton = leaveButton,
            confirmButton = cancelButton,
            logging = impressionLog
        )
    }

    override fun acceptPolicy(url: String, acceptPolicyCallback: AcceptPolicyCallback?) {
        // Forwards the url and the possibly null callback to the interactor unchanged.
        memberInteractor.acceptPolicy(url, acceptPolicyCallback)
    }
}
