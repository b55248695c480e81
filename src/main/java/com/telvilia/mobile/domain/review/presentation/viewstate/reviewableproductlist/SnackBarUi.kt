/*
 * Snack bar events: a rating message, an error with optional text, or a message with an action
 * label and callback.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO

internal sealed interface SnackBarUi {
    data class Rating(
        val snackBarMessage: SnackBarMessageVO
    ): SnackBarUi
    data class ShowError(
        val message: String? = null
    ): SnackBarUi
    /**
     * The callback takes and returns Any, so its argument and result types are not checked here.
     */
    data class Action(
        val message: String?,
        val actionMessage: String?,
        val action: (Any) -> Any
    ): SnackBarUi
}
