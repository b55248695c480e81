/*
 * Extends the next-product-list use case with loadData, which maps a request parameter and an
 * optional, nullable impression logger to an observable stream of results.
 */
package com.telvilia.mobile.domain.plp.domain.contract;

import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RluxLoadNextPageUseCase extends LoadNextProductListUseCase {
    @NotNull
    Observable<LoadNextProductListUseCase.Result> loadData(@NotNull LoadNextProductListUseCase.Param requestParam, @Nullable ProductListImpressionInteractor logger);
}
