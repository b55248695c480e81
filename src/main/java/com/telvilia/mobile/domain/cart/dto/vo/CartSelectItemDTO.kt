package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeType
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 아이템 선택/선택해제 결과 데이터
 */
data class CartSelectItemDTO(
        val couponBadge: CartAdditionalInfo? = null,
        val totalSummary: CartTotalSummary? = null,
        val tooltips: Map<CartToolTipVO.CartToolTipType, CartToolTipVO>? = null,
        val wowSignUpNudgeType: WowSignUpNudgeType? = null,
        val operationFailed: Boolean = false,
        val layoutMap: Map<String, LegoPieceVO<*>>? = null
) : PopupRelatedData(), DTO
