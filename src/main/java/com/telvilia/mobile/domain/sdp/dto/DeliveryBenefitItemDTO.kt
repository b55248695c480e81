/*
 * Carries a delivery benefit title, its options and an exposure condition, all nullable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionVO

/**
 * A plain class, so equality is by identity and there is no copy().
 */
class DeliveryBenefitItemDTO(
    val deliveryBenefitTitle: List<RichTextItemVO<*>>? = null,
    val deliveryBenefitList: List<DeliveryBenefitOptionDTO>? = null,
    val exposureCondition: UTNudgeExposureConditionVO? = null,
): BaseItemDTO()
