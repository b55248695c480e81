/*
 * Use case contract that accepts a product id and a page type, either of which may be null, and
 * returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tracking;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

/**
 * WOW 정보 팝업 노출 로그 UseCase.
 */
public interface LogWowInfoPopupImpressionUseCase extends UseCase {
    void invoke(@Nullable String productId, @Nullable String pageType);
}
