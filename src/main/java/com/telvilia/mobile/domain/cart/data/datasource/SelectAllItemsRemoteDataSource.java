/*
 * Declares the call that selects all items and returns a JsonCartSelectAllV3DTO through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SelectAllItemsRemoteDataSource extends DataSource {

    /**
     * The payload is typed as Object and must not be null, so the interface accepts any non-null
     * value. The path and interceptor may be null.
     */
    @NotNull
    Single<JsonCartSelectAllV3DTO> invoke(
            @Nullable String path,
            @NotNull Object payload,
            @Nullable Interceptor<?> interceptor
    );
}
