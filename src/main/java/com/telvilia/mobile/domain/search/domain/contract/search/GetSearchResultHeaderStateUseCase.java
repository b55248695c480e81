/*
 * Derives a SearchResultHeaderViewState synchronously from a non-null DealListVO.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetSearchResultHeaderStateUseCase extends UseCase {
    /**
     * May return null, so callers must handle the case of no header state.
     */
    @Nullable
    SearchResultHeaderViewState invoke(@NotNull DealListVO entity);
}
