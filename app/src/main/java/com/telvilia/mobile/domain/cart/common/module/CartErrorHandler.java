package com.telvilia.mobile.domain.cart.common.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * API 에러 로깅을 위한 Error Handler
 */
public interface CartErrorHandler {

    /**
     * @param apiName : 에러 발생한 api name
     * @param errorCode : 에러 코드
     * @param errorId : 에러 ID
     */
    void logApiError(@NonNull String apiName, long errorCode, @Nullable String errorId);
}
