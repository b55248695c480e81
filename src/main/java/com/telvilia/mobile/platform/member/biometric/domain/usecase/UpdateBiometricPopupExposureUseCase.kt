/*
 * Declares the request that records when the biometric registration prompt was shown. Its exposure
 * is optional and defaults to null.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure

interface UpdateBiometricPopupExposureUseCase :
    CompletableUseCase<UpdateBiometricPopupExposureUseCase.Request> {
    data class Request(
        val biometricRegistrationUiExposure: BiometricRegistrationUiExposure? = null
    ) : UseCaseContract.Request
}
