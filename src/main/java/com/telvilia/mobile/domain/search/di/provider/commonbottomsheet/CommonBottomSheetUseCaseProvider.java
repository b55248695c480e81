/*
 * Exposes the common bottom sheet's single product list use case, declared non-null, whose type
 * comes from the impl package rather than a contract package.
 */
package com.telvilia.mobile.domain.search.di.provider.commonbottomsheet;

import com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.FetchProductListUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * UseCase 를 가져오기 위한 Provider 정의
 */
public interface CommonBottomSheetUseCaseProvider {

    @NotNull
    FetchProductListUseCase getFetchProductListUseCase();
}
