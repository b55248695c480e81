/*
 * Groups a list of benefit items with one shared nudge and one style into a single BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO

/**
 * Every field defaults to null, so a caller can build this with no arguments.
 */
data class HandlebarBenefitItemDTO(
        val benefits: List<HandlebarBenefitItem>? = null,
        val handlebarNudge: SdpHandleBarNudgeVO? = null,
        val style: StyleVO? = null) : BaseItemDTO()
