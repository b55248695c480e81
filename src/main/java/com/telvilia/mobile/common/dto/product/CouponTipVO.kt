package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * @param selectedItemsValue 쿠폰 적용을 위해 선택된 아이템의 합산 가격
 * @param couponValue 해당 팁에 노출되는 쿠폰의 쿠폰 할인 금액
 * @param threshold 쿠폰 발급 임계 값
 * @param selectedItemsValueStd 쿠폰 적용을 위해 선택된 아이템의 합산 가격(타국가 표준화)
 * @param couponValueStd 해당 팁에 노출되는 쿠폰의 쿠폰 할인 금액(타국가 표준화)
 * @param thresholdStd 쿠폰 발급 임계 값(타국가 표준화)
 */
data class CouponTipVO(
        val value: List<TextAttributeVO>?,
        val valueUnit: List<TextAttributeVO>?,
        val title: List<TextAttributeVO>?,
        val desc: List<TextAttributeVO>?,
        val timeDesc: List<TextAttributeVO>?,
        @Deprecated("Use selectedItemsValueStd instead") val selectedItemsValue: Long?,
        @Deprecated("Use couponValueStd instead") val couponValue: Long?,
        @Deprecated("Use thresholdStd instead") val threshold: Long?,

        val couponId: String?,
        val couponLabel: List<TextAttributeVO>?,

        val selectedItemsValueStd: CouMoneyVO?,
        val couponValueStd: CouMoneyVO?,
        val thresholdStd: CouMoneyVO?
) : VO
