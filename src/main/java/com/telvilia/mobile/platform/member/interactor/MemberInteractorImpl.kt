/*
 * Wraps member-account HTTP calls (login, social login, member lookup, security context, default
 * password, phone-verification check, policy acceptance and logout) in RxJava chains that run on
 * the IO scheduler and deliver results on the UI scheduler. Most methods report through success
 * and failure lambdas: a non-null rData goes to onSuccess, anything else goes to onFailed. Only
 * some chains are kept in the shared disposable field, and cancel disposes just that one. Both
 * logout variants clear locally stored login info and broadcast a logout.
 */
package com.telvilia.mobile.platform.member.interactor

import com.telvilia.mobile.platform.member.dto.DefaultPasswordDataVO
import com.telvilia.mobile.platform.member.dto.LoginRequestParam
import com.telvilia.mobile.platform.member.dto.LogoutRequestParam
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO
import com.telvilia.mobile.platform.member.dto.SocialLoginRequestParam
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.NonceUtilKt
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.network.NetworkResponseAction
import com.telvilia.mobile.platform.member.network.api.MemberApi
import com.telvilia.mobile.platform.member.network.schedulers.AppSchedulerProvider
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Every dependency has a default, so a no-argument instance uses the shared network service, app
 * schedulers, helper and status subject, while tests can pass replacements.
 */
class MemberInteractorImpl(
    private val memberApi: MemberApi = MemberNetwork.createService(MemberApi::class.java),
    private val schedulersProvider: SchedulersProvider = AppSchedulerProvider(),
    private val memberLoginHelper: MemberLoginHelperInternal = Member.getMemberLoginHelperInternal(),
    private val loginStatusSubject: LoginStatusSubject = LoginStatusSubjectImpl.instance,
) : MemberInteractor {
    /**
     * Holds only the most recently stored subscription: login, getMemberInfo, socialLogin, logout
     * and acceptPolicy assign it, while requestSecurityContext and getDefaultPassword do not.
     */
    private var disposable: Disposable? = null

    override fun login(loginRequestParam: LoginRequestParam, onSuccess: (MemberLoginVO) -> Unit, onFailed: (String?) -> Unit) {
        // The trace drops the first two frames, which for a direct call are getStackTrace and
        // login itself, and keeps up to ten callers formatted as "Class.method:line" and joined by
        // " -> ".
        Member.unusedChecking("MPA-10092", "stackTrace" to Thread.currentThread().stackTrace.drop(2).take(10).joinToString(" -> ") { "${it.className}.${it.methodName}:${it.lineNumber}" })
        // A response whose rData is null is reported through onFailed with its rMessage, even when
        // the request itself succeeded. The error branch passes the action's own message instead.
        disposable = memberApi.login(loginRequestParam.convertToMap()).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        NetworkResponseAction({ response ->
                            response.rData?.let { onSuccess(it) } ?: onFailed(response.rMessage)
                        }, { msg, response ->
                            onFailed(msg)
                        })
                )
    }

    override fun requestSecurityContext(
        companyId: String?,
        onSuccess: (SecurityContextDataVO) -> Unit,
        onFailed: (String?) -> Unit
    ) {
        // When companyId is null no request is made and neither callback runs. In the error
        // branch, response may be absent, so onFailed then receives null.
        companyId?.let { memberApi.getSecurityContext(it)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        NetworkResponseAction({ response ->
                            response.rData?.let { onSuccess(it) } ?: onFailed(response.rMessage)
                        }, { msg, response ->
                            onFailed(response?.rMessage)
                        })
                )
        }
    }

    override fun getMemberInfo(id: String, onSuccess: (MemberLoginVO) -> Unit, onFailed: (String?) -> Unit) {
        Member.unusedChecking("MSV-1654-getMemberInfo", "stackTrace" to Thread.currentThread().stackTrace.drop(2).take(10).joinToString(" -> ") { "${it.className}.${it.methodName}:${it.lineNumber}" })
        // A new nonce is generated for each call and sent alongside the id.
        disposable = memberApi.getMemberInfo(id, NonceUtilKt.generateNonce()).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        NetworkResponseAction({ response ->
                            response.rData?.let { onSuccess(it) } ?: onFailed(response.rMessage)
                        }, { msg, response ->
                            onFailed(msg)
                        })
                )
    }

    override fun socialLogin(socialLoginRequestParam: SocialLoginRequestParam, onSuccess: (MemberLoginVO) -> Unit, onFailed: (String?, String?) -> Unit) {
        Member.unusedChecking("MSV-1654-socialLogin", "stackTrace" to Thread.currentThread().stackTrace.drop(2).take(10).joinToString(" -> ") { "${it.className}.${it.methodName}:${it.lineNumber}" })
        disposable = memberApi.socialLogin(socialLoginRequestParam.convertToMap()).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        NetworkResponseAction({ response ->
                            response.rData?.let { onSuccess(it) } ?: onFailed(response.rCode, response.rMessage)
                        }, { msg, response ->
                            onFailed(response?.rCode, response?.rMessage)
                        })
                )
    }

    override fun cancel() {
        // Only the subscription last stored in disposable is stopped. Earlier overwritten ones and
        // the unstored chains keep running.
        disposable?.dispose()
    }

    override fun logout() {
        // Any pending stored request is disposed so its callbacks cannot fire after logout starts.
        disposable?.dispose()

        disposable = memberApi.logout(LogoutRequestParam()).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    // Success and error run the same two steps, so the local logout always happens
                    // whatever the server answers.
                    memberLoginHelper.removeLoginInfoFromLocal()
                    loginStatusSubject.notifyLogout()
                }, {
                    memberLoginHelper.removeLoginInfoFromLocal()
                    loginStatusSubject.notifyLogout()
                })
    }

    /**
     * Nothing is sent until the caller subscribes. doFinally then clears login info and notifies
     * logout after completion, error or disposal.
     */
    override fun logoutWithObservable(deviceUUID: String?): Observable<NetworkResponse<*>> {
        return memberApi.logout(LogoutRequestParam(deviceUUID))
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doFinally {
                memberLoginHelper.removeLoginInfoFromLocal()
                loginStatusSubject.notifyLogout()
            }
    }

    override fun getDefaultPassword(email: String, onSuccess: (DefaultPasswordDataVO) -> Unit, onFailed: (String?) -> Unit) {
        // This subscription is not stored, so cancel and logout cannot dispose it.
        memberApi.getDefaultPassword(email)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        NetworkResponseAction({ response ->
                            response.rData?.let { onSuccess(it) } ?: onFailed(response.rMessage)
                        }, { msg, response ->
                            onFailed(response?.rMessage)
                        })
                )
    }

    override fun checkPhoneNumberVerification(): Single<Boolean> =
            memberApi.checkPhoneNumberVerification()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .map { it.data == true }
                    .onErrorReturnItem(false)

    override fun acceptPolicy(url: String, callback: AcceptPolicyCallback?) {
        // Disposing first means a second acceptPolicy call cancels the earlier one, and only the
        // latest callback can fire.
        disposable?.dispose()
        disposable = memberApi.acceptPolicy(url)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                        {
                            // With a null callback the outcome is silently dropped.
                            callback?.onSuccess()
                        }, {
                    callback?.onFailed()
                }
                )
    }
}
