/*
 * Remote delete contract: accepts optional delete params and returns a non-null Single that emits
 * the delete response for the wish item.
 */
package com.telvilia.mobile.domain.wish.data.datasource;

import com.telvilia.mobile.domain.wish.common.dto.JsonWishDeleteItem;
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wish Item Delete 를 제공하기 위한 Data Source
 */
public interface DeleteWishItemRemoteDataSource {
    @NotNull
    Single<JsonWishDeleteItem> deleteWishItem(@Nullable WishDeleteParams params);
}
