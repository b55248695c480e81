/*
 * Contract for publishing home list state: prepare and deliverRawResponse take the Request,
 * deliverRawResponse and deliverSuccess carry a DealListVO, and deliverError carries a Throwable;
 * every parameter is NotNull.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.home.dto.homelist.Request;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateHomeListStateUseCase extends UseCase {
    void deliverError(@NotNull Throwable throwable);

    void deliverRawResponse(@NotNull Request request, @NotNull DealListVO dealList);

    void deliverSuccess(@NotNull DealListVO dealList);

    void prepare(@NotNull Request request);
}
