/*
 * Declares the contract for registering a biometric account. A call yields one Single whose
 * success value is Registered with the new account, while each failure case is a Throwable so it
 * can travel through Single.error.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount

interface RegisterBiometricUseCase : SingleUseCase<RegisterBiometricUseCase.Request, RegisterBiometricUseCase.Result> {
    data object Request : UseCaseContract.Request

    /**
     * Registered is the only success outcome. The other three extend Throwable, so callers receive
     * them as errors rather than as emitted values.
     */
    sealed interface Result : UseCaseContract.Response {
        data class Registered(val account: BiometricAccount) : Result
        data class NetworkError(private val msg: String?) : Throwable(msg), Result
        data class NoSupportedKeyAlgorithm(private val msg: String?) : Throwable(msg), Result
        data class InvalidState(private val msg: String?) : Throwable(msg), Result
    }
}
