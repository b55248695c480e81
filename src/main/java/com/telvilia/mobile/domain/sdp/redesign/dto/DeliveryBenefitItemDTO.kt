/*
 * Groups a BenefitItemInfo, a WowDeliveryBenefitItemInfo and a style into one item; all three are
 * null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.widget.StyleVO

data class DeliveryBenefitItemDTO(
    val wowBenefitInfo: BenefitItemInfo? = null,
    val pddInfo: WowDeliveryBenefitItemInfo? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
