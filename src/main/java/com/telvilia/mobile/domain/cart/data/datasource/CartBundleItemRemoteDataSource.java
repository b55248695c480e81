/*
 * Declares removal of a bundled cart item: both the item and the base URL are required, and one
 * removal DTO is emitted.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartRemoveBundleItemDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartBundleItemRemoteDataSource {
    @NotNull
    Single<CartRemoveBundleItemDTO> deleteBundleItem(@NotNull CartProductItem item, @NotNull String baseUrl);
}
