/*
 * Declares the contract that decides whether to offer biometric registration. Both request fields
 * are optional. A Show result also tells the caller whether this member is registered on another
 * device and whether another account holds this device's registration.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure

interface CheckBiometricRegistrableUseCase : SingleUseCase<CheckBiometricRegistrableUseCase.Request, CheckBiometricRegistrableUseCase.Result> {

    data class Request(
        val biometricAuthenticationStatus: BiometricAuthenticationStatus? = null,
        val biometricRegistrationUiExposure: BiometricRegistrationUiExposure? = null
    ) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data object Skip : Result
        /**
         * Both flags only describe the situation for the caller's prompt. Show itself already
         * means registration is allowed.
         */
        data class Show(
            val currentAccountIsRegisteredOnOtherDevice: Boolean,
            val otherAccountIsRegisteredOnThisDevice: Boolean,
        ) : Result
    }
}
