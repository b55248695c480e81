package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 보증 서비스 정보 아이템
 */
data class AssuranceInfoItem (
    val image: ProductDetailImage? = null,
    val description: List<RichTextItemVO<*>>? = null)
    : DTO
