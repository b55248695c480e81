/*
 * Records the current time as the last exposure date of a biometric registration prompt. It writes
 * this through the repository, keyed by the exposure's id. Failures are swallowed, so the caller's
 * Completable always completes.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import io.reactivex.rxjava3.core.Completable

class UpdateBiometricPopupExposureUseCaseImpl(
    private val biometricRepository: BiometricRepository,
    private val timeProvider: TimeProvider
) : UpdateBiometricPopupExposureUseCase {

    companion object {
        /**
         * Uses impl.run to reach the private repository and time provider from a Request receiver.
         * When biometricRegistrationUiExposure is null, nothing is written.
         */
        private fun UpdateBiometricPopupExposureUseCase.Request.updateExposureDate(
            impl: UpdateBiometricPopupExposureUseCaseImpl
        ) {
            impl.run {
                biometricRegistrationUiExposure?.let {
                    biometricRepository.setLastRegistrationExposureDate(
                        id = it.id,
                        date = timeProvider.getCurrentTimeInMillis()
                    )
                }
            }
        }
    }

    /**
     * onErrorComplete turns any error from the write into normal completion, so a failed date
     * update never reaches the caller.
     */
    override operator fun invoke(params: UpdateBiometricPopupExposureUseCase.Request): Completable {
        return Completable.t { params.updateExposureDate(this) }
            .onErrorComplete()
    }
}
