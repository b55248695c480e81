/*
 * Produces at most one DealListVO from an optional ResultExpansionQuery, keyword and JSON string.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExpansionSearchUseCase extends UseCase {
    /**
     * Each argument may be null, and the Maybe may complete empty rather than emit a list.
     */
    @NotNull
    Maybe<DealListVO> invoke(@Nullable ResultExpansionQuery query, @Nullable String keyword, @Nullable String spaDataJson);
}
