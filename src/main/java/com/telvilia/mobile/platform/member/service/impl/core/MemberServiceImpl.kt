/*
 * Launches login and easy-login screens through intent builders taken from two providers, and
 * hands login state, logout and status events to injected collaborators. Each launch method may
 * first clear locally stored login info. It then copies intent flags and the LoginParam onto a
 * builder. Finally it starts the builder for a result when a request code is given, or without one
 * otherwise. The observer methods and the notify methods share one LoginStatusSubject. Phone
 * verification and policy acceptance either return a fixed success or do nothing.
 */
package com.telvilia.mobile.platform.member.service.impl.core

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink.EasyLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheInternal
import com.telvilia.mobile.platform.member.deeplink.core.LoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.interactor.MemberInteractor
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal

import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Provider

/**
 * Both providers are untyped, so each use casts the result, and a provider that yields another
 * type makes the call throw ClassCastException.
 */
class MemberServiceImpl(
    private val memberInteractor: MemberInteractor,
    private val loginStatusSubject: LoginStatusSubject,
    private val memberLoginHelper: MemberLoginHelperInternal,
    private val memberInfoCache: MemberInfoCacheInternal,
    private val intentBuilderProvider: Provider<*>,
    private val easyLoginIntentBuilderProvider: Provider<*>
) : MemberService {

    /**
     * Answers from the cached flag only, so the result reflects the last cache update and involves
     * no network call.
     */
    override fun isLogin(): Boolean {
        return memberInfoCache.isCoupangLogin
    }

    /**
     * Callbacks go into the same subject that notifyLogin, notifyLogout and notifyOnWithdraw fire
     * through, so a registered callback hears those events until it is removed.
     */
    override fun addLoginStatusObserver(loginStatusCallback: LoginStatusCallback) {
        loginStatusSubject.addObserver(loginStatusCallback)
    }

    override fun removeLoginStatusObserver(loginStatusCallback: LoginStatusCallback) {
        loginStatusSubject.removeObserver(loginStatusCallback)
    }

    /**
     * Unlike easyLogin, this never clears local login info, and it passes loginParam to the
     * builder even when it is null.
     */
    override fun showEasyLogin(fragment: Fragment, loginParam: LoginParam?, requestCode: Int?) {
        val builder = easyLoginIntentBuilderProvider.get() as EasyLoginRemoteIntentBuilder

        loginParam?.intentFlags?.let { flags ->
            builder.addFlags(flags)
        }

        builder.loginParam(loginParam)

        // A non-null requestCode starts the screen for a result delivered to the fragment, while
        // null starts it without one.
        requestCode?.let {
            builder.startFromFragmentForResult(fragment, requestCode)
        } ?: builder.startFromFragment(fragment)
    }

    override fun easyLogin(context: Context, loginParam: LoginParam?, requestCode: Int?) {
        // A null loginParam counts as auto-logout, so local login info is cleared by default. This
        // runs before the activity lookup, so it takes effect even when the method returns early.
        removeLoginInfoIfRequested(loginParam?.isAutoLogout ?: true)

        // If the context does not resolve to an activity, nothing is launched.
        val activity = ActivityUtil.getActivity(context) ?: return

        val builder = easyLoginIntentBuilderProvider.get() as EasyLoginRemoteIntentBuilder

        // Flags and the param are applied only when loginParam is present, so a null param leaves
        // the builder at its defaults.
        loginParam?.let { param ->
            param.intentFlags?.let { flags ->
                builder.addFlags(flags)
            }

            builder.loginParam(param)
        }

        requestCode?.let { showWithFlags ->
            builder.startForResult(activity, showWithFlags)
        } ?: builder.start(activity)
    }

    override fun easyLogin(fragment: Fragment, loginParam: LoginParam?, requestCode: Int?) {
        removeLoginInfoIfRequested(loginParam?.isAutoLogout ?: true)

        val builder = easyLoginIntentBuilderProvider.get() as EasyLoginRemoteIntentBuilder

        loginParam?.let { param ->
            loginParam.intentFlags?.let { flags ->
                builder.addFlags(flags)
            }

            builder.loginParam(param)
        }

        requestCode?.let { showWithFlags ->
            builder.startFromFragmentForResult(fragment, showWithFlags)
        } ?: builder.startFromFragment(fragment)
    }

    /**
     * Follows the same clearing rule as easyLogin, written as an explicit branch: clear unless a
     * supplied param sets isAutoLogout to false.
     */
    override fun login(fragment: Fragment, loginParam: LoginParam?, requestCode: Int?) {
        if (loginParam != null) {
            removeLoginInfoIfRequested(loginParam.isAutoLogout)
        } else {
            removeLoginInfoIfRequested(true)
        }

        // Uses the regular login builder rather than the easy-login one.
        val builder = intentBuilderProvider.get() as LoginRemoteIntentBuilder

        loginParam?.let { secondParam ->
            secondParam.intentFlags?.let { flags ->
                builder.addFlags(flags)
            }
            builder.loginParam(secondParam)
        }

        requestCode?.let { showWithFlags ->
            builder.startFromFragmentForResult(fragment, showWithFlags)
        } ?: builder.startFromFragment(fragment)
    }

    /**
     * Clearing happens before the activity check, so a context without an activity still loses its
     * local login info.
     */
    override fun login(context: Context, loginParam: LoginParam?, requestCode: Int?) {
        if (loginParam != null) {
            removeLoginInfoIfRequested(loginParam.isAutoLogout)
        } else {
            removeLoginInfoIfRequested(true)
        }

        val activity = ActivityUtil.getActivity(context) ?: return

        val builder = intentBuilderProvider.get() as LoginRemoteIntentBuilder

        loginParam?.let { params ->
            params.intentFlags?.let { flags ->
                builder.addFlags(flags)
            }
            builder.loginParam(params)
        }

        requestCode?.let { showWithFlags ->
            builder.startForResult(activity, showWithFlags)
        } ?: builder.start(activity)
    }

    override fun getLoginIntent(context: Context, loginParam: LoginParam?) : Intent {
        // Clears local login info unconditionally, so isAutoLogout set to false does not keep it
        // here, and the later conditional call only repeats the removal.
        memberLoginHelper.removeLoginInfoFromLocal()

        // Only builds the intent, with no flags or request code applied, so the caller must start
        // it.
        return if (loginParam != null) {
            removeLoginInfoIfRequested(loginParam.isAutoLogout)
            (intentBuilderProvider.get() as LoginRemoteIntentBuilder).loginParam(loginParam).build(context)
        } else {
            removeLoginInfoIfRequested(true)
            (intentBuilderProvider.get() as LoginRemoteIntentBuilder).build(context)
        }
    }

    override fun checkPhoneNumberVerification(): Single<Boolean> {
        // Reports verification as done without any check, so callers always receive true.
        return Single.just(true)
    }

    // Not supported here; intentionally does nothing.
    override fun openPhoneNumberVerification(context: Context, requestCode: Int) {
    }

    // Not supported here; intentionally does nothing.
    override fun openPhoneNumberVerification(fragment: Fragment, requestCode: Int) {
    }

    override fun logout() {
        memberInteractor.logout()
    }

    /**
     * The reason, possibly null, is passed straight to the interactor, and the returned observable
     * carries the logout network response.
     */
    override fun logoutWithObservable(reason: String?): Observable<NetworkResponse<Any>> {
        return memberInteractor.logoutWithObservable(reason)
    }

    // Not supported here; intentionally does nothing.
    override fun acceptPolicy(url: String, callback: AcceptPolicyCallback?) {
    }

    /**
     * Performs the same local clearing the launch methods use, but without the isAutoLogout check.
     */
    override fun removeLoginInfo() {
        memberLoginHelper.removeLoginInfoFromLocal()
    }

    /**
     * Pushes the event through the subject that holds the callbacks registered via
     * addLoginStatusObserver.
     */
    override fun notifyLogin() {
        loginStatusSubject.notifyLogin()
    }

    override fun notifyLogout() {
        loginStatusSubject.notifyLogout()
    }

    override fun notifyOnWithdraw() {
        loginStatusSubject.notifyOnWithdraw()
    }

    /**
     * Shared gate for the launch methods, which clears local login info only when isAutoLogout is
     * true.
     */
    private fun removeLoginInfoIfRequested(isAutoLogout: Boolean) {
        if (isAutoLogout) {
            memberLoginHelper.removeLoginInfoFromLocal()
        }
    }
}
