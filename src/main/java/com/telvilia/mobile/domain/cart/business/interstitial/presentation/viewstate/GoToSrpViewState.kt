/*
 * Immutable state that holds an optional category and an optional keyword, either or both of which
 * may be null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.foundation.arch.ViewState

data class GoToSrpViewState(
    val category: CategoryVO?,
    val keyword: String?
) : ViewState
