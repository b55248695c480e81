/*
 * Groups the ways a biometric registration can fail into one sealed hierarchy, so a Kotlin `when`
 * over it can cover every case: API failures, a wrapped biometric authentication error, other
 * errors that carry an optional message, and policy violations about accounts and devices.
 */
package com.telvilia.mobile.platform.member.biometric.domain.model

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus

sealed class BiometricRegistrationError {

    sealed class ApiError : BiometricRegistrationError() {

        /**
         *  API 실패로 인해 실패 처리
         */
        @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
        data object NetworkError : ApiError()

        /**
         *  서버 응답 처리하다 실패
         */
        @Suppress("ObjectPropertyName")
        data object ResponseError : ApiError()
    }

    /**
     * Wraps the authentication step's error object as it is, so callers can still check which
     * specific status caused the failure.
     */
    data class BiometricAuthenticationError(val authenticationError: BiometricAuthenticationStatus.Error) : BiometricRegistrationError()

    sealed class OtherError : BiometricRegistrationError() {
        data class InvalidState(val message: String?) : OtherError()
        data class NotSupportAlgorithm(val message: String?) : OtherError()
    }

    sealed class PolicyViolationError : BiometricRegistrationError() {
        @Suppress("ObjectPropertyNaming")
        data object OneAccountOnMultipleDevices : PolicyViolationError()

        @Suppress("ObjectPropertyNaming")
        data object OneDeviceHasMultipleAccounts : PolicyViolationError()
    }
}
