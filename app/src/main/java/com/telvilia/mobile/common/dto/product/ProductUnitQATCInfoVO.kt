package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

/**
 * 상품 단위 정보 중 QATC 관련 정보 전달 객체
 */
data class ProductUnitQATCInfoVO (
    val buttonType: String? = null,
    val commonPopupDialogUrl: String? = null,
    val addToCartMessage: String? = null,
    val cartUpdateQuantityUrl: String? = null,
    val maximumValueForDomain: Int? = null,
    val thresholdLink: String? = null
) : VO
