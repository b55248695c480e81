package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 원 클릭 상품 클래스
 *
 * @property purchaseItem [PurchaseItemVO] 상품정보
 * @property purchaseDetails [List]<[PurchaseDetailVO]> 결제정보 목록
 * @property terms [LinkTextVO] 결제 약관
 * @property cashReceipt [LinkTextVO] 현금영수증 정보
 * @property orderButton [OrderButtonVO] 주문하기 정보
 * @property regularCheckoutScheme [String] 정기구독 주문 스키마
 * @property available [Boolean] 구매가능상태(true : 구매가능, false : 구매불가)
 * @property disclaimerArea [List]<[LinkTextVO]> 약관 영역
 * @property disclaimerAreaOnTop [List]<[LinkTextVO]> 개인정보 처리 지침 영역
 */
data class OneClickPurchaseVO(
        val purchaseItem: PurchaseItemVO?,
        val purchaseDetails: List<PurchaseDetailVO>?,
        val terms      : LinkTextVO?,
        val cashReceipt: LinkTextVO?,
        val orderButton: OrderButtonVO?,
        val regularCheckoutScheme   : String?,
        val available   : Boolean,
        val disclaimerArea       : List<LinkTextVO>?,
        val disclaimerAreaOnTop  : List<LinkTextVO>?
) : VO
