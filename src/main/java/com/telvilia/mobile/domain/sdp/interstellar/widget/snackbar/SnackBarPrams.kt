/*
 * Holds a snackbar's nullable message, extra button label and the callback for that button.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget.snackbar

data class SnackBarPrams(
    val message: String?,
    val moreButtonText: String?,
    val moreAction: (() -> Unit)?
)
