package com.telvilia.mobile.domain.cart.common.marker;

/**
 * 장바구니 액티비티를 구분하기 위한 마커
 */
public interface CartActivityMarker {
}
