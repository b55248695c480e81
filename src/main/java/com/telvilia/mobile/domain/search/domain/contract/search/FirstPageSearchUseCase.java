/*
 * Turns an optional, possibly null keyword into at most one DealListVO; the returned Maybe may
 * also complete empty or fail.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FirstPageSearchUseCase extends UseCase {
    @NotNull
    Maybe<DealListVO> invoke(@Nullable String keyword);
}
