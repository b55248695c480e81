/*
 * Records a user's new feedback selection in the repository, then picks a UI outcome from the
 * response data. Choosing the same option again toggles it off, so the stored state becomes NONE.
 * The repository write happens before any outcome is built. Every result is returned wrapped in
 * Single.just.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.domain.sdp.data.repository.UserFeedbackStateRepository
import io.reactivex.rxjava3.core.Single

internal class HandleChangeInUserFeedbackUseCaseImpl(
    private val repo: UserFeedbackStateRepository
) : HandleChangeInUserFeedbackUseCase {

    override fun invoke(params: Params): Single<Result> {
        val vendorItemId = params.vendorItemId
        val data = params.data
        // For example, UP to UP gives NONE, and DOWN to UP gives UP.
        val to = params.to.takeIf { it != params.from } ?: SelectedUserFeedback.NONE

        repo.updateUserFeedbackState(
            vendorItemId = vendorItemId,
            newState = to
        )

        // 👍를 눌렀지만 상세 bottom sheet가 없는 경우. snack bar 확인
        if (to == SelectedUserFeedback.UP && data?.upBottomSheet == null) {
            // The snackbar inside this result is still null when data is null.
            return Single.just(Result.ShowSnackBar(
                snackBar = data?.snackbar
            ))
        }

        // NONE, or a missing DOWN sheet, leaves this null and ends in SilentSuccess.
        val bottomSheetVO = when (to) {
            SelectedUserFeedback.UP -> data?.upBottomSheet
            SelectedUserFeedback.DOWN -> data?.downBottomSheet
            SelectedUserFeedback.NONE -> null
        }

        return Single.just(
            bottomSheetVO?.let { Result.ShowFeedbackBottomSheet(it) }
                ?: Result.SilentSuccess
        )
    }
}
