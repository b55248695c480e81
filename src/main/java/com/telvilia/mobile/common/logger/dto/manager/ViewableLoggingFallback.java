package com.telvilia.mobile.common.logger.dto.manager;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

/**
 * 로그 처리시 참조할 로깅 엔티티를 제공한다. 없으면 null을 리턴한다.
 */
public interface ViewableLoggingFallback {
    /**
     * Callers must null-check before reading logging data.
     */
    @Nullable CommonListEntity getLoggingEntity();
}
