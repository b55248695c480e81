package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.dto.rds.productunit.PddLayoutWithConditionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 상품 단위 정보 중 SDUI 레이아웃 정보를 전달하는 객체
 */
data class ProductUnitSduiVO (
    val brandInfoFlexBox: UDynamicLayoutVO? = null,
    val pricingUnitFlexbox: UDynamicLayoutVO? = null,
    val itemViewedTopTag: UDynamicLayoutVO? = null,
    val pddFlexBoxWithCondition: PddLayoutWithConditionVO? = null,
    val deliveryBadgeFlexbox: UDynamicLayoutVO? = null,
    val pricingDiscountBadgeInfo: UDynamicLayoutVO? = null,
    val reducePriceInfo: UDynamicLayoutVO? = null
) : VO
