package com.telvilia.mobile.commonui.rds.mvvm.data.model

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * A product unit whose cart quantity was updated; its uiState holds the new cart state.
 */
data class CartCountUpdateResult(
    val entity: DynamicProductUnitWidgetEntity<*>
) : VO
