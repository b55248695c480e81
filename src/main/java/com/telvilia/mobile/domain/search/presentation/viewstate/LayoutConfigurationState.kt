/*
 * Tells the view how to lay out result items: which common view type to use, and how thick and how
 * configured the dividers are.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.arch.ViewState

data class LayoutConfigurationState(
    val viewType: CommonViewType,
    val dividerThickness: Float,
    val dividerConfiguration: ProductItemDividerConfigVO?
) : ViewState
