/*
 * Holds an optional list of handlebar benefit items and an optional handlebar nudge; both stay
 * null unless supplied.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandleBarNudgeVO

data class HandlebarBenefitItemDTO(
        val benefits: List<HandlebarBenefitItem>? = null,
        val handlebarNudge: SdpHandleBarNudgeVO? = null
) : BaseItemDTO()
