package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 판매자 스토어 혜택 정보
 */
data class StoreBenefitInfo(
    var title: List<TextAttributeVO>? = null,
    var message: List<TextAttributeVO>? = null,
    var followBenefit: StoreBenefit? = null,
    var subscribeBenefit: StoreBenefit? = null,
    var receiveAction: ActionVO<*>? = null
) : DTO
