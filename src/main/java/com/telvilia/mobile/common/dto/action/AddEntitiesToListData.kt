/*
 * Carries the optional anchor widget id, insert position and UWidgetVO list as action data.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.foundation.dto.VO

data class AddEntitiesToListData(
    val anchorWidgetId: String?,
    val insertPosition: String?,
    val uWidgets: List<UWidgetVO>?
) : VO
