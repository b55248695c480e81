/*
 * View state for the category box, holding an optional preselected filter that defaults to null.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.foundation.arch.ViewState

data class CategoryBoxViewState(val filter: PreSelectedFilter? = null) : ViewState
