/*
 * Single getter supplying a non-null GetSimilarProductsBottomSheetUrlUseCase, which lives in the
 * same package.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductsBottomSheetUseCaseProvider {
    @NotNull
    GetSimilarProductsBottomSheetUrlUseCase getGetSimilarProductBottomSheetUrlUseCase();
}
