package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 결제 수단 부가적인 영역의 아이콘, 텍스트 및 팝업 정보
 */
data class PaymentSymbolVO(
        val startIcon: ImageVO? = null,
        val text: List<TextAttributeVO>? = null,
        val endIcon: ImageVO? = null,
        val rdsPopup: PopupTemplateVO? = null
) : VO
