/*
 * Declares the call that deletes one cart item by its numeric id and returns a
 * JsonCartDeleteItemDTO through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartDeleteItemDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestDeleteCartItemParamsVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeleteItemRemoteDataSource extends DataSource {

    /**
     * The item is identified by a primitive long, so it cannot be null. The interceptor and the
     * extra delete parameters may both be null.
     */
    @NotNull
    Single<JsonCartDeleteItemDTO> invoke(
            long cartItemId,
            @Nullable Interceptor<?> interceptor,
            @Nullable RequestDeleteCartItemParamsVO requestDeleteCartItemParamsVO
    );

    /**
     * Empty nested class with no members.
     */
    final class DefaultImpls {}
}
