/*
 * Prepares a signature for the stored biometric account. It loads the account, looks up its
 * private key by alias, and initialises a signer with the account's sign algorithm. Any failure is
 * then sorted into InvalidState or NetworkError.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.security.sign.SignerFactory
import io.reactivex.rxjava3.core.Single
import java.security.InvalidKeyException
import java.util.NoSuchElementException

class InitializeBiometricSignatureUseCaseImpl(
    private val biometricAccountRepository: BiometricAccountRepository,
    private val keyRepository: AsymmetricKeyRepository,
    private val signerFactory: SignerFactory
) : InitializeBiometricSignatureUseCase {
    /**
     * No scheduler is applied here, so the work runs on whatever thread the caller subscribes on.
     */
    override operator fun invoke(params: VoidRequest): Single<Result> {
        return biometricAccountRepository.getAccount()
            .map<Result> { account ->
                val privateKey = keyRepository.getPrivateKey(account.keyInformation.keyAlias)
                    ?: throw IllegalArgumentException("InitializeBiometricSignatureUseCase - privateKey is null")

                val signature = signerFactory
                    .getSigner(account.keyInformation.signAlgorithm)
                    .init(privateKey)

                Result.Success(signature)
            }
            .onErrorResumeNext { e: Throwable ->
                when (e) {
                    is NoSuchElementException,
                    is IllegalArgumentException,
                    is InvalidKeyException -> Single.error(Result.InvalidState(e.message))
                    else -> Single.error(Result.NetworkError(e.message))
                }
            }
    }
}
