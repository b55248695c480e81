/*
 * Stores a carrot banner pitch id in user preferences together with the current UTC time from the
 * time provider.
 */
package com.telvilia.mobile.domain.search.domain.impl.carrot

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.domain.search.domain.contract.carrot.SetCarrotBannerPitchIdUseCase
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider

class SetCarrotBannerPitchIdUseCaseImpl constructor(
    private val userPreferenceRepository: UserPreferenceRepository,
    private val timeProvider: RelativeTimeProvider
): SetCarrotBannerPitchIdUseCase {
    override fun invoke(pitchId: String) {
        userPreferenceRepository.setCarrotBannerPitchId(pitchId)
        // The id is written before its time, so anything reading between the two calls sees the
        // new id paired with the previous time.
        userPreferenceRepository.setCarrotBannerPitchIdTime(timeProvider.utcTime)
    }
}
