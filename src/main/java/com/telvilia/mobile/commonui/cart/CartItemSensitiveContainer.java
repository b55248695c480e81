package com.telvilia.mobile.commonui.cart;

import org.jetbrains.annotations.NotNull;

/**
 * Callers must never pass null info; implementers may rely on that.
 */
public interface CartItemSensitiveContainer {
    /**
     * 장바구니에 새로운 item이 담겼을 때 호출됩니다.
     * @param info : 장바구니에 새로 추가된 item 정보
     */
    void onItemAddedToCart(@NotNull ItemAddedToCartInfo info);
}
