package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 피드 장바구니 추가 요청의 상품 정보
 */
data class FeedAddCartNewItem(
    var cartItemId: Long?,   // 카트 아이템 ID
    var vendorItemId: Long?,   // 벤더 아이템 ID
    var productId: Long?,   // 상품 ID
    var itemId: Long?,  // 아이템 ID
    var quantity: Int?,  // 주문 수량
    var maximumBuyForPerson: Int?   // 인당 최대 구매 수량
) : DTO
