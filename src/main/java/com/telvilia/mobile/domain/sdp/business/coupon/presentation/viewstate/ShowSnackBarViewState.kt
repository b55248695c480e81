/*
 * View state for a snackbar: message blocks, a URL and action-text blocks, each nullable.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class ShowSnackBarViewState(
    val text: List<MessageBlock>?,
    val url: String?,
    val actionText: List<MessageBlock>?
) : ViewState
