package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * 보증 서비스 정보 위젯
 */
data class AssuranceInfoItemDTO(
    val header: List<RichTextItemVO<*>>? = null,
    val assuranceItemList: List<AssuranceInfoItem>? = null
) : BaseItemDTO()
