/*
 * Immutable view state with a visibility flag, optional title, untyped rating and keyword lists,
 * and optional tab flag, all defaulting to false or null.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist

import com.telvilia.mobile.foundation.arch.ViewState

data class ReviewListEmptyWarnUi(
    val visible: Boolean = false,
    val title: String? = null,
    val selectedRatingList: List<*>? = null,
    val selectedKeywords: List<*>? = null,
    val hideFloatingTab: Boolean? = null
): ViewState
