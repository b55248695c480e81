/*
 * Declares the remote calls behind the buy-later popup; each is keyed by a non-null cart type,
 * takes a nullable payload and returns a Single that emits one result or an error.
 */
package com.telvilia.mobile.domain.cart.data.datasource.buylater;

import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo;
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartBuyLaterRemoteDataSource extends DataSource {

    /**
     * Loads the popup's landing data.
     */
    @NotNull
    Single<CartBuyLaterPopupInfo> getLanding(@NotNull String cartType, @Nullable RequestParams.BuyLaterPopupLandingPayload payload);

    /**
     * Moving items and deleting items both answer with the buy-later list DTO.
     */
    @NotNull
    Single<CartBuyLaterDTO> moveToCart(@NotNull String cartType, @Nullable RequestPaginationParams.BuyLaterMoveToCartPayload payload);

    @NotNull
    Single<CartBuyLaterDTO> deleteItems(@NotNull String cartType, @Nullable RequestParams.DeleteCartBuyLaterPopupItemPayload payload);

}
