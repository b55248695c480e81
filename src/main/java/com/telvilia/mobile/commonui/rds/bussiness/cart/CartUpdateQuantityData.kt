package com.telvilia.mobile.commonui.rds.bussiness.cart

/**
 * 장바구니 수량 변경 Repository 메서드에 필요한 도메인 파라미터
 */
data class CartUpdateQuantityData(
    val cartItemId: Long,
    val maxQuantity: Int,
    val newQuantity: Int = 0,
)
