/*
 * Synchronous yes-or-no check run on a non-null DealListVO, returning a plain boolean rather than
 * a stream.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface CheckRocketPopupUseCase extends UseCase {
    boolean invoke(@NotNull DealListVO dealList);
}
