/*
 * Decides whether to offer biometric registration to the logged-in member. Cheap synchronous
 * guards run first, and each returns Skip: no member id, biometric login turned off by the member,
 * a failed or missing biometric check, or the prompt shown too recently. After that, the stored
 * biometric account and easy-login accounts are read together. The result is Skip if this member
 * is already registered here or any easy-login account exists. Otherwise the repository's
 * registrable check turns into Show or Skip, and any error in that reactive chain also becomes
 * Skip.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider

import io.reactivex.rxjava3.core.Single

internal class CheckBiometricRegistrableUseCaseImpl(
    private val biometricRepository: BiometricRepository,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val easyLoginAccountsRepository: MultiAccountsRepository,
    private val timeProvider: TimeProvider,
    private val memberInfoCache: MemberInfoCache
) : CheckBiometricRegistrableUseCase {

    override fun invoke(params: Request): Single<Result> {
        val currentAccountId = memberInfoCache.memberSrl
        // An empty member id leaves no account to compare against.
        if (currentAccountId.isEmpty()) return Single.just(Result.Skip)
        if (biometricRepository.getHasDisabledBiometricLogin(currentAccountId)) return Single.just(Result.Skip)
        // 생체 인증이 성공한 경우에만 통과
        if (params.biometricAuthenticationStatus !is BiometricAuthenticationStatus.Success) return Single.just(Result.Skip)

        val biometricRegistrationUiExposure = params.biometricRegistrationUiExposure
        if (biometricRegistrationUiExposure != null) {
            val now = timeProvider.currentTimeInMillis
            val lastExposedTime = biometricRepository.getLastRegistrationExposureDate(biometricRegistrationUiExposure.id)
            /**
             * 마지막으로 등록 화면을 보여준 다음부터 [BiometricRegistrationUiExposure.exposurePeriod]에 결정된 기간이 지났는지 확인함
             */
            val expired = now - lastExposedTime
            // A stored time of 0 counts as never shown, so the period check is bypassed. With a
            // period of 86_400_000 and a last showing 3_600_000 ms ago, 3_600_000 < 86_400_000
            // gives Skip.
            if (lastExposedTime != 0L && expired < biometricRegistrationUiExposure.exposurePeriod) return Single.just(Result.Skip)
        }

        // The defaults make both sources always emit one value, so zip never completes without a
        // pair.
        return Single.zip(
            biometricAccountRepository.account.defaultIfEmpty(BiometricAccount()),
            easyLoginAccountsRepository.accounts2().first(emptyList()),
        ) { biometricAccount, easyLoginAccounts -> biometricAccount to easyLoginAccounts }
            .flatMap { (biometricAccount, easyLoginAccounts) ->
                val currentAccountIsRegisteredOnThisDevice = biometricAccount.memberSrl == currentAccountId
                // The other account counts only while its registration is enabled. A match with
                // the current member counts whatever the enabled flag says.
                val otherAccountIsRegisteredOnThisDevice = biometricAccount.isEnabled.and(biometricAccount.memberSrl != currentAccountId)
                val easyLoginIsRegistered = easyLoginAccounts.isNotEmpty()

                // Any saved easy-login account suppresses the prompt, even one belonging to a
                // different member.
                if (currentAccountIsRegisteredOnThisDevice || easyLoginIsRegistered) {
                    Single.just(Result.Skip)
                } else {
                    // The repository's registrable flag has the final say, and its
                    // memberRegisteredByOtherDevice value is passed through unchanged.
                    biometricRepository.registrable.map { registrableResult ->
                        if (registrableResult.registrable) Result.Show(
                            currentAccountIsRegisteredOnOtherDevice = registrableResult.memberRegisteredByOtherDevice,
                            otherAccountIsRegisteredOnThisDevice = otherAccountIsRegisteredOnThisDevice
                        )
                        else Result.Skip
                    }
                }
            }.onErrorReturn { Result.Skip }
    }
}
