package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 한 개의 아이템의 기본 데이터 정보
 */
data class ItemBasicInfo(
    val vendorItemId: Long? = null,
    val itemImage: ImageButtonInfo? = null,
    val topBadge: ProductDetailImage? = null,
    val deliveryBadge: ProductDetailImage? = null,
    val itemName: List<TextAttributeVO>? = null,
    val invalid: Boolean? = false,
    //구매불가 설명 오버레이 메세지
    val unavailableMessage:List<TextAttributeVO>? = null,
    //구매불가 팁
    val unavailableHint:List<TextAttributeVO>? = null
) : DTO
