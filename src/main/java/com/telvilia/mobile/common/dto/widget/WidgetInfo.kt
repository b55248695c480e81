/*
 * Pairs a widget id with a duration in milliseconds; both may be null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class WidgetInfo(
  val widgetId: String? = null,
  val durationMs: Long? = null
) : VO
