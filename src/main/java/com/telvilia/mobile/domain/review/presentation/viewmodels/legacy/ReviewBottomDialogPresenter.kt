/*
 * Drives the review nudge bottom dialog. showReviewNudge stores the items and nudge type in the
 * model and fills the model's shared snack bar with a default error. submitNudge hands an entity
 * to the API handler with this presenter as the callback. On success the callbacks refresh the
 * view's adapter, and onError dismisses the dialog with that snack bar, so showReviewNudge should
 * run first.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels.legacy

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.review.common.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.splashnudge.ErrorState
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiCallback
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiHandler
import com.telvilia.mobile.domain.review.presentation.model.ReviewBottomDialogModel
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewBottomDialogInterface
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class ReviewBottomDialogPresenter(
    private val apiHandler: SplashNudgeApiHandler,
    private val resourceWrapper: ResourceWrapper
) : MvpBasePresenterModel<ReviewBottomDialogInterface, ReviewBottomDialogModel>(), SplashNudgeApiCallback {

    override fun createModel(): ReviewBottomDialogModel {
        return ReviewBottomDialogModel()
    }

    fun cancelSubmit() {
        apiHandler.cancel()
    }

    fun submitNudge(entity: FirstReviewNudgeEntity) {
        // The submit URL is null when the entity has no actionUrls, and it is passed on unchanged.
        apiHandler.submit(entity.actionUrls?.submitUrl, entity, this)
    }

    fun showReviewNudge(entityList: List<FirstReviewNudgeEntity>, nudgeType: ReviewConstants.ReviewNudgeType) {
        model.setItems(entityList)
        model.setNudgeType(nudgeType)

        updateSnackBar(
            resourceWrapper.getString(R.string.error_snack_bar_text),
            resourceWrapper.getString(R.string.error_snack_bar_action_text),
            "shopapp://review?action=wroteReviews"
        )
    }

    override fun onSubmitSuccess(submitUrl: String?, entity: FirstReviewNudgeEntity) {
        // Only one-click nudges refresh the list after a submit; other nudge types leave the view
        // as it is.
        if (model.getNudgeType() == ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE) {
            view.updateAdapter()
        }

    }

    override fun onEditSuccess(entity: FirstReviewNudgeEntity) {
        view.updateAdapter()
    }

    override fun onError(error: ErrorState) {
        // A missing review id replaces the default snack bar with the error's own text, action and
        // logging; every other error keeps the default.
        if (error is ErrorState.ReviewIdMissingError) {
            updateSnackBar(
                error.errorSnackBarDataVO.text,
                error.errorSnackBarDataVO.actionText,
                error.errorSnackBarDataVO.actionUrl,
                error.errorSnackBarDataVO.logging
            )
        }

        view.dismissAndShowSnackBar(
            model.getSnackBar(),
            R.drawable.rds_ic_attention_filled,
            R.color.rds_red_500
        )
    }

    private fun updateSnackBar(text: String?, actionText: String?, actionUrl: String?, logging: LoggingVO? = null) {
        // Edits the model's snack bar in place and sets all four fields on each call, so leaving
        // out logging clears it.
        model.getSnackBar().apply {
            this.text = text
            this.actionText = actionText
            this.actionUrl = actionUrl
            this.logging = logging
        }
    }

    companion object
}
