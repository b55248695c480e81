/*
 * Declares the use case contract that turns optional biometric inputs into a single device account
 * status, delivered once through a Single.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import com.telvilia.mobile.domain.mycoupang.data.dto.DeviceAccountStatus
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure

interface CreateDeviceAccountStatusUseCase : SingleUseCase<CreateDeviceAccountStatusUseCase.Params, CreateDeviceAccountStatusUseCase.Result> {
    /**
     * Both default to null. The implementation then treats biometrics as supported but not
     * enabled, and leaves the registration-exposure decision null.
     */
    data class Params constructor(val biometricAuthenticationStatus : BiometricAuthenticationStatus? = null,
                                  val biometricRegistrationUiExposure: BiometricRegistrationUiExposure? = null)
    data class Result constructor(val deviceAccountStatus: DeviceAccountStatus)
}
