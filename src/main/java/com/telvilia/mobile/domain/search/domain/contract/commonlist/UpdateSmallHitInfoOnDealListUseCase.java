/*
 * Declares a use case that takes a DealListVO, a ResultExpansionQuery and a keyword String and
 * returns a DealListVO. All three inputs are annotated non-null, and so is the returned value.
 */
package com.telvilia.mobile.domain.search.domain.contract.commonlist;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateSmallHitInfoOnDealListUseCase extends UseCase {
    @NotNull
    DealListVO invoke(@NotNull DealListVO dealListVO, @NotNull ResultExpansionQuery richItemExpansionData, @NotNull String keyword);
}
