/*
 * Defines a closed set of two error states, letting `when` checks cover every case without an else
 * branch.
 */
package com.telvilia.mobile.domain.review.common.splashnudge

import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity

sealed class MultiReviewErrorState {
    object UnExpectedError : MultiReviewErrorState()
    /**
     * The snackbar data may be null, so consumers must handle its absence.
     */
    data class ReviewIdMissingError(val errorSnackBarDataVO: MultiReviewNudgeEntity.SnackBarDataVO?) :
        MultiReviewErrorState()
}
