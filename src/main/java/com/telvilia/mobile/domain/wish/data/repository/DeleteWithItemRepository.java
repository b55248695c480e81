/*
 * Declares a single call that asks for a wish item to be deleted, using optional parameters, and
 * emits the parsed response once.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.domain.wish.common.dto.JsonWishDeleteItem;
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeleteWithItemRepository {

    /**
     * params is annotated nullable, so a null value is legal here and must be handled by each
     * implementation.
     */
    @NotNull
    Single<JsonWishDeleteItem> deleteWishItem(@Nullable WishDeleteParams params);
}
