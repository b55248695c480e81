/*
 * Declares a no-argument contract that returns a BannerEntity.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

/**
 * GetSearchFilterMessageBoxUseCase : 필터 메시지 박스 배너 조회
 */
public interface GetSearchFilterMessageBoxUseCase extends UseCase {
    /**
     * The banner is nullable, so callers must handle a null result.
     */
    @Nullable
    BannerEntity invoke();
}
