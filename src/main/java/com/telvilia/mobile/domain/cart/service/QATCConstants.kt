package com.telvilia.mobile.domain.cart.service

class QATCConstants {
    /**
     * The companion carries the class's own name, yet the const vals are still reached directly
     * through the class name.
     */
    companion object QATCConstants {
        // 장바구니에 등록할 추가단품 정보
        const val QATC_PARAMS_KEY_VENDOR_ITEMS = "vendorItems"
        // vendorItem 객체의 vendorItemId 파라메터
        const val QATC_PARAMS_KEY_VENDOR_ITEM_ID = "vendorItemId"
        // 장바구니에 넣을 수량 정보
        const val QATC_PARAMS_KEY_QUANTITY = "quantity"
        // Cart API 가 호출될 상황 단어
        const val QATC_PARAMS_KEY_BUTTONS = "buttons"
        // Cart *_TO_CART 단어
        const val QATC_PARAMS_VALUES_ADD_CART = "ADD_TO_CART"
        // responseData totalPrice 정보
        const val QATC_PARAMS_TOTAL_PRICE = "totalPrice"
    }
}
