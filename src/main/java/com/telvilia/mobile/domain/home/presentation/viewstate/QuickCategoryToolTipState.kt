/*
 * Tooltip state for a quick category view: Hide carries nothing, while Show carries the target
 * view, its index and the spanned tooltip content.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.foundation.arch.ViewState

sealed class QuickCategoryToolTipState : ViewState {
    object Hide : QuickCategoryToolTipState()

    data class Show(
        val view: QuickCategoryView,
        val index: Int,
        val toolTip: SpannedToolTipVO
    ) : QuickCategoryToolTipState()
}
