/*
 * Declares a DataSource with three operations: requestItemList emits one CartPageVO for a nullable
 * URL, processUrl maps a nullable string to a non-null one, and requestDeleteItems emits a status
 * DTO.
 */
package com.telvilia.mobile.domain.cart.data.datasource.managetab;

import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ManageTabRemoteDataSource extends DataSource {
    @NotNull
    Single<CartPageVO> requestItemList(@Nullable String url);

    @NotNull
    String processUrl(@Nullable String hasFirstRequest);

    /**
     * Taking a Set means callers cannot pass the same item ID twice in one delete request.
     */
    @NotNull
    Single<JsonCartItemStatusDTO> requestDeleteItems(@NotNull Set<Long> itemIdSet);
}
