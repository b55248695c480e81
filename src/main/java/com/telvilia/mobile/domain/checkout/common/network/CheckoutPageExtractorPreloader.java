package com.telvilia.mobile.domain.checkout.common.network;

/**
 * 체크아웃 랜딩 Preloader 인터페이스
 */
public interface CheckoutPageExtractorPreloader {
    /**
     * Returns nothing, so callers get no result or completion signal from it.
     */
    void preload();
}
