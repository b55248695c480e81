/*
 * Declares the call that changes one item's selection and returns a JsonCartSelectItemDTO through
 * a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartSelectItemDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SingleSelectRemoteDataSource extends DataSource {

    /**
     * All three parameters are nullable, so a call with no URL, no additional information and no
     * interceptor still satisfies the signature.
     */
    @NotNull
    Single<JsonCartSelectItemDTO> setSingleSelect(
            @Nullable String url,
            @Nullable RequestPaginationParams.AdditionalInfoPayload additionalInfoPayload,
            @Nullable Interceptor<?> interceptor
    );
}
