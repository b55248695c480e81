package com.telvilia.mobile.domain.travel.tdp.handlebar.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSdpHandlebarDeliveryVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so a partly filled payload still builds. quantity falls back to 0,
 * while an absent buyableQuantity stays null rather than 0.
 */
data class TravelHandleBarVO(
    // 핸들바 상단 수량타이틀
    val title: List<TextAttributeVO>? = null,
    // 수량조절값
    val quantity: Int = 0,
    // 구매가능한 수량
    val buyableQuantity: Int? = null,
    // 수량 피커 노출여부
    val showQuantityPicker: Boolean = false,

    // 수량 하단 텍스트
    val quantityDescription: List<TextAttributeVO>? = null,
    // 핸들바 배송옵션들
    val handleBarList: List<TravelSdpHandlebarDeliveryVO>? = null,
    // 넛지
    val handleBarNudge: SdpHandleBarNudgeVO? = null
): VO
