/*
 * Two synchronous, argument-free getters, one for a bottom-sheet type and one through invoke, each
 * returning a string or null.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetSimilarProductsBottomSheetUrlUseCase extends UseCase {
    @Nullable
    String getBottomSheetType();

    @Nullable
    String invoke();
}
