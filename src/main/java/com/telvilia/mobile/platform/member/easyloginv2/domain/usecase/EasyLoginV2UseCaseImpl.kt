/*
 * Logs in a saved account without a password, using either a signed-challenge flow when the
 * account holds key information or a refresh-token flow otherwise, and returns a Single of the
 * login type used. invoke checks the v2 flag: when on, it re-reads the account and hands off to
 * buildLoginSingle, and when off it calls the refresh-token flow directly. In the signed flow, a
 * challenge and an incremented sign count are zipped, signed in buildLoginParams, and exchanged
 * for an authorization code whose callback URL goes to Member's redirect handler, which emits the
 * MemberLoginVO. Each login value passes through onLoginComplete; failures become LoginException
 * subtypes, and verification or key store failures strip the key from the stored account. Success,
 * error and cancel events share an AtomicBoolean so at most one is recorded per attempt.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isAccountWithdrawn
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isBlockMember
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isEasyLoginV2Failure
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isInvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isLockedMember
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isNotRegularMember
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isOverseaIpRestricted
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isRefreshTokenMissing
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isSuccessResponse
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isTokenExpired
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isTokenMismatch
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isTokenNotExist
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isV2CredentialExpired
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isV2CredentialInvalid
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isV2CredentialNotFound
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isV2Suspicious
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.resolveCode
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.resolveMessage
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2GetChallengeResponse
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Params
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.schema.MobileTrackRefreshTokenOrigin
import com.telvilia.mobile.platform.member.schema.core.EasyLoginApiTracker
import com.telvilia.mobile.platform.member.security.sign.SignerFactory
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.util.Base64Encoder
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bridges Member's callback-based redirect handling into an Rx emitter: the success callback emits
 * and completes, the failure callback errors. The scenario passed here is the literal
 * "easy_login", not the overridable unifiedFlowKey.
 */
private fun subscribeRedirectUrl(
    redirectUrl: String,
    emitter: ObservableEmitter<MemberLoginVO>
) {
    Member.handleRedirectUrlInUnifiedFlow(
        redirectUrl,
        { loginVo -> emitSuccess(emitter, loginVo) },
        { error -> emitError(emitter, error) },
        "easy_login"
    )
}

/**
 * Emits a single value and then completes, so the flatMapCompletable in buildLoginSingle handles
 * exactly one MemberLoginVO per redirect.
 */
private fun emitSuccess(
    emitter: ObservableEmitter<MemberLoginVO>,
    loginVo: MemberLoginVO
) {
    emitter.onNext(loginVo)
    emitter.onComplete()
}

/**
 * The disposal check stops an error from being pushed after the subscriber has gone; in RxJava 3
 * an error on a disposed create-emitter would go to the global error handler instead.
 */
private fun emitError(
    emitter: ObservableEmitter<MemberLoginVO>,
    error: Throwable
) {
    if (!emitter.isDisposed) {
        emitter.onError(error)
    }
}

/**
 * Subclasses can change the scenario key through unifiedFlowKey and the post-login handling
 * through onLoginComplete, since both are open.
 */
open class EasyLoginV2UseCaseImpl constructor(
    private val easyAuthRepository: EasyAuthRepository,
    private val multiAccountsRepository: MultiAccountsRepository,
    private val memberLoginHelper: MemberLoginHelper,
    private val memberService: MemberService,
    private val localeBehaviorProvider: LocaleBehaviorProvider,
    private val easyLoginLogger: EasyLoginLogger,
    private val schedulers: SchedulerProvider,
    private val easyLoginV2Repository: EasyLoginV2Repository,
    private val keyRepository: AsymmetricKeyRepository,
    private val signerFactory: SignerFactory,
    private val base64Encoder: Base64Encoder,
    private val regionProvider: RegionBehaviorProvider

) : EasyLoginV2UseCase {

    // Scenario for easy login
    protected open val unifiedFlowKey: String = "easy_login"

    /**
     * Both legacy outcomes, skip and success, return Result with a null login type, so only the v2
     * branch reports which type ran; errors from either branch reach the caller unchanged.
     */
    override operator fun invoke(params: EasyLoginV2UseCase.Params): Single<EasyLoginV2UseCase.Result> {
        val account = params.account
        // Only the legacy branch below reads this; buildLoginSingle computes its own language.
        val language = localeBehaviorProvider.localeBehavior.currentLocale.languageTag

        return if (Member.isEasyLoginV2Enabled()) {
            // Re-reads the stored account by memberSrl so keyInformation, the refresh token and
            // consecutiveAttemptCount are current rather than the caller's copy, then swaps it
            // into params.
            multiAccountsRepository.getAccount(account.memberSrl).flatMap { updatedAccount ->
                buildLoginSingle(params.copy(account = updatedAccount))
            }
        } else {
            // Logs only the last five characters of the refresh token, tagged with the
            // trigger_easy_login scenario.
            Member.getLogInteractor().log(
                MobileTrackRefreshTokenOrigin.Builder().put("refreshTokenSuffix", account.refreshToken.takeLast(5))
                    .put("scenario", "trigger_easy_login").build()
            )
            // When skipping, nothing is logged in and the empty Result is returned at once.
            if (Member.shouldSkipEasyLogin()) {
                Single.just(EasyLoginV2UseCase.Result(null))
            } else {
                // This call passes a null scenario, unlike buildLoginSingle, which passes
                // unifiedFlowKey. doOnNext applies each login value; ignoreElements and andThen
                // hold the Result until the stream completes, and an error skips it.
                easyAuthRepository.loginViaUnifiedFlow(
                    account.memberSrl,
                    account.refreshToken,
                    language,
                    null
                ).doOnNext { loginVo ->
                    onLoginComplete(
                        account,
                        loginVo,
                        EasyLoginV2UseCase.LoginType.LEGACY_LOGIN,
                        params.loginBy == EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN
                    )
                }.ignoreElements().andThen(
                    Single.just(EasyLoginV2UseCase.Result(loginType = null))
                )
            }
        }
    }

    /**
     * 로그인 요청 및 이벤트 트래킹
     */
    private fun buildLoginSingle(
        params: EasyLoginV2UseCase.Params
    ): Single<EasyLoginV2UseCase.Result> {
        // Reads the account from params, which invoke has already refreshed from the repository.
        val account = params.account
        val language = localeBehaviorProvider.localeBehavior.currentLocale.languageTag

        // Captured when this method runs, not at subscription, so the reported durations include
        // any delay before the caller subscribes.
        val startTime = System.currentTimeMillis()

        // 로그인 플로우 시작 이벤트 전송
        trackEasyLoginApi(
            name = EasyLoginApiTracker.EventName.EASY_LOGIN_REQUEST,
            account = account,
            start = null,
            message = null
        )

        // 로그인 터미널 이벤트를 단 한 번만 발행하기 위한 가드
        val terminalEventGuard = AtomicBoolean(false)
        // A var captured by the lambdas below; it is assigned before the Single is returned, so
        // onLoginComplete, trackLoginFailure and the final Result all read the branch actually
        // chosen.
        var loginType: EasyLoginV2UseCase.LoginType? = null

        // Presence of keyInformation picks the flow: with a key, the signed challenge path;
        // without, the refresh-token path.
        val source = if (account.keyInformation != null) {
            // 스킵 조건이면 로그인하지 않고 빈 결과 반환
            if (Member.shouldSkipEasyLogin()) {
                // The request event above has already been logged, but this early return attaches
                // none of the terminal hooks, so no success, error or cancel event follows.
                return Single.just(EasyLoginV2UseCase.Result(null))
            }

            // Set before building the source so the hooks and the Result below see LOGIN_V2.
            loginType = EasyLoginV2UseCase.LoginType.LOGIN_V2

            // LOGIN_V2 (v2 요청)
            requestAuthorizationCode(account, unifiedFlowKey, true)
        } else {
            // With the credential check on, an empty refresh token fails at once with code
            // EASY_LOGIN_CREDENTIAL_CLEARED; like the skip case, it bypasses terminal tracking and
            // trackLoginFailure.
            if (Member.isEasyLoginCredentialCheckEnabled() && account.refreshToken.isEmpty()) {
                return Single
                    .error(
                        LoginException.InvalidAccountException(
                            "EASY_LOGIN_CREDENTIAL_CLEARED",
                            null
                        )
                    )
            }

            // Set before building the source so the hooks and the Result below see LEGACY_LOGIN.
            loginType = EasyLoginV2UseCase.LoginType.LEGACY_LOGIN

            // LEGACY_LOGIN (legacy 요청)
            easyAuthRepository.loginViaUnifiedFlow(
                account.memberSrl,
                account.refreshToken,
                language,
                unifiedFlowKey
            )
        }

        // Wrapping onLoginComplete in Completable.fromAction turns an exception thrown while
        // applying the login into a stream error, so it is tracked by the doOnError below like any
        // network failure.
        return source.flatMapCompletable { loginVo ->
            Completable.fromAction {
                onLoginComplete(
                    account,
                    loginVo,
                    loginType ?: EasyLoginV2UseCase.LoginType.LEGACY_LOGIN,
                    params.loginBy == EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN
                )
            }
        }.doOnComplete {
            // The success event fires only after every login value has been processed and the
            // source has completed.
            trackTerminalEvent(
                EasyLoginApiTracker.EventName.EASY_LOGIN_SUCCESS,
                account.memberSrl,
                terminalEventGuard,
                startTime
            )
        }.doOnError { error ->
            trackTerminalEvent(
                EasyLoginApiTracker.EventName.EASY_LOGIN_ERROR,
                account.memberSrl,
                terminalEventGuard,
                startTime,
                error.message
            )

            // Failure tracking runs only on error; a cancel records the terminal event but not
            // this.
            trackLoginFailure(
                params,
                loginType,
                params.loginBy == EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN,
                error
            )
        }
            .doOnDispose {
                // Fires when the subscriber disposes; the shared guard keeps a cancel from being
                // recorded if success or error has already claimed it.
                trackTerminalEvent(
                    EasyLoginApiTracker.EventName.EASY_LOGIN_CANCEL,
                    account.memberSrl,
                    terminalEventGuard,
                    startTime
                )
            }
            .andThen(
                Single.defer {
                    // Deferred so loginType is read at subscription, after completion, giving
                    // LOGIN_V2 or LEGACY_LOGIN as assigned above.
                    Single.just(EasyLoginV2UseCase.Result(loginType))
                }
            )
    }

    /**
     * Null code or message are sent as empty strings so both keys are always present in the event.
     */
    private fun logGetAuthError(
        code: String?,
        message: String?
    ) {
        Member.logCustomEvent(
            "easy_login_get_auth_error",
            "code" to (code ?: ""),
            "message" to (message ?: "")
        )
    }

    /**
     * Uses the device's default time zone and locale, with a new formatter per call; in a UTC
     * zone, timestamp 0 formats as 1970-01-01T00:00:00+0000.
     */
    private fun formatTimestamp(timestamp: Long): String {
        // 타임스탬프를 yyyy-MM-dd'T'HH:mm:ssZ 형식으로 포맷팅
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        return formatter.format(Date(timestamp))
    }

    /**
     * Shared builder for all request, success, error and cancel events; token values are reduced
     * to their first and last five characters.
     */
    private fun trackEasyLoginApi(
        name: EasyLoginApiTracker.EventName,
        account: Account,
        start: Long? = null,
        message: String? = null
    ) {
        Member.getLogInteractor().log(
            EasyLoginApiTracker.Builder(name)
                .setScenario(unifiedFlowKey)
                .setRefreshTokenPrefix(account.refreshToken.take(5))
                .setRefreshTokenSuffix(account.refreshToken.takeLast(5))
                .setTokenGenerateTimestamp(account.recentLoginTimeStamp.toString())
                .setTokenGenerateTimestampReadable(formatTimestamp(account.recentLoginTimeStamp))
                .setConsecutiveAttemptCount(account.consecutiveAttemptCount)
                .setErrorMessage(message)
                .apply {
                    // Duration is added only when a start time is given; a start 1500 ms ago
                    // yields 1500.0. The request event passes null, so it has none.
                    if (start != null) {
                        setDuration((System.currentTimeMillis() - start).toDouble())
                    }
                }.build()
        )
    }

    // 터미널 이벤트는 한 번만 전송하며, 에러/취소 시 연속 시도 횟수를 늘려 저장한 뒤 전송
    private fun trackTerminalEvent(
        name: EasyLoginApiTracker.EventName,
        memberSrl: String,
        completed: AtomicBoolean,
        startTime: Long,
        errorMessage: String? = null
    ) {
        // The account is loaded again so the event carries current counters. The guard is claimed
        // inside the callback, so the first callback to arrive wins; if this load fails, the guard
        // stays unclaimed and a later terminal event can still be recorded.
        multiAccountsRepository
            .getAccount(memberSrl)
            .subscribe({
                           if (completed.compareAndSet(false, true)) {
                               if (name == EasyLoginApiTracker.EventName.EASY_LOGIN_ERROR ||
                                   name == EasyLoginApiTracker.EventName.EASY_LOGIN_CANCEL
                               ) {

                                   // Error and cancel bump the stored attempt count, for example
                                   // from 2 to 3, and the event reports the bumped value.
                                   val updatedAccount =
                                       it.copy(consecutiveAttemptCount = it.consecutiveAttemptCount + 1)

                                   // The event is logged only after the save succeeds; if the save
                                   // fails, the event is dropped.
                                   multiAccountsRepository
                                       .saveAccount(updatedAccount)
                                       .subscribe(
                                           { trackEasyLoginApi(name, updatedAccount, startTime, errorMessage) },
                                           { /* ignore */ }
                                       )
                               } else {
                                   // SUCCESS는 계정 정보와 함께 즉시 전송
                                   trackEasyLoginApi(
                                       name,
                                       it,
                                       startTime
                                   )
                               }
                           }
                       }, { /* 계정 조회 실패 시 무시 */ })
    }

    /**
     * Each subscription creates a new emitter and starts its own redirect handling through
     * subscribeRedirectUrl.
     */
    private fun createRedirectObservable(redirectUrl: String): Observable<MemberLoginVO> =
        Observable.create<MemberLoginVO> { emitter ->
            subscribeRedirectUrl(redirectUrl, emitter)
        }

    /**
     * AuthorizationCode 발급 요청 (v2)
     */
    private fun requestAuthorizationCode(
        account: Account,
        scenario: String,
        isLastAccount: Boolean
    ): Observable<MemberLoginVO> = requestSignedChallenge(account, scenario)
        .flatMap { response ->
            Observable.create<String> { emitter ->
                if (emitter.isDisposed) return@create

                // Branch order decides the exception type: the first matching check wins, so a
                // response that matches an account check and a credential check becomes
                // InvalidAccountException.
                when {
                    // Token and membership problems map to InvalidAccountException, which
                    // saveAccountWithErrorCode ignores, so the stored key is kept.
                    response.isInvalidAccount() ||
                        response.isRefreshTokenMissing() ||
                        response.isTokenNotExist() ||
                        response.isTokenExpired() ||
                        response.isTokenMismatch() ||
                        response.isNotRegularMember() ||
                        response.isLockedMember() ||
                        response.isBlockMember() -> {
                        // Each error branch except the overseas-IP one logs the resolved code and
                        // message before failing.
                        logGetAuthError(response.resolveCode(), response.resolveMessage())
                        emitter.onError(
                            LoginException.InvalidAccountException(
                                response.resolveCode(),
                                response.resolveMessage()
                            )
                        )
                    }

                    // Credential problems map to VerificationFailureException, which later clears
                    // keyInformation and resets signCount on the stored account.
                    response.isV2CredentialNotFound() ||
                        response.isV2CredentialExpired() ||
                        response.isV2CredentialInvalid() ||
                        response.isV2Suspicious() -> {
                        logGetAuthError(response.resolveCode(), response.resolveMessage())
                        emitter.onError(
                            LoginException.VerificationFailureException(
                                response.resolveCode(),
                                response.resolveMessage()
                            )
                        )
                    }

                    // Withdrawn accounts get their own exception type so callers can react to them
                    // separately.
                    response.isAccountWithdrawn() -> {
                        logGetAuthError(response.resolveCode(), response.resolveMessage())
                        emitter.onError(
                            LoginException.AccountWithdrawnException(
                                response.resolveCode(),
                                response.resolveMessage()
                            )
                        )
                    }

                    // Uses the raw rCode and rMessage rather than the resolved values, and is not
                    // logged through logGetAuthError.
                    response.isOverseaIpRestricted() -> {
                        emitter.onError(
                            LoginException.OverseasIpBlockedException(
                                response.rCode,
                                response.rMessage
                            )
                        )
                    }

                    // "RET9999"
                    response.rCode == "RET9999" -> {
                        // This specific response code is reported as SystemErrorException rather
                        // than the generic unknown error.
                        logGetAuthError(response.resolveCode(), response.resolveMessage())
                        emitter.onError(
                            LoginException.SystemErrorException(response.resolveCode(), response.resolveMessage())
                        )
                    }

                    // Any other non-success response not matched above falls through to
                    // UnknownErrorException.
                    !response.isSuccessResponse() -> {
                        logGetAuthError(response.resolveCode(), response.resolveMessage())
                        emitter.onError(
                            LoginException.UnknownErrorException(
                                response.resolveCode(),
                                response.resolveMessage()
                            )
                        )
                    }

                    else -> {
                        // A success response still fails as UnknownErrorException when any step of
                        // the nested path to callbackUrl is null.
                        val callbackUrl =
                            response.rData?.data?.authorizationCode?.callbackUrl

                        // Only a present callback URL continues the flow, into the redirect
                        // handling below.
                        if (callbackUrl != null) {
                            emitter.onNext(callbackUrl)
                            emitter.onComplete()
                        } else {
                            emitter.onError(
                                LoginException.UnknownErrorException(
                                    response.resolveCode(),
                                    response.resolveMessage()
                                )
                            )
                        }
                    }
                }
            }
        }.flatMap { redirectUrl ->
            createRedirectObservable(redirectUrl)
        }.doOnError { t ->
            saveAccountWithErrorCode(t, account, isLastAccount)
        }

    /**
     * Challenge 요청 → 서명 → AuthorizationCode 요청
     */
    private fun requestSignedChallenge(
        account: Account,
        scenario: String
    ): Observable<NetworkResponse<GetAuthorizationCodeResponseVO>> = Observable.zip(
        easyLoginV2Repository.getChallengeForLogin(),
        easyLoginV2Repository.incrementAndGetSignCount(account.memberSrl).toObservable(),
        BiFunction { challengeResponse: EasyLoginV2GetChallengeResponse, incrementedSignCount: Int ->
            val challenge = challengeResponse.data?.challenge
            // A null challenge is passed on here; buildLoginParams rejects it inside the flatMap,
            // where the exception becomes a stream error. The sign count is incremented when zip
            // subscribes, before any signing happens.
            challenge to incrementedSignCount
        }
    ).subscribeOn(schedulers.io)
        .flatMap { (challenge, signCount) ->
            val params = buildLoginParams(account, scenario, challenge, signCount)
            // The signed params are exchanged for the authorization-code response, which
            // requestAuthorizationCode classifies.
            easyLoginV2Repository.getAuthorizationCode(params)
        }

    /**
     * The label mapping is identical to trackLoginSuccess; the auto-attempt flag is reported as
     * isBiometric, and the error message stands in for the result.
     */
    private fun trackLoginFailure(
        params: EasyLoginV2UseCase.Params,
        loginType: EasyLoginV2UseCase.LoginType?,
        isAutoAttemptLogin: Boolean,
        error: Throwable
    ) {
        easyLoginLogger.trackEasyLoginLogin(
            params.account.memberSrl,
            when (loginType) {
                EasyLoginV2UseCase.LoginType.LEGACY_LOGIN -> "legacy-login"
                EasyLoginV2UseCase.LoginType.LOGIN_V2 -> "login"
                EasyLoginV2UseCase.LoginType.FALLBACK_LOGIN -> "fallback-login"
                null -> null
            },
            error.message,
            isBiometric = isAutoAttemptLogin,
            easyLoginId = null
        )
    }

    /**
     * Reports the literal "success" with the same label mapping and auto-attempt flag as
     * trackLoginFailure.
     */
    private fun trackLoginSuccess(
        account: Account,
        loginType: EasyLoginV2UseCase.LoginType?,
        isAutoAttemptLogin: Boolean
    ) {
        easyLoginLogger.trackEasyLoginLogin(
            account.memberSrl,
            when (loginType) {
                EasyLoginV2UseCase.LoginType.LEGACY_LOGIN -> "legacy-login"
                EasyLoginV2UseCase.LoginType.LOGIN_V2 -> "login"
                EasyLoginV2UseCase.LoginType.FALLBACK_LOGIN -> "fallback-login"
                null -> null
            },
            "success",
            isBiometric = isAutoAttemptLogin,
            easyLoginId = null
        )
    }

    /**
     * 로그인 성공 후 처리
     */
    protected open fun onLoginComplete(
        params: Account,
        member: MemberLoginVO,
        loginType: EasyLoginV2UseCase.LoginType,
        isAutoAttemptLogin: Boolean
    ) {
        // Only LOGIN_V2 maps to V2; LEGACY_LOGIN and FALLBACK_LOGIN both map to V1.
        val easyLoginVersion = when (loginType) {
            EasyLoginV2UseCase.LoginType.LOGIN_V2 -> MemberLoginHelper.EasyLoginVersion.V2
            else -> MemberLoginHelper.EasyLoginVersion.V1
        }

        // Copied onto the login value before processLogin so the helper sees how the account was
        // signed in.
        member.loginApproach = params.loginApproach
        // The login is processed before notifyLogin, so listeners are told only after it has been
        // applied.
        memberLoginHelper.processLogin(member, easyLoginVersion)
        memberService.notifyLogin()
        // Success is tracked last, after processing and notification have returned without
        // throwing.
        trackLoginSuccess(params, loginType, isAutoAttemptLogin)
    }

    /**
     * EasyLogin v2 API 호출 시 필요한 파라미터 빌드
     */
    @Throws(LoginException.KeyStoreException::class)
    fun buildLoginParams(
        account: Account,
        scenario: String?,
        challenge: String?,
        signCount: Int
    ): EasyLoginV2Params {
        // Missing challenge or keyInformation throws IllegalArgumentException, which is not a
        // LoginException, so saveAccountWithErrorCode leaves the stored account unchanged.
        val checkedChallenge = challenge ?: throw IllegalArgumentException("EasyLoginV2UseCase - challenge is null")
        val checkedKeyInformation =
            account.keyInformation ?: throw IllegalArgumentException("EasyLoginV2UseCase - keyInformation is null")
        // A missing private key throws KeyStoreException, which later clears the key information
        // from the stored account.
        val checkedPrivateKey =
            keyRepository.getPrivateKey(checkedKeyInformation.keyAlias)
                ?: throw LoginException.KeyStoreException(
                    message = "EasyLoginV2UseCase - privateKey is null"
                )

        // The server checks the count and challenge together; with signCount 7 and challenge abc,
        // the signed text is 7###abc.
        val signData = "$signCount###$checkedChallenge"
        // The signer is picked from the algorithm stored with the key, and the same algorithm is
        // sent in the params.
        val signInBytes = signerFactory.getSigner(checkedKeyInformation.signAlgorithm)
            .sign(checkedPrivateKey, signData)
        // The raw signature bytes are Base64-encoded for transport.
        val sign = base64Encoder.encode(signInBytes)
        // Supplies the channel sent with the request.
        val configuration = Member.getAppConfiguration()
        // Passes null to this lookup, as the legacy path does for its scenario.
        val authConfiguration = Member.getAuthConfigurationInUnifiedFlow(null)

        // Arguments are positional and must stay in EasyLoginV2Params constructor order.
        return EasyLoginV2Params(
            account.memberSrl,
            checkedKeyInformation.credentialId,
            configuration.channel,
            checkedChallenge,
            sign,
            checkedKeyInformation.signAlgorithm,
            signCount,
            authConfiguration,
            regionProvider.regionBehavior.selectedRegion.regionCode.name,
            scenario
        )
    }

    /**
     * Non-LoginException errors return immediately, so only classified login failures can change
     * the stored account.
     */
    fun saveAccountWithErrorCode(
        throwable: Throwable,
        account: Account,
        isLastAccount: Boolean
    ) {
        // The cast keeps exception.code reachable for the copies below.
        val exception = throwable as? LoginException ?: return

        // Only verification and key store failures clear the key; invalid-account, withdrawn,
        // system and unknown errors leave the account as stored.
        if (throwable is LoginException.VerificationFailureException || throwable is LoginException.KeyStoreException) {
            // The save is subscribed and not awaited; the original login error still reaches the
            // caller either way.
            multiAccountsRepository.saveAccountForEasyLoginV2(
                if (isLastAccount) {
                    // For the last account, the encrypted refresh token is blanked as well, along
                    // with the key and sign count.
                    account.copy(
                        encryptedRefreshToken = "",
                        keyInformation = null,
                        signCount = 0,
                        isEasyLoginV2Failure = exception.code.isEasyLoginV2Failure()
                    )
                } else {
                    // For other accounts, only the key and sign count are reset, and the encrypted
                    // refresh token is kept.
                    account.copy(
                        keyInformation = null,
                        signCount = 0,
                        isEasyLoginV2Failure = exception.code.isEasyLoginV2Failure()
                    )
                },
                isEasyLoginSyncValidation = true,
                isLastAccount = isLastAccount
            ).subscribe()
        }
    }
}
