package com.telvilia.mobile.domain.cart.common.module;

/**
 * 장바구니 Extractor 생성 시 pre-cache 담당
 */
public interface CartPageExtractorPreloader {
    /**
     * Takes no arguments and returns nothing, so its effect shows only through side effects.
     */
    void preload();
}
