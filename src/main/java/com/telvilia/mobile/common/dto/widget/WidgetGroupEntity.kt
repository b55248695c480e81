/*
 * Holds a widget group: the common widget properties it overrides, plus lists of widgets and
 * entities and its display settings.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo

/**
 * Every property defaults to null, so any subset may be supplied; data-class equality compares all
 * ten.
 */
data class WidgetGroupEntity(
    override val type: String? = null,
    override val url: String? = null,
    override val viewType: String? = null,
    override val style: StyleVO? = null,
    override val logging: LoggingVO? = null,
    val widgetList: List<WidgetInfo>? = null,
    val entityList: List<CommonListEntity>? = null,
    val appearanceMode: String? = null,
    val align: String? = null,
    val durationMs: Long? = null
) : MlpCommonWidgetEntity
