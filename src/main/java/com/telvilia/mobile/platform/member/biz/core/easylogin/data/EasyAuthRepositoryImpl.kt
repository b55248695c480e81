/*
 * Implements the easy-login repository on top of two remote sources and a region provider, and
 * turns raw responses into either emitted values or typed LoginException errors. Delete calls map
 * the response code to a Resp value and convert any upstream error into DeleteFailed, so those
 * streams never fail. Login comes in two forms. The direct form maps rCode values to exceptions in
 * a single flatMap. The unified form chains an authorization-code request, extracts a callback
 * URL, and then hands that URL to Member's redirect handler, whose success or failure callbacks
 * feed a second Observable.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyAuthDataSource
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isAccountWithdrawn
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isBlockMember
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isInvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isLockedMember
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isNotRegularMember
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isRefreshTokenMissing
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isSuccessResponse
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isTokenExpired
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isTokenMismatch
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isTokenNotExist
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.resolveCode
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.resolveMessage
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2RemoteDataSource
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * dataSource serves the auto-login flag, refresh-token deletion, direct login and the
 * authorization-code request. regionProvider is read only to supply the region code in the unified
 * flow, and dataSourceV2 is used only for server-key deletion.
 */
class EasyAuthRepositoryImpl(
    private val dataSource: EasyAuthDataSource,
    private val regionProvider: RegionBehaviorProvider,
    private val dataSourceV2: EasyLoginV2RemoteDataSource
) : EasyAuthRepository {

    override fun updateAutoLoginEnabled(enabled: Boolean) {
        dataSource.setAutoLoginEnabled(enabled)
    }

    /**
     * Whatever the data source returns, null included, is passed through unchanged, so callers
     * must handle an unset flag themselves.
     */
    override fun autoLoginEnabled(): Boolean? = dataSource.autoLoginEnabled()

    override fun deleteRefreshToken(refreshToken: String, source: String): Completable {
        // ignoreElements drops the response body, so this Completable completes even when rCode
        // reports a failure; only a stream error reaches the subscriber. Use
        // deleteRefreshTokenObservable when the outcome matters.
        return dataSource.deleteRefreshToken(refreshToken, source).ignoreElements()
    }

    override fun deleteRefreshToken(
        memberSrl: String,
        refreshToken: String,
        source: String
    ): Completable {
        return dataSource.deleteRefreshToken(memberSrl, refreshToken, source).ignoreElements()
    }

    /**
     * Only an rCode of exactly "RET0000" counts as success; any other code yields DeleteFailed
     * carrying the server's rMessage. Upstream errors are turned into a value, not rethrown. For
     * example, a timeout error with message "timeout" emits DeleteFailed("network error:
     * timeout"), and an error whose message is null produces the text "network error: null".
     */
    override fun deleteRefreshTokenObservable(refreshToken: String, source: String): Observable<EasyAuthRepository.Resp> {
        return dataSource
            .deleteRefreshToken(refreshToken, source)
            .map { response ->
                if (response.rCode == "RET0000") {
                    EasyAuthRepository.Resp.DeleteSuccess
                } else {
                    EasyAuthRepository.Resp.DeleteFailed(response.rMessage)
                }
            }
            .onErrorResumeNext { error ->
                "network error: ${error.message}"
                    .let { EasyAuthRepository.Resp.DeleteFailed(it) }
                    .let { Observable.just(it) }
            }
    }

    /**
     * Same success rule and error conversion as the two-argument overload, but the request also
     * carries memberSrl.
     */
    override fun deleteRefreshTokenObservable(
        memberSrl: String,
        refreshToken: String,
        source: String
    ): Observable<EasyAuthRepository.Resp> {
        return dataSource
            .deleteRefreshToken(memberSrl, refreshToken, source)
            .map { response ->
                if (response.rCode == "RET0000") {
                    EasyAuthRepository.Resp.DeleteSuccess
                } else {
                    EasyAuthRepository.Resp.DeleteFailed(response.rMessage)
                }
            }
            .onErrorResumeNext { error ->
                "network error: ${error.message}"
                    .let { EasyAuthRepository.Resp.DeleteFailed(it) }
                    .let { Observable.just(it) }
            }
    }

    /**
     * Success needs both an outer rCode of "RET0000" and an inner rData.code of "SUCCESS". The
     * failure message is read from rData rather than rMessage, so a response of "RET0000" with
     * null rData emits DeleteFailed(null).
     */
    override fun deleteServerKey(memberSrl: String, credentialId: String): Observable<EasyAuthRepository.Resp> {
        return dataSourceV2
            .deleteServerKey(memberSrl, credentialId)
            .map { response ->
                if (response.rCode == "RET0000" &&
                    response.rData?.code == "SUCCESS"
                ) {
                    EasyAuthRepository.Resp.DeleteSuccess
                } else {
                    EasyAuthRepository.Resp.DeleteFailed(response.rData?.message)
                }
            }
            .onErrorResumeNext { error ->
                "network error: ${error.message}"
                    .let { EasyAuthRepository.Resp.DeleteFailed(it) }
                    .let { Observable.just(it) }
            }
    }

    /**
     * The checks run in the order written: "RET9999" becomes SystemErrorException, "RET0502"
     * becomes AccountWithdrawnException, and the eight listed RET05xx codes become
     * InvalidAccountException. Every other code, "RET0000" included, succeeds only when rData is
     * non-null. For example, "RET0503" with rData present is emitted as a success value.
     */
    override fun login(
        memberSrl: String,
        refreshToken: String,
        deviceInfo: String?
    ): Observable<Any> {
        return dataSource
            .login(memberSrl, refreshToken, deviceInfo)
            .flatMap { response ->
                when (response.rCode) {
                    "RET9999" -> Observable.error<Any>(
                        LoginException.SystemErrorException(
                            response.rCode,
                            response.rMessage
                        )
                    )

                    "RET0502" -> Observable.error<Any>(
                        LoginException.AccountWithdrawnException(
                            response.rCode,
                            response.rMessage
                        )
                    )

                    "RET0500", "RET0501",
                    "RET0504", "RET0505", "RET0506",
                    "RET0507", "RET0508", "RET0509" -> Observable.error<Any>(
                        LoginException.InvalidAccountException(
                            response.rCode,
                            response.rMessage
                        )
                    )

                    else -> {
                        if (response.rData != null) {
                            // rData is emitted typed as Any, so subscribers must cast it to the
                            // expected login data type.
                            Observable.just<Any>(response.rData)
                        } else {
                            Observable.error<Any>(
                                LoginException.UnknownErrorException(
                                    response.rCode,
                                    response.rMessage
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Routes to the authorization-code-plus-redirect flow rather than calling the data source's
     * login directly.
     */
    override fun loginViaUnifiedFlow(
        memberSrl: String,
        refreshToken: String,
        deviceInfo: String?,
        pushToken: String?
    ): Observable<Any> {
        return requestUnifiedFlowLogin(memberSrl, refreshToken, pushToken)
    }

    /**
     * Same rCode-to-exception mapping as the three-argument login, with pushToken also sent to the
     * data source.
     */
    override fun login(
        memberSrl: String,
        refreshToken: String,
        deviceInfo: String?,
        pushToken: String?
    ): Observable<Any> {
        return dataSource
            .login(memberSrl, refreshToken, deviceInfo, pushToken)
            .flatMap { response ->
                when (response.rCode) {
                    "RET9999" -> Observable.error<Any>(
                        LoginException.SystemErrorException(
                            response.rCode,
                            response.rMessage
                        )
                    )

                    "RET0502" -> Observable.error<Any>(
                        LoginException.AccountWithdrawnException(
                            response.rCode,
                            response.rMessage
                        )
                    )

                    "RET0500", "RET0501",
                    "RET0504", "RET0505", "RET0506",
                    "RET0507", "RET0508", "RET0509" -> Observable.error<Any>(
                        LoginException.InvalidAccountException(
                            response.rCode,
                            response.rMessage
                        )
                    )

                    else -> {
                        if (response.rData != null) {
                            Observable.just<Any>(response.rData)
                        } else {
                            Observable.error<Any>(
                                LoginException.UnknownErrorException(
                                    response.rCode,
                                    response.rMessage
                                )
                            )
                        }
                    }
                }
            }
    }

    // Requests an authorization code, then finishes the login through the returned callback URL.
    private fun requestUnifiedFlowLogin(
        memberSrl: String,
        refreshToken: String,
        pushToken: String?
    ): Observable<Any> =
        Member.getAuthConfigurationInUnifiedFlow(null).let { config ->
            dataSource.getAuthorizationCode(
                memberSrl,
                refreshToken,
                config?.service,
                config?.state,
                config?.audience,
                config?.scope,
                config?.redirectUri,
                config?.nonce,
                config?.clientId,
                config?.codeChallengeMethod,
                config?.codeChallenge,
                "ANDROID_APP",
                config?.clientInfo,
                regionProvider.regionBehavior.selectedRegion.regionCode.name,
                pushToken
            )
        }.flatMap { response ->
            Observable.create<String> { emitter ->
                if (emitter.isDisposed) return@create
                // Branch order matters. All failure predicates are tested before
                // isSuccessResponse, so a response that matches both ends up as an error, and the
                // plain rCode check for "RET9999" is reached only after the account and token
                // checks.
                when {
                    // Any of these eight account or token conditions is reported the same way, as
                    // InvalidAccountException, so subscribers cannot tell them apart by exception
                    // type.
                    response.isInvalidAccount ||
                        response.isRefreshTokenMissing ||
                        response.isTokenNotExist ||
                        response.isTokenExpired ||
                        response.isTokenMismatch ||
                        response.isNotRegularMember ||
                        response.isLockedMember ||
                        response.isBlockMember -> {
                        // The error is logged before it is emitted, so the event is recorded even
                        // if the subscriber ignores the failure.
                        logAuthError(response.resolveCode, response.resolveMessage)
                        emitter.onError(
                            LoginException.InvalidAccountException(
                                response.resolveCode,
                                response.resolveMessage
                            )
                        )
                    }

                    // Withdrawn accounts get their own exception type so callers can handle them
                    // separately from invalid accounts.
                    response.isAccountWithdrawn -> {
                        logAuthError(response.resolveCode, response.resolveMessage)
                        emitter.onError(
                            LoginException.AccountWithdrawnException(
                                response.resolveCode,
                                response.resolveMessage
                            )
                        )
                    }

                    // The branch is chosen by the raw rCode, but the exception carries resolveCode
                    // and resolveMessage, which may differ from rCode and rMessage.
                    response.rCode == "RET9999" -> {
                        logAuthError(response.resolveCode, response.resolveMessage)
                        emitter.onError(
                            LoginException.SystemErrorException(
                                response.resolveCode,
                                response.resolveMessage
                            )
                        )
                    }

                    // A success code alone is not enough. If any link from rData to callbackUrl is
                    // null, the stream fails with UnknownErrorException, and unlike the other
                    // error branches this path does not call logAuthError.
                    response.isSuccessResponse -> {
                        response
                            .rData
                            ?.data
                            ?.authorizationCode
                            ?.callbackUrl
                            ?.let {
                                // Exactly one URL is emitted before completion, so the following
                                // flatMap starts the redirect handling only once per subscription.
                                emitter.onNext(it)
                                emitter.onComplete()
                            }
                            ?: run {
                                emitter.onError(
                                    LoginException.UnknownErrorException(
                                        response.resolveCode,
                                        response.resolveMessage
                                    )
                                )
                            }
                    }

                    else -> {
                        // Reached for any response that matches none of the checks above,
                        // including non-success codes not listed earlier.
                        logAuthError(response.resolveCode, response.resolveMessage)
                        emitter.onError(
                            LoginException.UnknownErrorException(
                                response.resolveCode,
                                response.resolveMessage
                            )
                        )
                    }
                }
            }
        }.flatMap { redirectUrl ->
            observeRedirectUrl(redirectUrl)
        }

    /**
     * Observable.create runs handleRedirectUrl on each subscription, so subscribing twice starts
     * the redirect handling twice.
     */
    private fun observeRedirectUrl(redirectUrl: String): Observable<Any> =
        Observable.create { emitter -> handleRedirectUrl(redirectUrl, emitter) }

    private fun handleRedirectUrl(redirectUrl: String, emitter: ObservableEmitter<Any>) {
        // The handler reports back only through the two lambdas; the emitter receives nothing
        // until one of them is called. The literal "easy_login" is passed through as given.
        Member.handleRedirectUrlInUnifiedFlow(
            redirectUrl,
            { emitLoginSuccess(emitter, it) },
            { emitLoginError(emitter, it) },
            "easy_login"
        )
    }

    /**
     * Emits one login value and then completes. In RxJava, a create emitter silently drops onNext
     * and onComplete after disposal, so no guard is needed here.
     */
    private fun emitLoginSuccess(emitter: ObservableEmitter<Any>, memberLoginVO: MemberLoginVO) {
        emitter.onNext(memberLoginVO)
        emitter.onComplete()
    }

    private fun emitLoginError(emitter: ObservableEmitter<Any>, error: Throwable) {
        // The disposal check is required because, in RxJava, onError on a disposed create emitter
        // is routed to the global error handler as an undeliverable exception instead of being
        // dropped.
        if (emitter.isDisposed.not()) emitter.onError(error)
    }

    private fun logAuthError(
        code: String?,
        message: String?
    ) {
        // Null code or message values are replaced with empty strings, so the logged event
        // parameters are never null.
        Member.logEvent(
            "easy_login_get_auth_error",
            "code" to (code ?: ""),
            "message" to (message ?: "")
        )
    }

}
