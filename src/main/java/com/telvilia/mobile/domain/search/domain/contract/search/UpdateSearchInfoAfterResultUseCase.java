/*
 * Void call taking a non-null DealListVO; its work shows only as side effects, since nothing is
 * returned.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateSearchInfoAfterResultUseCase extends UseCase {
    void invoke(@NotNull DealListVO entity);
}
