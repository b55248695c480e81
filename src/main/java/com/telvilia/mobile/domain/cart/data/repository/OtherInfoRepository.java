/*
 * Fetches the extra cart information for restock state and delivery in one call. It returns a
 * single map that holds the results of different types.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OtherInfoRepository extends Repository {
    /**
     * Each result is keyed by its Class, so a caller looks it up by the expected type and casts
     * the Object value. Any of the three arguments may be null.
     */
    @NotNull
    Single<Map<Class<?>, Object>> invoke(@Nullable RequestPaginationParams.RestockStatePayload restockPayload, @Nullable RequestPaginationParams.AdditionalInfoPayload deliveryPayload, @Nullable CartLoggingInteractor loggingInteractor);
}
