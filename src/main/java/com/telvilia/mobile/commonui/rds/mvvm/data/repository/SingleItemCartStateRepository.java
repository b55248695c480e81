/*
 * Declares per-item cart state. observeSingleProductItem gives a Flowable of AddToCartResult for
 * one item id, and updateItemResult stores a new result under that id.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * [단일 상품의 장바구니 상태를 옵저빙 및 갱신]
 */
public interface SingleItemCartStateRepository extends Repository {
    @NotNull
    Flowable<AddToCartResult> observeSingleProductItem(@NotNull String itemId);

    void updateItemResult(@NotNull String itemId, @NotNull AddToCartResult result);
}
