package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 피드 장바구니 추가 요청
 */
data class FeedAddCartPayload(
    var selectedItems: List<FeedAddCartNewItem>?, // 선택된 상품 목록
    var newItem: FeedAddCartNewItem?,  // 새롭게 장바구니에 추가할 상품 정보
    var widgetSource: String?,  // 요청하는 위젯의 소스
    var overwriteQuantity: Boolean?  // 수량 덮어쓰기 여부
) : DTO
