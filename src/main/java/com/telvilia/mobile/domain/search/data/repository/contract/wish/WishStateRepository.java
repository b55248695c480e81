/*
 * Keeps wish state keyed by product id, with update, lookup and clear operations. It also offers a
 * per-product Flowable of kotlin Result values, so observers can receive failures as values rather
 * than stream errors.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.wish;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishStateRepository extends Repository {
    void updateWishState(@NotNull String productId, @NotNull WishDynamicViewVO wishState);

    @Nullable
    WishDynamicViewVO getWishState(@NotNull String productId);

    void clear();

    @NotNull
    Flowable<Result<WishDynamicViewVO>> observeWishState(@NotNull String productId);
}
