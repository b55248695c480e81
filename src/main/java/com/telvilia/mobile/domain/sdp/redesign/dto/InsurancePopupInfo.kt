package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

//추가보험 선택 팝업 표출에 필요한 정보
data class InsurancePopupInfo(
    val popupTitle: List<TextAttributeVO>? = null,
    val header: InsuranceHeaderInfo? = null,
    val items: List<InsurancePopupItemInfo>? = null,

    val logging: LoggingVO? = null,
    val type: String? = null
):DTO
