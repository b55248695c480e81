package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 주문 완료 결과 및 현금성 결제 수단 정보를 가지고 있음.
 */
data class PaymentExtraVO(
    val orderFinishResult: OrderFinishResultVO,

    /** 현금성 결체수단 **/
    val purchaseInfo: Map<String, Any>? = null,

    /** 중복쿠폰 결제금액 계산, 적립쿠폰 **/
    val multipleCouponInfo: Map<String, Any>? = null,

    // 첫구매 여부
    val isFirstOrder: Boolean? = false,

    /**
     * 다이렉트딜/원클릭 구매분석 로그 데이터
     */
    val purchaseDigest: Map<String, Any>? = null,

    val abFlags: Map<String, Any>? = null,

    /** 주문 완료 후 CP페이지로 돌아오지 않고 CP페이지 닫기 */
    val isGoHomeAfterPurchase: Boolean? = null

) : VO {
    // isGoHomeAfterPurchase 가 명시적으로 false 인 경우에만 true
    val shouldFinishOnReturn: Boolean
        get() = (isGoHomeAfterPurchase != null) && !isGoHomeAfterPurchase
}
