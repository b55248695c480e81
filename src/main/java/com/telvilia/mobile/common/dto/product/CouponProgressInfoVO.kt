package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * @param threshold 쿠폰 발급 임계 값
 * @param currentValue 현재 장바구니 가격
 * @param valueGap 쿠폰까지 남은 값
 * @param thresholdStd 쿠폰 발급 임계 값 (타국가 표준화)
 * @param currentValueStd 현재 장바구니 가격 (타국가 표준화)
 * @param valueGapStd 쿠폰까지 남은 값 (타국가 표준화)
 */
data class CouponProgressInfoVO(
    @Deprecated("Use thresholdStd instead") val threshold: Long? = null,
    @Deprecated("Use currentValueStd instead") val currentValue: Long? = null,
    @Deprecated("Use valueGapStd instead") val valueGap: Long? = null,
    val thresholdStd: CouMoneyVO? = null,
    val currentValueStd: CouMoneyVO? = null,
    val valueGapStd: CouMoneyVO? = null
) : VO
