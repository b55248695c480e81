/*
 * Deletes a repeatedly-purchased item by bundle ID, or undoes that delete. Each call emits the
 * resulting DealListVO once through a Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RepeatedlyPurchasedItemRepository extends Repository {
    @NotNull
    Single<DealListVO> delete(@NotNull String bundleId);

    @NotNull
    Single<DealListVO> undoDelete(@NotNull String bundleId);
}
