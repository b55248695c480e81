/*
 * View state for guided search: a visibility flag, the optional guided search data and the
 * optional guide currently selected.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.search.GuideVO
import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.foundation.arch.ViewState

data class GuidedSearchViewState(
    val visible: Boolean,
    val guidedSearch: GuidedSearchVO?,
    val selectedGuide: GuideVO?
) : ViewState
