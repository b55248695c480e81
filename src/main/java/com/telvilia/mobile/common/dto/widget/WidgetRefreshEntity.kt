/*
 * Holds a widget refresh payload: the shared widget fields overridden from MlpCommonWidgetEntity,
 * plus a mode and a list of update entries.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO

/**
 * Every property defaults to null, so callers may omit any field.
 */
data class WidgetRefreshEntity(
        override val type: String? = null,
        override val url: String? = null,
        override val viewType: String? = null,
        override val style: StyleVO? = null,
        override val logging: LoggingVO? = null,
        val mode: String? = null,
        val update: List<WidgetUpdateInfo>? = null
) : MlpCommonWidgetEntity
