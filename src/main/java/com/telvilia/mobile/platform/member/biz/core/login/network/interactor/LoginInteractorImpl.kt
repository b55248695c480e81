/*
 * Sends three kinds of request through MemberApi (credential login, phone-number login and a token
 * request by pin code) and turns each response into calls on a caller-supplied callback. Every
 * request first disposes the subscription in the shared disposable field and then stores its own,
 * so only the latest request can still deliver results, and cancelLogin stops whichever one is
 * live. Work is subscribed on the io scheduler and observed on the ui scheduler, so callbacks
 * arrive on the latter. Failures are routed by rCode, and with no response the message alone
 * decides the callback.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.interactor

import com.telvilia.mobile.platform.member.biz.core.login.dto.PhoneNumberLoginRequestVO
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.callback.TwoFactorCallback
import com.telvilia.mobile.platform.member.dto.LoginApproach
import com.telvilia.mobile.platform.member.dto.LoginRequestParam
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.network.NetworkResponseAction
import com.telvilia.mobile.platform.member.network.api.MemberApi
import com.telvilia.mobile.platform.member.network.schedulers.AppSchedulerProvider
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.util.NonceUtilKt

import io.reactivex.rxjava3.disposables.Disposable

internal class LoginInteractorImpl @JvmOverloads constructor(
    private val memberApi: MemberApi = MemberNetwork
        .createService(MemberApi::class.java),
    private val schedulersProvider: SchedulersProvider = AppSchedulerProvider()
) : LoginInteractor {

    /**
     * Holds the subscription of the latest request only; it stays null until the first request and
     * is overwritten by each one after that.
     */
    private var disposable: Disposable? = null

    /**
     * Does nothing when no request has started or the last one is already disposed; a later
     * request still works because it replaces this field.
     */
    override fun cancelLogin() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun login(loginRequestParam: LoginRequestParam, callback: LoginInteractor.LoginCallback) {
        // Drops any pending request so its callbacks cannot fire once this one starts. The report
        // below sends up to ten stack frames, after skipping the first two, as Class.method:line
        // joined by arrows.
        disposable?.dispose()

        // 호출 경로(stack trace) 기록
        Member.unusedChecking("MPA-10092",
            "stackTrace" to Thread.currentThread().stackTrace.drop(2).take(10).joinToString(" -> ") { "${it.className}.${it.methodName}:${it.lineNumber}" }
        )

        // On success, any returned data is marked with the EMAIL approach before onLoginSuccess.
        // On failure, it is marked the same way before any callback sees it.
        disposable = memberApi.login(loginRequestParam.convertToMap())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(NetworkResponseAction(
                responseCallback = { response ->
                    (response.rData as MemberLoginVO?)?.loginApproach = LoginApproach.EMAIL
                    callback.onLoginSuccess(response.rData as MemberLoginVO?)
                },
                failCallback = { message, response ->
                    (response?.rData as MemberLoginVO?)?.loginApproach = LoginApproach.EMAIL
                    response?.let {
                        // Each listed rCode goes to one dedicated callback, and any other code
                        // falls through to onLoginFailed with the raw message. For example, rCode
                        // RET0030 reaches onWrongPasswordEnableOtpLogin with the data and
                        // rMessage.
                        when (it.rCode) {
                            "RET1005" -> callback.onTwoFactorAuthRequired(it.rData as MemberLoginVO?)
                            "RET1013" -> {
                                            callback.onAccountStatusLocked(it.rData as MemberLoginVO?, it.rMessage)
                                        }
                            "RET1500" -> {
                                callback.onAccountStatusPending(it.rData as MemberLoginVO?, it.rMessage)
                            }
                            // 서비스 이용 제한
                            "RET1006" -> callback.onUsageRestricted(it.rMessage, it.rData as MemberLoginVO?)
                            // 미접속 유저 관리
                            "RET1002" -> callback.onAccountDormant(it.rData as MemberLoginVO?, it.rMessage)
                            "RET0019" -> callback.onSubscribeUser(it.rMessage)
                            "RET0020" -> callback.onWrongPassword10Times(it.rMessage)
                            "RET0030" -> callback.onWrongPasswordEnableOtpLogin(it.rData as MemberLoginVO?, it.rMessage)
                            else -> {
                                callback.onLoginFailed(message)
                            }
                        }
                    } ?: run {
                        // Without a response, a non-empty message is reported as a login failure,
                        // while a null or empty message becomes onDataFailed, so onDataFailed is
                        // reached by two paths.
                        message?.let {
                            if (it.isNotEmpty()) {
                                callback.onLoginFailed(it)
                            } else {
                                callback.onDataFailed()
                            }
                        } ?: run {
                            callback.onDataFailed()
                        }
                    }
                    if (response != null) {
                        // Runs after the rCode dispatch above, so any non-null response produces
                        // two calls: the specific one, then this one with the raw code and
                        // message.
                        callback.onEmailLoginFailedWithErrorCode(response.rCode, response.rMessage)
                    }
                }
            ))
    }

    /**
     * Follows the same flow as login, with two differences. The callback is nullable and every
     * call uses ?., so a null callback receives nothing. The data is marked with the PHONE
     * approach.
     */
    override fun phoneNumberLogin(requestBody: PhoneNumberLoginRequestVO, callback: LoginInteractor.LoginCallback?) {
        disposable?.dispose()

        // 호출 경로(stack trace) 기록
        Member.unusedChecking("MSV-1654-phoneNumberLogin",
            "stackTrace" to Thread.currentThread().stackTrace.drop(2).take(10).joinToString(" -> ") { "${it.className}.${it.methodName}:${it.lineNumber}" }
        )

        // The success callback ignores its value; outcomes handled here, including RET0040 which
        // calls onPhoneLoginSuccess, come through failCallback by rCode.
        disposable = memberApi.phoneNumberLogin(requestBody)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(NetworkResponseAction(
                responseCallback = { _response ->
                    // 결과는 failCallback에서 rCode에 따라 처리됨
                },
                failCallback = {
                    message,
                    response ->  (response?.rData as MemberLoginVO?)?.loginApproach = LoginApproach.PHONE

                    response?.let {
                        // Unlike login, unknown codes go to onPhoneLoginFailed, and RET0040 and
                        // RET0041 have their own callbacks here while RET0030 has none.
                        when (it.rCode) {
                            "RET1005" -> callback?.onTwoFactorAuthRequired(it.rData as MemberLoginVO?)
                            "RET1013" -> {
                                callback?.onAccountStatusLocked(it.rData as MemberLoginVO?, it.rMessage)
                            }
                            "RET1500" -> {
                                callback?.onAccountStatusPending(it.rData as MemberLoginVO?, it.rMessage)
                            }
                            "RET0040" -> callback?.onPhoneLoginSuccess(it.rData as MemberLoginVO?)
                            "RET0041" -> callback?.onPhonePasswordLogin(it.rData as MemberLoginVO?)
                            "RET0019" -> callback?.onSubscribeUser(it.rMessage)
                            "RET0020" -> callback?.onWrongPassword10Times(it.rMessage)
                            // 서비스 이용 제한.
                            "RET1006" -> callback?.onUsageRestricted(it.rMessage, it.rData as MemberLoginVO?)
                            // 미접속 유저 관리
                            "RET1002" -> callback?.onAccountDormant(it.rData as MemberLoginVO?, it.rMessage)
                            else -> {
                                callback?.onPhoneLoginFailed(message)
                            }
                        }
                    } ?: run {
                        // Uses the same fallback as login: with no response, a non-empty message
                        // calls onLoginFailed and a null or empty one calls onDataFailed.
                        message?.let {
                            if (it.isNotEmpty()) {
                                callback?.onLoginFailed(it)
                            } else {
                                callback?.onDataFailed()
                            }
                        } ?: run {
                            callback?.onDataFailed()
                        }
                    }
                    // RET0040은 로그인 성공이므로 에러 코드를 전달하지 않음
                    if (response != null && response.rCode != "RET0040") {
                        // RET0040 is excluded, so a successful phone login does not also trigger
                        // onOtpLoginFailedWithErrorCode. Every other non-null response gets this
                        // call after its specific callback.
                        callback?.onOtpLoginFailedWithErrorCode(response.rCode, response.rMessage)
                    }
                }
            ))
    }

    /**
     * Sends key, accountType and approvalStatus to requestByPinCode and hands the resulting
     * MemberLoginVO to a TwoFactorCallback. Like the other requests, it first disposes the pending
     * one.
     */
    override fun requestUserToken(key: String, accountType: String, approvalStatus: String, callback: TwoFactorCallback) {
        disposable?.dispose()

        // 호출 경로(stack trace) 기록
        Member.unusedChecking("MSV-1654-getAccessTokenByPincode",
            "stackTrace" to Thread.currentThread().stackTrace.drop(2).take(10).joinToString(" -> ") { "${it.className}.${it.methodName}:${it.lineNumber}" }
        )

        val parameterMap: HashMap<String, String> = HashMap()
        parameterMap.put("key", key)
        parameterMap.put("accountType", accountType)
        parameterMap.put("approvalStatus", approvalStatus)
        // The nonce entry is added only when generateNonce returns a value, so the request may go
        // out with just the three fixed keys.
        NonceUtilKt.generateNonce()?.let { parameterMap.put("nonce", it) }

        disposable = memberApi.requestByPinCode(parameterMap)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(NetworkResponseAction(
                responseCallback = { response ->
                    callback.onSuccess(response.rData as MemberLoginVO?)
                },
                failCallback = { message, response ->
                    response?.let {
                        // Both branches behave the same: a non-null message goes to onFailed,
                        // otherwise onDataFailed, whatever the response holds.
                        message?.let(callback::onFailed)
                                ?: callback.onDataFailed()
                    } ?: run {
                        message?.let(callback::onFailed)
                                ?: callback.onDataFailed()
                    }
                }
            ))
    }
}
