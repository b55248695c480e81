/*
 * Registers the signed-in member for key-based V2 easy login, and saves a V1 refresh-token account
 * instead when V2 registration fails. invoke builds an account from the member cache and merges in
 * the stored credential fields. It then checks the migration flag and any existing keys, fetches a
 * challenge, generates a key pair, sends the register request and saves the result. An error
 * anywhere on the V2 path is recorded and replaced by a V1 save, and a V1 error is in turn
 * replaced by a NOT_SAVED pair. The final result drives logging and a refresh-token ack, and a
 * migration flag shared with MigrateEasyLoginUseCase is released when the stream ends.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AccountSaveResult
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginAckRefreshTokenDataSource
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.addMarket
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.toAccount
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2GetChallengeResponse
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2RegisterRequest
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.ActionType
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.EnrolledMethod
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.RegisterType
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy
import com.telvilia.mobile.platform.member.util.Base64Encoder

import io.reactivex.rxjava3.core.Single

/**
 * Combines the V2 repository, the multi-account store, the key store and the member cache into one
 * registration Single, with blocking work moved to the IO scheduler from invoke.
 */
class RegisterEasyLoginV2UseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val easyLoginV2Repository: EasyLoginV2Repository,
    private val multiAccountsRepository: MultiAccountsRepository,
    private val keyRepository: AsymmetricKeyRepository,
    private val memberInfoCache: MemberInfoCache,
    private val base64Encoder: Base64Encoder,
    private val easyLoginLogger: EasyLoginLogger,
    private val timeProvider: TimeProvider,
    private val ackRefreshTokenDataSource: EasyLoginAckRefreshTokenDataSource,
    private val regionBehaviorProvider: RegionBehaviorProvider
) : RegisterEasyLoginV2UseCase {

    companion object {
        /**
         * 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms, held as a Long; it is used only to derive
         * the logged key expiration date.
         */
        private const val ONE_YEAR_IN_MILLIS = 365L * 24 * 60 * 60 * 1000
    }

    private fun ackRefreshTokenIfSaved(
        result: RegisterEasyLoginV2UseCase.Result,
        refreshToken: String
    ) {
        // Only a V1 save that added or updated the account acks the token; NOT_SAVED and REMOVED
        // leave it unacknowledged.
        if (result.v1Result == AccountSaveResult.UPDATED
            || result.v1Result == AccountSaveResult.ADDED
        ) {
            ackRefreshTokenDataSource.ackRefreshToken(refreshToken)
        }
    }

    /**
     * Throws instead of returning an error Single, so it must run inside an operator (map in
     * invoke) for the exception to become a stream error that triggers the V1 fallback.
     */
    fun createRegisterRequest(
        getChallengeResponse: EasyLoginV2GetChallengeResponse,
        account: Account
    ): Pair<KeyInformation, EasyLoginV2RegisterRequest> {
        val challenge = getChallengeResponse.data?.challenge

        // Both a missing data block and a blank challenge end here, before any key is generated.
        if (challenge.isNullOrEmpty()) {
            throw IllegalArgumentException("RegisterEasyLoginV2UseCase - challenge is null or empty")
        }

        // The new key's alias is used at once to read back its public key, and the returned
        // KeyInformation is later stored on the account.
        val keyInfo = keyRepository.generateKey(KeySpecStrategy.Config("", false))
        val publicKey = keyRepository.getPublicKey(keyInfo.keyAlias)
            ?: throw IllegalArgumentException("RegisterEasyLoginV2UseCase - publicKey is null")

        // The public key's encoded bytes are sent as text; a null public key already aborted the
        // request above.
        val publicKeyString = base64Encoder.encode(publicKey.encoded)
        val memberConfig = Member.getMemberConfiguration()
        val deviceId = memberConfig.channel
        val credentialId = keyInfo.credentialId
        val cryptoAlgorithm = keyInfo.cryptoAlgorithm
        // clientInfo is null when no unified-flow auth configuration is returned.
        val clientInfo = Member.getAuthConfigurationInUnifiedFlow(null)?.clientInfo
        // The stored verificationFailed flag becomes the string the server receives: true gives
        // "FAIL", false gives "DEFAULT".
        val verificationFailed = if (account.verificationFailed) "FAIL"
        else "DEFAULT"

        val registerRequest = EasyLoginV2RegisterRequest(
            deviceId = deviceId,
            challenge = challenge,
            publicKey = publicKeyString,
            credentialId = credentialId,
            credentialAlgorithm = cryptoAlgorithm,
            clientInfo = clientInfo,
            verificationFailed = verificationFailed
        )

        return Pair(keyInfo, registerRequest)
    }

    /**
     * Returns Single.error instead of throwing, so invoke's flatMap passes these skip cases on to
     * the V1 fallback, and logRegistration can recognise them by type.
     */
    fun checkRegistrationAllowed(
        account: Account,
        isTcMigration: Boolean,
        migrationStarted: Boolean,
    ): Single<Account> {
        // 마이그레이션이 진행 중이면 V2 등록을 건너뛴다.
        if (isTcMigration && !migrationStarted) {
            // isTcMigration true with migrationStarted false means another call already holds the
            // shared migration flag.
            return Single.error(
                MigrationInProgressException("Migration in progress, skip V2 registration")
            )
        }

        // 이미 V2 자격 증명이 있는 계정은 다시 등록하지 않는다.
        if (account.keyInformation != null) {
            return Single.error(
                IgnoreExistAccountCredential(
                    "skip to register again if account already has easy login v2 credentials"
                )
            )
        }

        return Single.just(account)
    }

    /**
     * The when is used as an expression over UPDATED, ADDED, NOT_SAVED and REMOVED, and both
     * branches keep the V1 and V2 results from the save unchanged.
     */
    fun handleSaveResult(
        saveAccountResult: MultiAccountsRepository.SaveAccountResult
    ): Single<RegisterEasyLoginV2UseCase.Result> {
        return when (saveAccountResult.v2Result) {
            AccountSaveResult.UPDATED, AccountSaveResult.ADDED -> {
                // Account data is initialised only after a V2 save that added or updated the
                // account; the Result is emitted through the chained call.
                easyLoginV2Repository.initAccountData()
                    .d(
                        Single.just(
                            RegisterEasyLoginV2UseCase.Result(
                                v1Result = saveAccountResult.v1Result,
                                v2Result = saveAccountResult.v2Result
                            )
                        )
                    )
            }

            // No initialisation is run when nothing was stored or the account was removed.
            AccountSaveResult.NOT_SAVED, AccountSaveResult.REMOVED -> {
                Single.just(
                    RegisterEasyLoginV2UseCase.Result(
                        v1Result = saveAccountResult.v1Result,
                        v2Result = saveAccountResult.v2Result
                    )
                )
            }
        }
    }

    /**
     * Called only after the V2 path has failed, so the V2 result is fixed at NOT_SAVED here.
     */
    fun trySavingEasyLoginV1(account: Account): Single<RegisterEasyLoginV2UseCase.Result> {
        // refreshToken empty일 경우 v1는 등록 불가
        if (account.refreshToken.isEmpty()) {
            // An empty refresh token returns NOT_SAVED for both results without an error, so
            // v1RegisterError stays null and the logged V1 status is null.
            return Single.just(
                RegisterEasyLoginV2UseCase.Result(
                    AccountSaveResult.NOT_SAVED,
                    AccountSaveResult.NOT_SAVED
                )
            )
        }

        // The repository's save result becomes v1Result; an error from it reaches the second
        // onErrorResumeNext in invoke.
        return multiAccountsRepository.saveAccount(account)
            .map {
                RegisterEasyLoginV2UseCase.Result(
                    it,
                    AccountSaveResult.NOT_SAVED
                )
            }
    }

    /**
     * The mutable account and the two error holders are captured by the lambdas below, which read
     * them once the stream has reached each step.
     */
    override fun invoke(params: RegisterEasyLoginV2UseCase.Params):
            Single<RegisterEasyLoginV2UseCase.Result> {
        var v1RegisterError: Throwable? = null
        var v2RegisterError: Throwable? = null

        val isTcMigration = Member.getTcEasyLoginMigration()
        // compareAndSet claims the shared flag when invoke is called, not when the Single is
        // subscribed; it returns true only if the flag was false, so a second concurrent call gets
        // false.
        val isMigrationStarted = if (isTcMigration) {
            MigrateEasyLoginUseCase.lastRequestSuccess.compareAndSet(false, true)
        } else {
            false
        }

        // With the market switch on, the selected region code name is added to the account;
        // otherwise the cached account is used as is.
        var account = if (Member.getEnableAccountMarketSwitch.invoke()) {
            val regionName = regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name
            memberInfoCache.toAccount()
                .copy(recentLoginTimeStamp = timeProvider.currentTimeInMillis)
                .addMarket(regionName)
        } else {
            // 마켓스위치 기능이 없으면 원본 사용
            memberInfoCache.toAccount()
                .copy(recentLoginTimeStamp = timeProvider.currentTimeInMillis)
        }

        // Stored keyInformation, signCount and verificationFailed are copied onto the fresh cache
        // account; any lookup error falls back to the cache account alone.
        return multiAccountsRepository.getAccount2(account.memberSrl)
            .map {
                account.copy(
                    keyInformation = it.keyInformation,
                    signCount = it.signCount,
                    verificationFailed = it.verificationFailed
                )
            }
            .onErrorReturn {
                account
            }
            .doOnSuccess {
                // Reassigns the captured account with a new timestamp, so createRegisterRequest,
                // the V1 fallback, logging and the ack all read this version.
                account = it.copy(recentLoginTimeStamp = timeProvider.currentTimeInMillis)
            }
            .subscribeOn(schedulers.getIo())
            .flatMap {
                // A skip error here jumps straight to the V1 fallback without fetching a
                // challenge.
                checkRegistrationAllowed(
                    account = it,
                    isTcMigration = isTcMigration,
                    migrationStarted = isMigrationStarted
                )
            }
            .flatMap {
                easyLoginV2Repository.getChallengeForRegistration()
            }
            .map {
                // Passes the captured account rather than the emitted one; both hold the same
                // value after doOnSuccess.
                createRegisterRequest(it, account)
            }
            .flatMap { (keyInformation, registerRequest) ->
                easyLoginV2Repository.register(registerRequest)
                    .map {
                        // The key from createRegisterRequest is attached only after the server
                        // accepts the registration.
                        account.copy(keyInformation = keyInformation)
                    }
            }
            .flatMap { updatedAccount ->
                multiAccountsRepository.saveAccountForEasyLoginV2(updatedAccount, false)
            }
            .flatMap {
                handleSaveResult(it)
            }
            .onErrorResumeNext { error ->
                v2RegisterError = error
                // Stores the V2 error for logging; errors from earlier in the chain no longer
                // reach the next handler.
                trySavingEasyLoginV1(
                    account
                )
            }
            .onErrorResumeNext { error ->
                v1RegisterError = error
                // Catches only errors from trySavingEasyLoginV1, storing them for the V1 status
                // log.
                Single.just(
                    RegisterEasyLoginV2UseCase.Result(
                        v1Result = AccountSaveResult.NOT_SAVED,
                        v2Result = AccountSaveResult.NOT_SAVED
                    )
                )
            }
            .doOnSuccess { result ->
                logRegistration(account, result, params, v1RegisterError, v2RegisterError)
            }
            .doOnSuccess { result ->
                ackRefreshTokenIfSaved(result, account.refreshToken)
            }
            .doFinally {
                // Releases the flag only if this call claimed it, on success, error or dispose.
                if (isMigrationStarted) {
                    MigrateEasyLoginUseCase.lastRequestSuccess.set(false)
                }
            }
    }

    /**
     * Emits up to three events: a token-generate impression, a V1 register event, and a V2
     * register event unless V2 was skipped.
     */
    fun logRegistration(
        account: Account,
        result: RegisterEasyLoginV2UseCase.Result,
        params: RegisterEasyLoginV2UseCase.Params,
        v1RegisterError: Throwable?,
        v2RegisterError: Throwable?
    ) {
        // 토큰 생성 임프레션 트래킹
        if (Member.isEasyLoignLogging() && params.enrollmentSource != null &&
            result.v1Result != AccountSaveResult.NOT_SAVED
        ) {
            val keyCreationDate = account.recentLoginTimeStamp.toString()
            // Example: a timestamp of 1,000 gives "1000" as the creation date and "31536001000" as
            // the expiration date.
            val keyExpirationDate =
                (account.recentLoginTimeStamp + ONE_YEAR_IN_MILLIS).toString()
            val easyLoginMemberId = account.memberSrl
            // UPDATED is logged as a token refresh; ADDED and REMOVED count as enrollment, since
            // NOT_SAVED is filtered out above.
            val actionStatus = if (result.v1Result == AccountSaveResult.UPDATED) {
                RegisterType.REFRESH_TOKEN
            } else {
                RegisterType.ENROLLMENT
            }

            easyLoginLogger.trackEasyLoginTokenGenerate(
                keyCreationDate = keyCreationDate,
                keyExpirationDate = keyExpirationDate,
                easyLoginMemberId = easyLoginMemberId,
                invalidType = null,
                actionStatus = actionStatus,
                actionReason = params.enrollmentSource,
                actionTool = EnrolledMethod.EASY_LOGIN,
                pageName = params.pageName,
                actionType = ActionType.LEGACY_ENROLLMENT
            )
        }

        val easyLoginMemberId = account.memberSrl
        val v1Type = if (params.actionType == ActionType.ENROLLMENT_AFTER_V2) {
            "legacy-register-after-login"
        } else {
            "legacy-register"
        }
        val v1RegisterStatus = when (result.v1Result) {
            AccountSaveResult.UPDATED, AccountSaveResult.ADDED -> "success"
            // NOT_SAVED takes the recorded error's message, which is null when V1 was skipped
            // without an error.
            AccountSaveResult.NOT_SAVED -> v1RegisterError?.message
            AccountSaveResult.REMOVED -> ""
        }
        easyLoginLogger.trackEasyLoginRegister(
            easyLoginMemberId = easyLoginMemberId,
            registerType = v1Type,
            status = v1RegisterStatus,
            failureReason = null
        )

        // 이미 V2 자격 증명이 있거나 마이그레이션 중이면 V2 등록 트래킹을 생략한다.
        if (v2RegisterError is IgnoreExistAccountCredential
            || v2RegisterError is MigrationInProgressException
        ) {
            // Skips a V2 event for the two deliberate skip errors thrown by
            // checkRegistrationAllowed.
            return
        }

        val registerType = if (params.actionType == ActionType.ENROLLMENT_AFTER_LEGACY) {
            "register-after-legacy-login"
        } else {
            "register"
        }
        // Mirrors the V1 mapping, using the V2 result and the error recorded by the first
        // fallback.
        val registerStatus = when (result.v2Result) {
            AccountSaveResult.UPDATED, AccountSaveResult.ADDED -> "success"
            AccountSaveResult.NOT_SAVED -> v2RegisterError?.message
            AccountSaveResult.REMOVED -> ""
        }
        easyLoginLogger.trackEasyLoginRegister(
            easyLoginMemberId = account.memberSrl,
            registerType = registerType,
            status = registerStatus,
            failureReason = null
        )
    }
}
