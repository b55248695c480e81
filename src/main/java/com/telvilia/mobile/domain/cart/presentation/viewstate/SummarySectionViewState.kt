/*
 * Wraps a nullable SummarySection as a single ViewState; equality and copy follow that one field.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.foundation.arch.ViewState

data class SummarySectionViewState(
    val summarySection: SummarySection?
) : ViewState
