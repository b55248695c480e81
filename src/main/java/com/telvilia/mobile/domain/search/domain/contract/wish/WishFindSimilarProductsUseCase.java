/*
 * Contract that takes a non-null query string and returns a Single emitting one DealListVO or an
 * error.
 */
package com.telvilia.mobile.domain.search.domain.contract.wish;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface WishFindSimilarProductsUseCase extends UseCase {
    @NotNull
    Single<DealListVO> invoke(@NotNull String query);
}
