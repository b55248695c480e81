/*
 * Wraps a synchronous repository write of a preference's selected flag in an Rx Single that emits
 * Result.Success once the write has finished.
 */
package com.telvilia.mobile.domain.search.domain.impl.userpreference

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.domain.search.domain.contract.userpreference.ChangeUserPreferencesUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class ChangeUserPreferencesUseCaseImpl(
    private val userPreferenceRepository: UserPreferenceRepository
) : ChangeUserPreferencesUseCase {

    override operator fun invoke(params: Param): Single<Result> {
        // Completable.fromAction defers the write until subscription, so nothing changes if the
        // Single is never subscribed, and an exception from the repository arrives as an error
        // signal instead of Success.
        return Completable.fromAction {
            userPreferenceRepository.setSelectedUserPreference(
                preference = params.preference,
                selected = params.selected
            )
        }.toSingle { Result.Success }
    }
}
