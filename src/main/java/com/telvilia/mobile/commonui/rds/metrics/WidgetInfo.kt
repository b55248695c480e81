/*
 * Describes one widget for impression counting; infos with equal field values are counted
 * together.
 */
package com.telvilia.mobile.commonui.rds.metrics

import com.telvilia.mobile.foundation.dto.VO

data class WidgetInfo @JvmOverloads constructor(
    val viewType: String? = null,
    val businessName: String? = null,
    val entityType: String? = null,
    val widgetId: String? = null
): VO
