/*
 * Handles the buttons of the delete-confirmation dialog for one reviewable product. Every button
 * first dismisses the dialog, then logs the click with the product id as a string. Only the
 * positive button goes on to ask the fragment's view model to delete the product.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.SingleMessageTwoButtonDialog

internal class ReviewableDeleteDialogListener(
    private val dialog: SingleMessageTwoButtonDialog,
    private val fragment: ReviewableProductListFragment,
    private val vo: ReviewProductVO
) : SingleMessageTwoButtonDialog.OnDialogListener {

    override fun onCloseButtonClick() {
        dialog.dismiss()
        fragment.logger.logOnClickDeleteClose(vo.productId.toString())
    }

    override fun onNegativeButtonClick() {
        dialog.dismiss()
        fragment.logger.logOnClickDeleteNegative(vo.productId.toString())
    }

    /**
     * Left empty so that a dismissal without a button press neither logs nor deletes.
     */
    override fun onDialogDismiss() {
    }

    override fun onPositiveButtonClick() {
        dialog.dismiss()
        fragment.logger.logOnClickDeletePositive(vo.productId.toString())
        // Runs after dismiss and logging, so the deletion request is sent only once the dialog is
        // closed.
        fragment.mViewModel.deleteReviewProduct(vo)
    }
}
