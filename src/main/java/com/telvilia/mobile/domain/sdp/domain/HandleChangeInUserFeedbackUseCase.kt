/*
 * Declares how a user's feedback change on a vendor item is handled. Callers pass the old and new
 * selections along with optional response data. They get back one Result that tells the UI what to
 * show.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface HandleChangeInUserFeedbackUseCase : SingleUseCase<HandleChangeInUserFeedbackUseCase.Params, HandleChangeInUserFeedbackUseCase.Result> {

    data class Params(
        val vendorItemId: Long,
        val from: SelectedUserFeedback,
        val to: SelectedUserFeedback,
        val data: CoupangGPTResponse?
    )

    /**
     * One of three outcomes: nothing visible, a snackbar, or a feedback bottom sheet.
     */
    sealed class Result {

        data object SilentSuccess : Result()

        /**
         * The snackbar may be null when the response data carries none.
         */
        data class ShowSnackBar(
            val snackBar: SnackbarVO?
        ) : Result()

        data class ShowFeedbackBottomSheet(
            val feedbackBottomSheet: FeedbackBottomSheetVO
        ) : Result()
    }
}
