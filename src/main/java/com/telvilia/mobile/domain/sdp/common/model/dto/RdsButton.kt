package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

// RDS 버튼 표시용 데이터
data class RdsButton(
    var text: String? = "",
    val style: String? = "",
    val size:String? = "",
    // icon asset name
    val startIcon: String? = "",
    val endIcon: String? = "",
    val tips: List<TextAttributeVO>? = null,
    val status: String? = ""
) : DTO, Serializable
