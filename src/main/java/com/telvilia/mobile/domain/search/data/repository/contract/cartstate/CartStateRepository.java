/*
 * Keeps cart state keyed by variation item ID: an entry can be read once, observed as a stream,
 * written, or dropped along with every other entry through clear.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.cartstate;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartStateRepository extends Repository {
    /**
     * May return null, so callers must handle an item ID with no cart state.
     */
    @Nullable ListAddToCartVO getCartState(@NotNull String variationItemId);
    /**
     * Each emitted item is a kotlin.Result, which holds either a ListAddToCartVO or a failure.
     */
    @NotNull Flowable<Result<ListAddToCartVO>> observeCartState(@NotNull String variationItemId);
    void updateCartState(@NotNull String variationItemId, @NotNull ListAddToCartVO cartState);
    void clear();
}
