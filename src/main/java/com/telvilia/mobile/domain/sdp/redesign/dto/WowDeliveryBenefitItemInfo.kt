package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * fields. Callers must handle null for each one, and an empty list is distinct from null.
 */
data class WowDeliveryBenefitItemInfo (
    val deliveryBadge: ProductDetailImage? = null,
    val deliveryBadgeLabel: List<TextAttributeVO>? = null, // 배송 배지 라벨
    val deliveryDate: List<TextAttributeVO>? = null, // 배송 배지 내용
    val deliveryDelayComments: List<TextAttributeVO>? = null, // 배송 지연 코멘트
    val deliveryConditionalRegion: List<TextAttributeVO>? = null, // 특정 지역 배송 코멘트
    val cutoffTime: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null, // 배송비 정보
    val infoIcon: ImageButtonInfo? = null, // i 버튼
    val countDown: CountDownInfo? = null, // 일몰제 타이머
    val wowBenefitList: List<WowBenefitItemInfo>? = null, //  와우혜택 리스트
    val deliveryCompany : List<TextAttributeVO>? = null, // 택배사
    val productBenefit : WowBenefitItemInfo? = null, // 구매 시 혜택
    val logging: LoggingVO? = null
) : DTO
