/*
 * Decides whether the easy-login nudge may be shown: only when easy login is enabled with a
 * refresh token, the suppression time stored per source and serial has passed, and the member has
 * no matching multi-account entry and no enabled biometric account. All checks run synchronously
 * in invoke.
 */
package com.telvilia.mobile.common.domain.member

import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.cache.MemberInfoCache

import io.reactivex.rxjava3.core.Single

/**
 * [GetEasyLoginNudgeExposureUseCase] 구현체
 *
 * @property multiAccountsRepository [MultiAccountsRepository]
 * @property biometricAccountRepository [BiometricAccountRepository]
 * @property memberManager [MemberManager]
 * @property memberInfoCache [MemberInfoCache]
 * @property exposureRepository [EasyLoginNudgeExposureRepository]
 * @property currentTimeProvider [CurrentTimeProvider]
 */
class GetEasyLoginNudgeExposureUseCaseImpl(
    private val multiAccountsRepository: MultiAccountsRepository,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val memberManager: MemberManager,
    private val memberInfoCache: MemberInfoCache,
    private val exposureRepository: EasyLoginNudgeExposureRepository,
    private val currentTimeProvider: CurrentTimeProvider
) : GetEasyLoginNudgeExposureUseCase {

    /**
     * The work runs when invoke is called, not on subscription; the returned Single only carries
     * the finished answer.
     */
    override fun invoke(params: GetEasyLoginNudgeExposureUseCase.Params): Single<GetEasyLoginNudgeExposureUseCase.Result> {
        val serial = memberInfoCache.memberSrl
        // True when any stored multi-account has the current member serial; a null result falls
        // back to false.
        val loadMultiAccounts = multiAccountsRepository
            .getAccounts2()
            .x0(emptyList())
            .map { list -> list.any { account -> account.memberSrl == serial } }
            .P()
            .a() ?: false
        // Blocks the calling thread until the biometric account's enabled flag has been read.
        val loadBioAccount = biometricAccountRepository.account
            .L(BiometricAccount())
            .map { account -> account.isEnabled }
            .blockingGet()

        val easyLoginAvailable = isEasyLoginAvailable()
        // Either kind of existing easy-login registration is enough to hide the nudge.
        val alreadyEasyLogin = loadMultiAccounts || loadBioAccount
        val suppressExpired = isSuppressionExpired(params.source, serial)

        return Single.just(
            GetEasyLoginNudgeExposureUseCase.Result(
                easyLoginAvailable && suppressExpired && !alreadyEasyLogin
            )
        )
    }

    private fun isSuppressionExpired(source: Source, serial: String): Boolean {
        val suppressedUntil = exposureRepository.getSuppressedTime(source, serial)
        // The comparison is strict: with nothing stored, the repository returns Long.MIN_VALUE, so
        // any time counts as expired; when now equals suppressedUntil, e.g. both 5_000, the nudge
        // is still suppressed.
        return currentTimeProvider.currentTimeMillis > suppressedUntil
    }

    private fun isEasyLoginAvailable(): Boolean =
        memberManager.isEnableEasyLogin && memberInfoCache.refreshToken.isNotEmpty()
}
