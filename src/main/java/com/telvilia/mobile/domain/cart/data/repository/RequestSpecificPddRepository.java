/*
 * Requests PDD data for one vendor item within a parent order group and emits a JsonCartDTO.Pdd
 * through a Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.JsonCartDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestSpecificPddRepository extends Repository {
    /**
     * vendorItemId is a primitive long, so it cannot be null. The group ID and payload are marked
     * non-null, and the interceptor is optional.
     */
    @NotNull
    Single<JsonCartDTO.Pdd> invoke(long vendorItemId, @NotNull String parentOrderGroupId, @NotNull RequestPaginationParams.PddRequestPayload payload, @Nullable Interceptor<?> method);
}
