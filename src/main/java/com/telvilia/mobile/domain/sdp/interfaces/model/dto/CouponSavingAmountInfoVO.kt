package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 쿠폰 할인 금액 정보
 */
data class CouponSavingAmountInfoVO(
        val flexBox    : FlexBoxVO?           = null,
        val sduiFlexBox: UDynamicLayoutVO? = null
) : VO
