/*
 * Synchronous void call on a non-null DealListVO, with the same signature as the expansion and
 * load-result variants.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateSearchResultModelOnNextPageResultUseCase extends UseCase {
    void invoke(@NotNull DealListVO entity);
}
