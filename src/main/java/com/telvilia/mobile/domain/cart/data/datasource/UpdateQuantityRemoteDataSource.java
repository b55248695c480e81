/*
 * Declares the call that changes an item's quantity and returns a JsonCartMergeQuantityDTO through
 * a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateQuantityRemoteDataSource extends DataSource {

    /**
     * The item id and purchase count are primitive longs and the seller type is a primitive int,
     * so none of them can be null. The unit id, payload and interceptor are nullable.
     */
    @NotNull
    Single<JsonCartMergeQuantityDTO> invoke(
            long cartItemId,
            @Nullable String unitId,
            @Nullable RequestPaginationParams.MergeChangeQuantityPayload cartCountChangePayload,
            long purchaseCount,
            int sellerType,
            @Nullable Interceptor<?> interceptor
    );
}
