/*
 * Errors the splash review nudge can report: a missing review id that carries snackbar data, or
 * any unexpected failure.
 */
package com.telvilia.mobile.domain.review.common.splashnudge

import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity

sealed class ErrorState {
    data class ReviewIdMissingError(val errorSnackBarDataVO: FirstReviewNudgeEntity.ErrorSnackBarDataVO) : ErrorState()
    object UnExpectedError : ErrorState()
}
