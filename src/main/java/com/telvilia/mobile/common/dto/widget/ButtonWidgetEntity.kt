/*
 * Carries a button-row widget's data. The shared widget fields come through MlpCommonWidgetEntity
 * overrides, and tooltip, buttons, layout style and tooltip spacing are added on top; every field
 * is nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo

data class ButtonWidgetEntity(
        override val type: String? = null,
        override val url: String? = null,
        override val viewType: String? = null,
        override val style: StyleVO? = null,
        override val logging: LoggingVO? = null,
        override val divider: DividerVO? = null,
        val tooltip: TooltipNudgeDataVO? = null,
        val buttons: List<ButtonVO>? = null,
        val layoutStyle: String? = null,
        val localTooltipSpace: Int? = 30,
        override val additionalInfo: WidgetAdditionalInfo? = null
) : MlpCommonWidgetEntity
