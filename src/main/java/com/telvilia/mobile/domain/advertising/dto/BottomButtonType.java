package com.telvilia.mobile.domain.advertising.dto;

import org.jetbrains.annotations.NotNull;

/**
 * Constants are reachable statically; the private constructor leaves INSTANCE as the only object.
 */
public final class BottomButtonType {
    /**
     * 장바구니에 추가하는 바로 구매 버튼
     */
    @NotNull
    public static final String ADD_TO_CART = "ADD_TO_CART";

    /**
     * 상품 상세화면으로 이동
     */
    @NotNull
    public static final String PRODUCT_DETAIL = "PRODUCT_DETAIL";

    /**
     * 즉시 구매 버튼
     */
    @NotNull
    public static final String BUY_PRODUCT = "BUY_PRODUCT";

    /**
     * 미니 SDP 닫기
     */
    @NotNull
    public static final String CLOSE = "MINI_SDP_CLOSE";

    private BottomButtonType() {
    }

    @NotNull
    public static final BottomButtonType INSTANCE = new BottomButtonType();
}
