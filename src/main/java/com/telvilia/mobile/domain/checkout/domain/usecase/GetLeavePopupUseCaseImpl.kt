/*
 * Returns the leave popup that the landing repository holds at call time, or null when the
 * repository has none.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO

internal class GetLeavePopupUseCaseImpl(
        private val landingRepository: CheckoutLandingRepository
) : GetLeavePopupUseCase {

    override operator fun invoke(): LeavePopupVO? = landingRepository.leavePopup
}
