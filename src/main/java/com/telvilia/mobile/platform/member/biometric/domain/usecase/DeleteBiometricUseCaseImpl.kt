/*
 * Removes the stored biometric account, its key-store key and, depending on deleteOption,
 * server-side biometric data. The stored account is read first because its key alias, credentialId
 * and memberSrl feed each deletion. The steps are merged, and onErrorComplete makes the whole
 * operation complete even on failure.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Completable

class DeleteBiometricUseCaseImpl(
  private val biometricAccountRepository: BiometricAccountRepository,
  private val biometricRepository: BiometricRepository,
  private val asymmetricKeyRepository: AsymmetricKeyRepository,
) : DeleteBiometricUseCase {

  override fun invoke(params: Request): Completable {
    return biometricAccountRepository
      .getAccount()
      .flatMapCompletable outer@{ account ->
        if (!params.memberSrl.isNullOrEmpty() && params.memberSrl != account.memberSrl) {
          return@outer Completable.error(
            IllegalArgumentException("MemberSrl mismatch: expected ${params.memberSrl}, but stored account has ${account.memberSrl}"),
          )
        }

        // fromAction defers key deletion until merge subscribes.
        val deleteKey = Completable.fromAction { asymmetricKeyRepository.deleteKey(account.keyInformation.keyAlias) }
        val clearAccount = biometricAccountRepository.clearAccount()
        val deleteBiometric = when (params.deleteOption) {
          Request.DeleteBiometricOption.DELETE_ONLY_LOCAL -> Completable.complete()
          Request.DeleteBiometricOption.DELETE_BIOMETRIC_BY_MEMBER -> {
            // With this flag set, server calls identify data by credentialId instead of memberSrl.
            if (Member.isRemovingMemberSrlFromMemberDomainApis()) {
              biometricRepository.revokeBiometricSessionNew(account.keyInformation.credentialId)
            } else {
              biometricRepository.revokeBiometricSession()
            }
          }

          Request.DeleteBiometricOption.DELETE_BIOMETRIC_BY_MEMBER_AND_DEVICE -> {
            if (Member.isRemovingMemberSrlFromMemberDomainApis()) {
              biometricRepository.deleteBiometricNew(account.keyInformation.credentialId)
            } else {
              biometricRepository.deleteBiometric(account.memberSrl)
            }
          }
        }

        // merge runs the steps concurrently, stops at the first error and disposes the rest.
        Completable.merge(listOf(deleteKey, clearAccount, deleteBiometric))
      }
      .onErrorComplete()
  }
}
