/*
 * One view state that pairs the snackbar to show with whether the review rating succeeded.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ReviewRatingCompletedState(
    val snackbarVO: SnackbarVO,
    val isSuccess: Boolean
) : ViewState
