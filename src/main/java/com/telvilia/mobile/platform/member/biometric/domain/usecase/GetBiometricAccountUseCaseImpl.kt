/*
 * Returns the stored biometric account straight from the repository, passing its value or error
 * through unchanged.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import io.reactivex.rxjava3.core.Single

class GetBiometricAccountUseCaseImpl(
  private val biometricAccountRepository: BiometricAccountRepository,
) : GetBiometricAccountUseCase {

  override fun getAccount(): Single<BiometricAccount> {
    return biometricAccountRepository.getAccount()
  }
}
