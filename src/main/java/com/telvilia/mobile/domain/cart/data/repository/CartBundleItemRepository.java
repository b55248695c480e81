/*
 * Declares a repository that deletes one bundle item, identified by a product item and a URL, and
 * emits the result once.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartRemoveBundleItemDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartBundleItemRepository {

    /**
     * Both arguments are non-null, and the removal result arrives asynchronously.
     */
    @NotNull
    Single<CartRemoveBundleItemDTO> deleteBundleItem(@NotNull CartProductItem cartProductItem, @NotNull String carrotUrl);
}
