package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Payinfo 영역의 수정하기 버튼 타입 : ex) 결제방법선택
 */
@SubData(type = "CHECKOUT_PAYINFO_TEXT")
data class CheckoutPayInfoText(val titleName: List<TextAttributeVO>?, val style: ViewStyle?) : CheckoutSubData(), VO
