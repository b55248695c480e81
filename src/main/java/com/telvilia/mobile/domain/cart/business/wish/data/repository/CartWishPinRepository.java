/*
 * Declares pinning of a wish item by its id, returning the resulting WishPinItemData through a
 * Single; the id may be null.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.domain.wish.common.dto.WishPinItemData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishPinRepository extends Repository {
    @NotNull
    Single<WishPinItemData> pinWishItem(@Nullable String itemId);
}
