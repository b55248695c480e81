/*
 * Defines the exceptions biometric login can raise; as IOExceptions they can travel I/O failure
 * paths, and as UseCaseContract.Response they also count as a use case response.
 */
package com.telvilia.mobile.platform.member.biometric.domain.model

import com.telvilia.mobile.foundation.arch.UseCaseContract
import java.io.IOException

//TODO: Contract를 사용하는 이유
sealed class BiometricLoginException(
    private val code: String?,
    override val message: String?
) : IOException(message), UseCaseContract.Response {

  /**
   * Subclasses only forward code and message; code is private, so outside code tells cases apart
   * by type and message.
   */
  class UnknownErrorException(code: String?, message: String?) : BiometricLoginException(code, message)

  class SystemErrorException(code: String?, message: String?) : BiometricLoginException(code, message)

  class AccountPreemptedByOtherDeviceException(code: String?, message: String?) : BiometricLoginException(code, message)

  class InvalidAccountException(code: String?, message: String?) : BiometricLoginException(code, message)

  class AccountWithdrawnException(code: String?, message: String?) : BiometricLoginException(code, message)
}
