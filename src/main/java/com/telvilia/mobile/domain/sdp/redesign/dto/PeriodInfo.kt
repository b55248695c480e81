/*
 * One period entry; only selected is a var, so it can change after construction, and as a Boolean?
 * it can be null, true or false.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO

data class PeriodInfo(
    val title: String? = null,
    val periodId: String? = null,
    val tooltip: ToolTip? = null,
    var selected: Boolean? = null,
    val action: ActionInfo? = null,
    val cartPayload: SubscribeCartInfo? = null
) : DTO
