/*
 * Holds the UWidgetVO that requested a refresh and whether its template also needs refreshing.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.foundation.dto.VO

data class UWidgetRefreshData(
    val requestOrigin: UWidgetVO,
    val needRefreshTemplate: Boolean
) : VO
