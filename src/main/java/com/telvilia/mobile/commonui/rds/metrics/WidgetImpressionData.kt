/*
 * One reported widget entry: the WidgetInfo fields plus how many times that combination was seen.
 */
package com.telvilia.mobile.commonui.rds.metrics

import com.telvilia.mobile.foundation.dto.VO

data class WidgetImpressionData constructor(
    val viewType: String? = null,
    val businessName: String? = null,
    val entityType: String? = null,
    val widgetId: String? = null,
    val count: Int? = null
) : VO
