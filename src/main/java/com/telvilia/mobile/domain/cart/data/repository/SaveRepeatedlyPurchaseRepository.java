/*
 * Saves a bundle as a repeatedly-purchased item and emits the updated DealListVO once through a
 * Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SaveRepeatedlyPurchaseRepository extends Repository {
    @NotNull
    Single<DealListVO> invoke(@NotNull String bundleId);
}
