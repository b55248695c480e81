/*
 * Declares a store of WishDynamicViewVO values keyed by wish ID. A value can be written, read
 * once, observed as a stream of Result-wrapped values, or wiped for every ID at once with clear.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishStateRepository extends Repository {

    void updateWishState(
            @NotNull String wishId,
            @NotNull WishDynamicViewVO wishDynamicViewVO
    );

    void clear();

    /**
     * May return null, so callers must check the value before using it.
     */
    @Nullable
    WishDynamicViewVO getWishState(@NotNull String wishId);

    /**
     * Values are wrapped in Result, so a failure for one ID can travel inside the stream without
     * ending it.
     */
    @NotNull
    Flowable<Result<WishDynamicViewVO>> observeWishState(@NotNull String wishId);
}
