/*
 * Declares the single-request contract that decides whether easy login may be saved, answering
 * either Skip or CanSaveEasyLogin. The request carries whether biometric registration may be
 * tried, a flag to skip easy-login registration, an optional biometric result and the exposure
 * record for the registration prompt.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure

interface CheckEasyLoginSavableUseCase : SingleUseCase<CheckEasyLoginSavableUseCase.Request, CheckEasyLoginSavableUseCase.Result> {

    /**
     * Only canTryToRegisterBiometric must be given. The exposure record defaults to the id
     * "biometric_common_registration_common_popup", and the biometric status defaults to null.
     */
    data class Request(
        val canTryToRegisterBiometric: Boolean,
        val skipEasyLoginRegistration: Boolean = false,
        val biometricAuthenticationStatus: BiometricAuthenticationStatus? = null,
        val biometricRegistrationUiExposure: BiometricRegistrationUiExposure = BiometricRegistrationUiExposure(
            id = "biometric_common_registration_common_popup"
        )
    ) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data object Skip : Result
        data object CanSaveEasyLogin : Result
    }
}
