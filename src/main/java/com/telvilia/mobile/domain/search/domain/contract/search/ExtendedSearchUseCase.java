/*
 * Maps an optional keyword to at most one ExtendedSearchSectionVO, delivered asynchronously.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExtendedSearchUseCase extends UseCase {
    /**
     * A null keyword is allowed, and the Maybe may complete without a section.
     */
    @NotNull
    Maybe<ExtendedSearchSectionVO> invoke(@Nullable String keyword);
}
