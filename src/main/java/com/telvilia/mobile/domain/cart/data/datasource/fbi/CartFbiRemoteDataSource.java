/*
 * Declares the remote calls for the cart's FBI widget: two ways to load it and one to add an item
 * from it to the cart, each returning a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource.fbi;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.dto.vo.CartFbiWidgetRequestPayload;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartFbiRemoteDataSource extends DataSource {

    /**
     * Returns the widget as a deal list.
     */
    @NotNull
    Single<DealListVO> getFbiWidget(@NotNull String cartType, @Nullable CartFbiWidgetRequestPayload payload);

    /**
     * Takes the same arguments as getFbiWidget but yields a SingleUWidgetVO instead of a deal
     * list.
     */
    @NotNull
    Single<SingleUWidgetVO> getSduiFbiWidget(@NotNull String cartType, @Nullable CartFbiWidgetRequestPayload payload);

    /**
     * Takes a ready-made url rather than a payload object.
     */
    @NotNull
    Single<CartResponseDTO> addFbiToCart(@NotNull String cartType, @NotNull String url);
}
