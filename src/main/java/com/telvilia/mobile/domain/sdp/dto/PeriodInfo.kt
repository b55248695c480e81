/*
 * One selectable period option with its title, tooltip, action and cart payload.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO

data class PeriodInfo(
    val title: String? = null,
    val periodId: String? = null,
    val tooltip: ToolTip? = null,
    var selected: Boolean? = null,
    val action: ActionInfo? = null,
    val cartPayload: SubscribeCartInfo? = null
): DTO
