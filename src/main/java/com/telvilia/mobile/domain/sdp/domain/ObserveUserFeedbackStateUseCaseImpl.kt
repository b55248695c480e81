/*
 * Narrows the repository's stream of stored feedback maps to the selection for one product card
 * view id, emitting NONE when that id has no entry.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.domain.sdp.data.repository.UserFeedbackStateRepository

import io.reactivex.rxjava3.core.Flowable

internal class ObserveUserFeedbackStateUseCaseImpl(
    private val repo: UserFeedbackStateRepository,
) : ObserveUserFeedbackStateUseCase {
    override fun invoke(productCardViewId: Long): Flowable<SelectedUserFeedback> {
        // Each new map from upstream emits again, so the same value can repeat when only other ids
        // change.
        return repo.observeStoredUserFeedbacks()
            .map { it[productCardViewId] ?: SelectedUserFeedback.NONE }
    }
}
