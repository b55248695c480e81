/*
 * Holds what the comparison nudge renders. By default it is hidden, in DEFAULT mode, with no
 * titles, button or items, and a maximum of three.
 */
package com.telvilia.mobile.domain.search.presentation.model

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.domain.search.domain.model.ComparisonMode

/**
 * Data class equality compares items element by element through ComparisonProductUiModel.equals.
 */
data class ComparisonNudgeUiState(
    val sduiTitle: UDynamicLayoutVO? = null,
    val title: FlexBoxVO? = null,
    val startButton: ContainerButtonVO? = null,
    val maximumComparisonCount: Int = 3,
    val isVisible: Boolean = false,
    val mode: ComparisonMode = ComparisonMode.DEFAULT,
    val items: List<ComparisonProductUiModel> = emptyList()
)
