package com.telvilia.mobile.domain.plp.common.provider;

import org.jetbrains.annotations.NotNull;

/**
 * Every product id argument is declared non-null, so callers must not pass null.
 */
public interface FindSimilarProductsAddToCartChecker {
    // Fsp 추천 상품을 검증한다.
    void validate(@NotNull String productId);

    void clear();

    // 상품이 장바구니에 담겼는지 확인한다.
    boolean isProductAddToCart(@NotNull String productId);

    void putFspProductId(@NotNull String productId);
}
