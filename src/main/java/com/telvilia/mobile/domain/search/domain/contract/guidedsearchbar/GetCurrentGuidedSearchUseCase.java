/*
 * Declares a no-argument contract that returns a GuidedSearchVO; the result is nullable, so
 * callers must handle null.
 */
package com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar;

import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

/**
 * GetCurrentGuidedSearchUseCase : 현재 가이드 검색어 조회
 */
public interface GetCurrentGuidedSearchUseCase extends UseCase {
    @Nullable
    GuidedSearchVO invoke();
}
