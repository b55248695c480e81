package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

//추가보험 선택 팝업 item 정보
class InsurancePopupItemInfo(
    val vendorItemId: Long = 0,
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null,
    var selected: Boolean = false,
    var action: ActionInfo? = null
): DTO
