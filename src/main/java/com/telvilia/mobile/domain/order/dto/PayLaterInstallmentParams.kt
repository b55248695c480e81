package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 후불 결제( 할부 ) 장바구니에 싣는 정보
 */
data class PayLaterInstallmentParams(
        /** 할부 개월 수*/
        var installmentMonth: Int = 0,
        /** 할부 개월 약관 ID. **/
        var installmentContractDocId: Int = 0,
        /** 할부 개월 라벨. (35개월 / 6개월) **/
        var installmentLabelText: String = "",
        /** 선택 된 할부 유형 */
        var payboxTypeIndex: Int = 0,
        /** 선택된 할부 옵션 인덱스 */
        var installmentIndex: Int = 0
) : VO, Serializable
