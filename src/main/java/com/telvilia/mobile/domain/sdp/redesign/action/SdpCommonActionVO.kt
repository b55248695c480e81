/*
 * Action type whose payload is EventInfo; it adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.action

import com.telvilia.mobile.common.action.dto.ActionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo

class SdpCommonActionVO : ActionVO<EventInfo>()
