package com.telvilia.mobile.domain.mlp.common

import com.telvilia.mobile.common.dto.CommonListEntity

/**
 * Holds pin settings for a target widget. endWidgetIndex defaults to -1 and, like enableCollapse,
 * stays mutable after construction.
 */
data class WidgetPinInfoDetail(
    val targetWidget: CommonListEntity,
    val groupId: String? = null,
    val hiddenDivider: Boolean = false,
    val endWidgetId: String? = null,
    var enableCollapse: Boolean? = null,
    var endWidgetIndex: Int = -1
)
