/*
 * Declares the call that moves items from a buy-later list into the cart and returns a
 * CartBuyLaterDTO through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MoveToCartRemoteDataSource extends DataSource {

    /**
     * Both the path and the move payload are nullable, so the interface itself requires neither.
     */
    @NotNull
    Single<CartBuyLaterDTO> invoke(
            @Nullable String path,
            @Nullable RequestPaginationParams.BuyLaterMoveToCartPayload cartlistPayload
    );
}
