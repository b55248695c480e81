/*
 * Drives the review bottom dialog. setupNudge stores the list and nudge type in the model and
 * prefills the snack bar with default error texts. submitNudge hands the entity to the API handler
 * with this presenter as callback, and the handler's replies decide what the view shows. Errors
 * always show the model's snack bar with an attention icon, a loaded nudge shows its own snack bar
 * only for the size-fit type, and every other reply shows the fallback view. dismiss cancels the
 * handler's pending work.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.domain.review.common.R
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class ReviewBottomDialogPresenter(
    private val apiHandler: SplashNudgeApiHandler,
    private val resourceWrapper: ResourceWrapper
) : MvpBasePresenterModel<ReviewBottomDialogInterface, ReviewBottomDialogModel>(),
    SplashNudgeApiHandler.Callback {

    companion object

    override fun createModel(): ReviewBottomDialogModel {
        return ReviewBottomDialogModel()
    }

    fun dismiss() {
        apiHandler.cancel()
    }

    /**
     * Should run before the handler replies, since onNudgeLoaded reads nudgeType and onApiError
     * shows the snack bar data prefilled here.
     */
    fun setupNudge(
        entityList: List<CommonListEntity>,
        nudgeType: String
    ) {
        model().entityList = entityList
        model().nudgeType = nudgeType
        val text = resourceWrapper.getString(R.string.error_snack_bar_text)
        val actionText = resourceWrapper.getString(R.string.error_snack_bar_action_text)
        val actionUrl = "coupang://review?action=wroteReviews"
        fillSnackBar(text = text, actionText = actionText, actionUrl = actionUrl)
    }

    private fun fillSnackBar(
        text: String,
        actionText: String,
        actionUrl: String,
        logging: LoggingVO? = null
    ) {
        model().snackBarData.run {
            this.text = text
            this.actionText = actionText
            this.actionUrl = actionUrl
            this.logging = logging
        }
    }

    fun submitNudge(entity: FirstReviewNudgeEntity) {
        // The submit URL is passed as null when the entity has no action URLs.
        apiHandler.submit(
            entity.actionUrls?.submitUrl,
            entity,
            this
        )
    }

    override fun onApiError(error: SplashNudgeApiHandler.Error) {
        // Only this error type carries its own snack bar texts, which replace the defaults; other
        // errors show the texts prefilled in setupNudge.
        if (error is SplashNudgeApiHandler.Error.ReviewIdMissingError) {
            fillSnackBar(
                text = error.snackBarData.text,
                actionText = error.snackBarData.actionText,
                actionUrl = error.snackBarData.actionUrl,
                logging = error.snackBarData.logging
            )
        }
        view().showSnackBar(
            model().snackBarData,
            R.drawable.rds_ic_attention_filled,
            R.color.rds_red_500
        )
    }

    override fun onNudgeLoaded(entity: FirstReviewNudgeEntity) {
        // A null nudgeType, as before setupNudge has run, also takes the fallback branch.
        if (model().nudgeType == "sizeFitNudge") {
            view().showSnackBar(
                entity.induceSnackBarData,
                R.drawable.rds_ic_star_filled,
                R.color.rds_yellow_600
            )
        } else {
            view().showFallbackView()
        }
    }

    override fun onNoNudge() {
        view().showFallbackView()
    }
}
