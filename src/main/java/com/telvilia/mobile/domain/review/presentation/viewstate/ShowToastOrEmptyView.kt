/*
 * View state telling the screen whether to show an empty view or a toast, and which message.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class ShowToastOrEmptyView(
    val showEmptyView: Boolean = false,
    val showToast: Boolean = false,
    val toastMessage: String? = null
) : ViewState
