/*
 * Runs one biometric login and reports the outcome as a Result value. It fetches the server
 * challenge and the stored biometric account together, then signs the challenge with the caller's
 * Signature. The signature is Base64 encoded and sent to the server, and on success the login info
 * is saved and the member service is notified. Errors anywhere in the chain are turned into Result
 * subtypes, so the returned Single emits a Result instead of failing.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricLoginException
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.security.sign.SignerFactory
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.util.Base64Encoder
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import io.reactivex.rxjava3.core.Single

class BiometricLoginUseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val biometricRepository: BiometricRepository,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val signerFactory: SignerFactory,
    private val base64Encoder: Base64Encoder,
    private val memberLoginHelper: MemberLoginHelper,
    private val memberService: MemberService,
) : BiometricLoginUseCase {

    override fun invoke(params: Request): Single<Result> {
        // This holds the loaded account so the error handler can read its email. It stays null if
        // zip fails before flatMap runs, and AccountPreemptedByOtherDevice then carries a null
        // email.
        var currentAccount: BiometricAccount? = null
        // zip emits only once both sources succeed. If either one errors, the flow goes straight
        // to onErrorResumeNext.
        return Single.zip(
            biometricRepository.initializeBiometricLogin(),
            biometricAccountRepository.getAccount()
        ) { biometricLoginContext, account -> Pair(biometricLoginContext, account) }
            .flatMap { (biometricLoginContext, biometricAccount) ->
                currentAccount = biometricAccount
                val challenge = biometricLoginContext.challenge
                // A failing require throws IllegalArgumentException inside flatMap. RxJava turns
                // it into an error, which ends as Result.Error with this message.
                require(!challenge.isNullOrEmpty()) { "challenge is null or empty" }

                val credentialId = biometricAccount.keyInformation.credentialId
                val signAlgorithm = biometricAccount.keyInformation.signAlgorithm
                val verifyAlgorithm = biometricAccount.keyInformation.verifyAlgorithm

                // The signer is picked by the account's stored sign algorithm. The verify
                // algorithm is sent to the server separately.
                val signer = signerFactory.getSigner(signAlgorithm)
                val signatureBytes = signer.sign(params.signature, challenge)
                val signature = base64Encoder.encode(signatureBytes)

                // The flag only decides whether memberSrl is added to the request. All other
                // arguments are the same in both branches.
                val removingMassSrlFromAuthDomainApis = Member.isRemovingMemberSrlFromAuthDomainApis()
                val singleOfSuccess = if (removingMassSrlFromAuthDomainApis) {
                    biometricRepository
                        .biometricLogin(challenge, credentialId, signature, verifyAlgorithm)
                } else {
                    biometricRepository
                        .biometricLogin(
                            challenge,
                            credentialId,
                            signature,
                            verifyAlgorithm,
                            biometricAccount.memberSrl
                        )
                }

                // Only the login call is subscribed on the io scheduler. The signing above runs on
                // whichever thread zip emits on.
                singleOfSuccess
                    .subscribeOn(schedulers.io)
                    .map<Result> {
                        // Login info is saved before notifyLogin is called. If either step throws,
                        // map fails and the result becomes Result.Error.
                        memberLoginHelper.saveLoginInfo(it)
                        memberService.notifyLogin()
                        Result.Success(biometricAccount)
                    }
            }
            .onErrorResumeNext {
                // Known BiometricLoginException subtypes map to their matching results. Anything
                // else, including the require failure, becomes Result.Error.
                when (it) {
                    is BiometricLoginException.AccountWithdrawnException -> Single.just(Result.AccountIsWithdrawn(it.message))
                    is BiometricLoginException.InvalidAccountException -> Single.just(Result.InvalidAccountState(it.message))
                    is BiometricLoginException.AccountPreemptedByOtherDeviceException ->
                        Single.just(Result.AccountPreemptedByOtherDevice(currentAccount?.email, it.message))
                    else -> Single.just(Result.Error(it.message))
                }
            }
    }
}
