/*
 * Decides after sign-in whether to offer saving an easy-login account, returning Skip or
 * CanSaveEasyLogin. The stored biometric account and the easy-login list are loaded together. Then
 * a fixed order of local checks runs, and the first one that matches returns. Only when every
 * check passes is the server asked whether biometric registration is possible. Any error becomes
 * Skip, so the Single never fails.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import io.reactivex.rxjava3.core.Single

class CheckEasyLoginSavableUseCaseImpl(
  private val biometricRepository: BiometricRepository,
  private val biometricAccountRepository: BiometricAccountRepository,
  private val easyLoginAccountsRepository: MultiAccountsRepository,
  private val timeProvider: TimeProvider,
  private val memberInfoCache: MemberInfoCache,
) : CheckEasyLoginSavableUseCase {

  override fun invoke(params: Request): Single<Result> {
    // A failing account read becomes a default BiometricAccount, and a failing or empty accounts
    // stream becomes an empty list, so the zip still emits.
    return biometricAccountRepository.getAccount()
      .onErrorReturnItem(
        BiometricAccount(),
      )
      .zipWith(
        easyLoginAccountsRepository.getAccounts2()
          .lastOrError()
          .onErrorReturnItem(emptyList()),
      ) { biometricAccount, easyLoginAccounts -> Pair(biometricAccount, easyLoginAccounts) }
      .flatMap retry@{ (account, easyLoginMemberInfoList) ->
        val memberSrl = memberInfoCache.getMemberSrl()

        // A true result ends with Skip before any biometric check.
        if (canSaveEasyLogin(params, memberSrl, account, easyLoginMemberInfoList)) {
          return@retry Single.just(Result.Skip)
        }

        if (!params.canTryToRegisterBiometric) {
          return@retry Single.just(Result.CanSaveEasyLogin)
        }

        val disabledBiometricLogin = biometricRepository.getHasDisabledBiometricLogin(memberSrl)

        if (disabledBiometricLogin) {
          return@retry Single.just(Result.CanSaveEasyLogin)
        }

        if (params.biometricAuthenticationStatus !is BiometricAuthenticationStatus.Success) {
          return@retry Single.just(Result.CanSaveEasyLogin)
        }

        val now = timeProvider.getCurrentTimeInMillis()
        val regisInfo = biometricRepository.getLastRegistrationExposureDate(
          params.biometricRegistrationUiExposure.exposureType,
        )

        // Zero means no exposure was recorded. For example, with an interval of 86,400,000 ms, an
        // exposure 3,600,000 ms ago gives CanSaveEasyLogin, while one 90,000,000 ms ago falls
        // through to the server call.
        if (regisInfo != 0L &&
          now - regisInfo < params.biometricRegistrationUiExposure.exposureInterval
        ) {
          return@retry Single.just(Result.CanSaveEasyLogin)
        }


        // Only a registrable answer yields Skip.
        return@retry biometricRepository.getRegistrable().map {
          (when {
            it.registrable -> CheckEasyLoginSavableUseCase.Result.Skip
            else -> CheckEasyLoginSavableUseCase.Result.CanSaveEasyLogin
          })
        }
      }
      .onErrorReturn(mapErrorToSkip())
  }

  /**
   * Returns false only when skipEasyLoginRegistration is false, memberSrl is non-empty, no
   * easy-login account has that memberSrl and the biometric account is not enabled; an empty
   * memberSrl always gives true.
   */
  private fun canSaveEasyLogin(
    params: Request,
    memberSrl: String,
    account: BiometricAccount,
    easyLoginAccountDTOs: List<Account>,
  ): Boolean {
    val canSaveEasyLogin = params.skipEasyLoginRegistration

    if (!canSaveEasyLogin) {
      if (memberSrl.isNotEmpty()) {
        val easyLoginAccount =
          easyLoginAccountDTOs.find { member -> member.memberSrl == memberSrl }
        if (easyLoginAccount == null && !account.isEnabled) {
          return false
        }
      }
    }

    return true
  }

  /**
   * Ignores the throwable, so any failure maps to Skip.
   */
  private fun mapErrorToSkip(): (Throwable) -> Result {
    return {
      Result.Skip
    }
  }
}
