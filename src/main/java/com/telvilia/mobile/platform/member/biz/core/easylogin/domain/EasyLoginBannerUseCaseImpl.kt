/*
 * Fetches the CRM banner in two steps. It first reads whether biometric login is enabled, then
 * asks the banner repository using the member id, the account count and that flag. Each item is
 * wrapped in Result.Success, and any upstream error is re-emitted as Result.Error carrying only
 * its message.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerRepository

import io.reactivex.rxjava3.core.Single

class EasyLoginBannerUseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val easyLoginBannerRepository: EasyLoginBannerRepository,
    private val biometricAccountRepository: BiometricAccountRepository
) : EasyLoginBannerUseCase {
    override fun invoke(params: EasyLoginBannerUseCase.Params): Single<EasyLoginBannerUseCase.Result> {
        // This lookup blocks the caller's thread before the Single is built, so subscribeOn below
        // does not apply to it. If the lookup fails, the isEnabled value of a default
        // BiometricAccount is used.
        val biometricAuthEnabled = biometricAccountRepository.getAccount()
            .onErrorReturnItem(BiometricAccount())
            .map {
                it.isEnabled
            }.blockingGet()
        return easyLoginBannerRepository.getCRMBanner(
            params.memberSrl,
            params.easyLoginAccountSize,
            biometricAuthEnabled
        )
            .subscribeOn(schedulers.io)
            .map<EasyLoginBannerUseCase.Result> { item -> EasyLoginBannerUseCase.Result.Success(item) }
            .onErrorResumeNext {
                Single.error(EasyLoginBannerUseCase.Result.Error(it.message))
            }
    }
}
