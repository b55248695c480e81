package com.telvilia.mobile.common.dto.product;

/**
 * 상품 배송타입 (배송일 계산 구분자)
 */
public enum ProductDeliveryDateType {
    /**
     * The trailing comma after the last constant is legal and adds no constant.
     */
    DELAYED_DELIVERY,     //당일 무조건 미도착시 data.arrivalDateHour 리턴.. 스위핑 상품
    VENDOR_DELIVERY,      // 제조사직송
    DIRECT_DELIVERY,      // 총판방문직수령
    TWOHOURS_DELIVERY,    // 예약배송
    ROCKET_DELIVERY,      // 로켓배송
    NORMAL_DELIVERY,      // 계산하기
    GLOBAL_DELIVERY,      // 해외배송
    ROCKETSTYLE_DELIVERY, // 판매자 로켓배송
    DEFAULT_DELIVERY,     // data.arrivalDate 리턴
    LOYALTY_DELIVERY,     // 와우회원 얼리엑세스
}
