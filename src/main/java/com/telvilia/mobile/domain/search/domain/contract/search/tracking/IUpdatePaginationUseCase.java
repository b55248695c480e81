/*
 * Use case contract that derives non-null pagination info from a required deal list, with a
 * boolean flag marking instant search.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tracking;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.search.dto.PaginationInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface IUpdatePaginationUseCase extends UseCase {
    @NotNull
    PaginationInfo invoke(@NotNull DealListVO dealListVO, boolean isInstantSearch);
}
