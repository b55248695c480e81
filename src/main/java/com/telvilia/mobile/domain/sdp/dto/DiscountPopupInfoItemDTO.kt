package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * Description and value are independent nullable lists, so either may be absent.
 */
data class DiscountPopupInfoItemDTO(
    /* 할인 항목의 설명 */
    val description: List<RichTextItemVO<*>>? = null,
    /* 할인 항목의 값 */
    val value: List<RichTextItemVO<*>>? = null,
) : BaseItemDTO()
