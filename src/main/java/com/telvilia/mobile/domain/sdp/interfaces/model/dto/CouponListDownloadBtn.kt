package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 쿠폰 목록 다운로드 버튼
 */
data class CouponListDownloadBtn(
        val label           : List<TextAttributeVO>? = null,
        val downloadedLabel : List<TextAttributeVO>? = null,
        val appliedLabel    : List<TextAttributeVO>? = null,
        val icon            : ImageVO?               = null,
        val actionLink      : String?                = null,
        val logging         : LoggingVO?             = null
) : DTO
