/*
 * Snackbar message and whether to show it above a bottom sheet.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

data class SnackBarUIState(
    val message: String?,
    val showTopOfBottomSheet: Boolean
)
