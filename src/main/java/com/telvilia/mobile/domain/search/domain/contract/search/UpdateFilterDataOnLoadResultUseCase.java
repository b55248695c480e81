/*
 * Synchronous call that takes a non-null DealListVO and returns nothing, so any effect is a side
 * effect.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateFilterDataOnLoadResultUseCase extends UseCase {
    void invoke(@NotNull DealListVO entity);
}
