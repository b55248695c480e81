/*
 * Produces one SimilarProductLocalUpdate from an optional keyword, JSON string and
 * ProductVitaminEntity.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadSimilarProductsUseCase extends UseCase {
    /**
     * Every argument may be null, and the Single yields exactly one update or an error, never
     * empty.
     */
    @NotNull
    Single<SimilarProductLocalUpdate> invoke(@Nullable String keyword, @Nullable String spaDataJson, @Nullable ProductVitaminEntity vo);

    final class DefaultImpls {
    }
}
