/*
 * Migrates one stored easy-login account to key-based login. invoke picks the most recently used
 * account that has a refresh token but no key information, asks the server for a challenge with
 * that token, generates a device key pair, and sends the challenge with the base64 public key. On
 * success it saves the account with its new key information. A shared flag in
 * MigrateEasyLoginUseCase stops a second migration from starting while one runs, and the chain
 * clears it when it ends. On failure the new key is deleted and an invalid refresh token unlinks
 * the account, while other errors and the no-candidate case complete without error.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginMigrationRequest
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2GetChallengeResponse
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository
import com.telvilia.mobile.platform.member.easyloginv2.data.MigrationException
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy
import com.telvilia.mobile.platform.member.util.Base64Encoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MigrateEasyLoginUseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val easyLoginV2Repository: EasyLoginV2Repository,
    private val multiAccountsRepository: MultiAccountsRepository,
    private val keyRepository: AsymmetricKeyRepository,
    private val base64Encoder: Base64Encoder,
    private val easyLoginLogger: EasyLoginLogger
) : MigrateEasyLoginUseCase {

    /**
     * Completes quietly when no account qualifies or migration is disabled, but an error while
     * reading accounts still propagates; all work is subscribed on the io scheduler.
     */
    override fun invoke(): Completable {
        return findMigrationCandidate()
            .flatMapCompletable { account ->
                easyLoginLogger.logEasyLoginMigrationProcessStart(account.memberSrl)
                migrateAccount(account)
            }
            .onErrorComplete { it is NoMigrationCandidateException }
            .subscribeOn(schedulers.io)
    }

    /**
     * Only the first emission of the account list is used. With account A (login time 200, no key)
     * and B (300, already keyed), B is skipped and A is returned. An empty list, no match or the
     * feature flag turned off all yield NoMigrationCandidateException.
     */
    fun findMigrationCandidate(): Single<Account> {
        return multiAccountsRepository.getAccounts(true)
            .firstOrError()
            .flatMap { list: List<Account> ->
                val candidate = list
                    .sortedByDescending(Account::recentLoginTimeStamp)
                    .firstOrNull { it.refreshToken.isNotEmpty() && it.keyInformation == null }

                if (candidate != null && Member.enableEasyLoginMigration) {
                    Single.just(candidate)
                } else {
                    Single.error(NoMigrationCandidateException("No accounts eligible for migration"))
                }
            }
    }

    /**
     * The in-progress flag is claimed when this method is called, not on subscription, and
     * doFinally releases it on completion, recovery or disposal. A caller that loses the claim
     * gets an immediate completion with no network call.
     */
    fun migrateAccount(account: Account): Completable {
        // Prevent concurrent migration
        if (!MigrateEasyLoginUseCase.migrationInProgress.compareAndSet(false, true)) {
            return Completable.complete()
        }

        // Captured by the error handler so that a key generated before a later failure can be
        // deleted; it stays null if the challenge request itself fails.
        var generatedKeyInformation: KeyInformation? = null

        return easyLoginV2Repository.getChallengeForMigration(account.refreshToken, account.memberSrl)
            .flatMap { response ->
                // Generate key sequentially and hold key information
                val keySpecConfig = KeySpecStrategy.Config("", false)

                val keyInformation = keyRepository.generateKey(keySpecConfig, account.memberSrl)
                generatedKeyInformation = keyInformation

                // Only the request half of the pair is used; the key is paired again with the
                // migrate response below.
                val request = buildMigrationRequest(response, account, keyInformation).second
                easyLoginV2Repository.migrate(request).map { keyInformation to it }
            }
            .flatMapCompletable { (keyInformation, _) ->
                // When migration succeeded, save account info with key information.
                val updatedAccount = account.copy(keyInformation = keyInformation)
                // A save failure is swallowed, so the chain still completes and logs success even
                // if the key information was not stored.
                multiAccountsRepository.saveAccountForEasyLoginV2(updatedAccount, isAutoMerge = false, isUpdate = true)
                    .onErrorComplete()
            }
            .doOnComplete { easyLoginLogger.logEasyLoginMigrationProcessSuccess(account.memberSrl) }
            .onErrorResumeNext { error ->
                easyLoginLogger.logEasyLoginMigrationProcessFail(account.memberSrl, error.message)

                // Every failure that reaches this handler discards the newly generated key before
                // the error type is examined.
                deleteKeyQuietly(generatedKeyInformation)

                // Only an invalid refresh token changes stored data. Other failures leave the
                // account as it was, so the candidate search can pick it again.
                when (error) {
                    is MigrationException.RefreshTokenInvalid -> unlinkAccount(account)
                    else -> Completable.complete()
                }
            }
            .doFinally { MigrateEasyLoginUseCase.migrationInProgress.set(false) }
    }

    /**
     * Throws IllegalArgumentException when the challenge is null or empty or no public key exists
     * for the alias. Inside migrateAccount's flatMap these become stream errors that
     * onErrorResumeNext handles.
     */
    fun buildMigrationRequest(
        challengeResponse: EasyLoginV2GetChallengeResponse,
        account: Account,
        keyInformation: KeyInformation
    ): Pair<KeyInformation, EasyLoginMigrationRequest> {
        // Build migration request
        val challenge = challengeResponse.data?.challenge
        if (challenge.isNullOrEmpty()) {
            throw IllegalArgumentException("challenge should not be null or empty")
        }
        val publicKey = keyRepository.getPublicKey(keyInformation.keyAlias)
        if (publicKey == null) {
            throw IllegalArgumentException("publicKey should not be null")
        }
        val encodePublicKey = base64Encoder.encode(publicKey.encoded)

        return keyInformation to EasyLoginMigrationRequest(
            channel = Member.getMemberConfiguration().channel,
            challenge = challenge,
            publicKey = encodePublicKey,
            credentialId = keyInformation.credentialId,
            algorithm = keyInformation.cryptoAlgorithm,
            authLevel = "DEFAULT",
            refreshToken = account.refreshToken,
            clientInfo = Member.getAuthConfigurationInUnifiedFlow(null)?.clientInfo,
            accountId = account.memberSrl
        )
    }

    /**
     * With scheme-landing migration on, the repository clears the token only if the stored one
     * still equals this one. Otherwise the account is saved again with an empty token, which also
     * drops it from the candidate search. Save errors are ignored.
     */
    fun unlinkAccount(account: Account): Completable {
        return if (Member.isEasyLoginMigrationOnSchemeLanding()) {
            multiAccountsRepository.clearRefreshTokenIfUnchanged(account.memberSrl, account.refreshToken)
                .onErrorComplete()
        } else {
            val userAccount = account.copy(refreshToken = "")
            multiAccountsRepository.saveAccountForEasyLoginV2(userAccount, isAutoMerge = false, isUpdate = true)
                .onErrorComplete()
                .onErrorComplete()
        }
    }

    /**
     * Returns the deleted alias, or null when no key was generated; a deletion error becomes a
     * failed Result instead of being thrown.
     */
    fun deleteKeyQuietly(keyInformation: KeyInformation?): Result<String?> {
        return runCatching {
            keyInformation?.keyAlias?.also { keyRepository.deleteKey(it) }
        }
    }

    companion object
}
