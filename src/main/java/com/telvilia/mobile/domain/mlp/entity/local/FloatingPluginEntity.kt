/*
 * Holds the data for a floating plugin widget. It fills the shared fields of MlpCommonWidgetEntity
 * and adds a nested widget list plus appearance mode, alignment and a duration, all nullable and
 * null by default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MlpCommonWidgetEntity
import com.telvilia.mobile.common.dto.widget.StyleVO

data class FloatingPluginEntity(
    override val type: String? = null,
    override val url: String? = null,
    override val viewType: String? = null,
    override val style: StyleVO? = null,
    override val logging: LoggingVO? = null,
    val widgetList: List<CommonListEntity>? = null,
    val appearanceMode: String? = null,
    val align : String? = null,
    val durationMs: Long? = null
) : MlpCommonWidgetEntity
