/*
 * Use case contract taking a non-null deal list and multi-tab reference data and returning
 * nothing, so its effect is visible only through side effects.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MultiTabReferenceData;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface AddFspRowForMultiTabUseCase extends UseCase {
    void invoke(@NotNull DealListVO dealListVO, @NotNull MultiTabReferenceData multiTabReferenceData);
}
