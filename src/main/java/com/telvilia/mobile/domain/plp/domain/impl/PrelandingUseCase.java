/*
 * Declares the use case contract that loads a DealListVO as an RxJava Single from product-list URL
 * parameters.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PrelandingUseCase extends UseCase {

    /**
     * Callers must pass a non-null param, either string may be null, and the returned Single is
     * annotated never null.
     */
    @NotNull
    Single<DealListVO> invoke(@NotNull ProductListUrlProvider.Param param, @Nullable String landingProdId, @Nullable String previousNextKey);
}
