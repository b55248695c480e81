/*
 * Runs biometric registration from start to finish. It fetches a server challenge, generates a
 * local key pair, and sends the Base64 public key with credential data to the server. After the
 * server accepts, it saves the account locally and emits Registered. These steps run in strict
 * order inside one Rx chain, and one error mapper at the end turns any failure into a
 * RegisterBiometricUseCase.Result error.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.biometric.data.GetRegistrationOptionResponse
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType
import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.service.mask.EmailMaskExecutor
import com.telvilia.mobile.platform.member.util.Base64Encoder
import io.reactivex.rxjava3.core.Single
import java.security.NoSuchAlgorithmException

class RegisterBiometricUseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val biometricRepository: BiometricRepository,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val keyRepository: AsymmetricKeyRepository,
    private val memberInfoCache: MemberInfoCache,
    private val base64Encoder: Base64Encoder
) : RegisterBiometricUseCase {
    /**
     * Each call generates a new key through keyRepository.generateKey, so calling it twice creates
     * two keys and registers twice.
     */
    override operator fun invoke(params: RegisterBiometricUseCase.Request): Single<RegisterBiometricUseCase.Result> {
        // The option request and the work chained after it start on the io scheduler, because they
        // include network and key-store calls.
        return biometricRepository.getRegistrationOption()
            .subscribeOn(schedulers.io)
            .flatMap { response: GetRegistrationOptionResponse ->
                val challenge = response.challenge
                    ?: throw IllegalArgumentException("RegisterBiometricUseCase - challenge is null")

                // The credential id, crypto algorithm, sign algorithm and verify algorithm all
                // come from this one KeyInformation. The server request and the saved account
                // therefore describe the same key.
                val keyInformation = keyRepository.generateKey()
                val publicKey = keyRepository.getPublicKey(keyInformation.keyAlias)
                    ?: throw IllegalArgumentException("RegisterBiometricUseCase - publicKey is null")
                // The key's encoded bytes are sent as Base64 text, because the register request
                // takes the public key as a string.
                val encodedPublicKey = base64Encoder.encode(publicKey.encoded)

                biometricRepository.register(
                    challenge = challenge,
                    publicKey = encodedPublicKey,
                    biometricType = BiometricType.FINGERPRINT,
                    credentialId = keyInformation.credentialId,
                    cryptoAlgorithm = keyInformation.cryptoAlgorithm
                ).flatMap {
                    // The account is built only after the server call succeeds, so a rejected
                    // registration saves nothing locally.
                    val registeredAccount = buildBiometricAccount(
                        credentialId = keyInformation.credentialId,
                        keyAlias = keyInformation.keyAlias,
                        cryptoAlgorithm = keyInformation.cryptoAlgorithm,
                        signAlgorithm = keyInformation.signAlgorithm,
                        verifyAlgorithm = keyInformation.verifyAlgorithm
                    )
                    // clear account only when save failed
                    biometricAccountRepository.saveAccount(account = registeredAccount)
                        .doOnError { biometricAccountRepository.clearAccount().z().subscribe() }
                        .andThen(
                            Single.just<RegisterBiometricUseCase.Result>(
                                RegisterBiometricUseCase.Result.Registered(registeredAccount)
                            )
                        )
                }
            }
            .onErrorResumeNext { e: Throwable ->
                when (e) {
                    is NoSuchAlgorithmException -> Single.error(
                        RegisterBiometricUseCase.Result.NoSupportedKeyAlgorithm(e.message)
                    )
                    is IllegalStateException,
                    is IllegalArgumentException -> Single.error(
                        RegisterBiometricUseCase.Result.InvalidState(e.message)
                    )
                    else -> Single.error(
                        RegisterBiometricUseCase.Result.NetworkError(e.message)
                    )
                }
            }
    }

    /**
     * The masked email is run through orEmpty, so maskedAccountName is an empty string, never
     * null, when masking yields null. The member serial is read from the cache at the moment of
     * building, not at the moment of the request.
     */
    private fun buildBiometricAccount(
        credentialId: String,
        keyAlias: String,
        cryptoAlgorithm: String,
        signAlgorithm: String,
        verifyAlgorithm: String
    ): BiometricAccount {
        return BiometricAccount(
            maskedAccountName = EmailMaskExecutor().execute(memberInfoCache.email).orEmpty(),
            memberSrl = memberInfoCache.memberSrl,
            keyInformation = KeyInformation(
                keyAlias = keyAlias,
                credentialId = credentialId,
                cryptoAlgorithm = cryptoAlgorithm,
                signAlgorithm = signAlgorithm,
                verifyAlgorithm = verifyAlgorithm
            )
        )
    }
}
