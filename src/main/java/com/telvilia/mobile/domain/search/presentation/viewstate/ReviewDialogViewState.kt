/*
 * Holds the review dialog's URL and a first-depth internal category id, both optional.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class ReviewDialogViewState(
    val url: String?,
    val firstDepthInternalCategoryId: Long?
) : ViewState
