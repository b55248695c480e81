package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper

/**
 * Every field is nullable and defaults to null, so rendering must handle any part being absent.
 */
data class DiscountPopupInfoDTO(
    /* 할인 팝업의 타이틀 */
    val title: List<RichTextItemVO<*>>? = null,
    /* 할인 항목들 */
    val items: List<DiscountPopupInfoItemDTO>? = null,
    /* 요약 항목 */
    val summary: DiscountPopupInfoItemDTO? = null,
    /* 하단에 노출될 버튼 리스트 */
    val bottomButton: List<RdsButtonWrapper>? = null,
) : BaseItemDTO()
