/*
 * Passes a preference type and its applied flag straight to the repository, synchronously on the
 * caller's thread, with no return value.
 */
package com.telvilia.mobile.domain.search.domain.impl.userpreference

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.domain.search.domain.contract.userpreference.SetAppliedUserPreferencesUseCase

internal class SetAppliedUserPreferencesUseCaseImpl(
    private val userPreferenceRepository: UserPreferenceRepository
) : SetAppliedUserPreferencesUseCase {

    /**
     * Unlike the selected-flag change, this write is not deferred and runs as soon as it is
     * called.
     */
    override operator fun invoke(preference: UserPreferenceType, applied: Boolean) {
        userPreferenceRepository.setAppliedUserPreference(preference, applied)
    }
}
