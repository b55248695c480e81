/*
 * Sorts biometric login failures into a closed tree of policy, API, other and authentication
 * errors, so a when over BiometricLoginError can be exhaustive without an else branch.
 */
package com.telvilia.mobile.platform.member.biometric.domain.model

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus

sealed class BiometricLoginError {

  sealed class PolicyViolationError : BiometricLoginError() {

    data class OneAccountOnMultipleDevices(
        val maskedEmail: String?,
    ) : PolicyViolationError()

  }

  sealed class ApiError : BiometricLoginError() {

    data object NetworkError : ApiError()

    data object ResponseError : ApiError()

    data object WithDrawnAccount : ApiError()

    data object AccountStatusChanged : ApiError()
  }

  sealed class OtherError : BiometricLoginError() {

    data class InvalidState(
        val message: String?,
    ): OtherError()
  }

  /**
   * Carries the authentication-layer error unchanged, keeping its details for whoever handles the
   * login failure.
   */
  data class BiometricAuthenticationError(
      val authenticationError: BiometricAuthenticationStatus.Error,
  ) : BiometricLoginError()
}
