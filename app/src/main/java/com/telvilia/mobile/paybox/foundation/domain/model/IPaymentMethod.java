package com.telvilia.mobile.paybox.foundation.domain.model;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * PaymentMethod에 정의되는 함수인 인터페이스
 */
public interface IPaymentMethod {
    /**
     * Both lookups may return null rather than an empty map.
     */
    @Nullable
    Map<String, Object> getExtraInfo();

    /**
     * 결제 정보 찾기
     * @return Map<String, Object>
     */
    @Nullable
    Map<String, Object> findPayInfo();
}
