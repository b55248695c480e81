/*
 * Declares a use case that prepares a java.security.Signature, resulting in success or one of two
 * failures.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.foundation.arch.VoidRequest
import java.security.Signature

interface InitializeBiometricSignatureUseCase : SingleUseCase<VoidRequest, InitializeBiometricSignatureUseCase.Result> {

  sealed interface Result : UseCaseContract.Response {
    data class Success(val signature: Signature) : Result
    /**
     * Failure results are also Throwables, so msg reaches getMessage while staying private.
     */
    data class InvalidState(private val msg: String?) : Result, Throwable(msg)
    data class NetworkError(private val msg: String?) : Result, Throwable(msg)
  }
}
