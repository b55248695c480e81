/*
 * Exposes cart operation outcomes as a Flowable stream that subscribers receive over time, not as
 * one value.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart;

import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitGetCartOperationResultUseCase {
    @NotNull
    Flowable<CartOperationResult> invoke();
}
