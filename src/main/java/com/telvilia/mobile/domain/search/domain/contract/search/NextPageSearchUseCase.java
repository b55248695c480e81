/*
 * Yields at most one DealListVO from an optional JSON string; unlike the keyword-based search
 * contracts it takes no keyword.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NextPageSearchUseCase extends UseCase {
    @NotNull
    Maybe<DealListVO> invoke(@Nullable String spaDataJson);
}
