/*
 * Declares the product unit widget's cart calls and two result streams. Add, remove and quantity
 * update each return one CartOperationResult as a Single. getCartOperationResult and
 * getCartCountUpdateResult expose Flowables of results. updateCartCount takes a use-case request.
 * resetDisabledCartUiState resets the disabled cart UI state.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartCountUpdateResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * [상품 유닛 장바구니 동작 Repository]
 * - Product unit widget의 장바구니 동작(담기/빼기/수량변경)을 담당
 */
public interface ProductUnitCartRepository extends Repository {

    /**
     * Adding carries a CartOperationType, unlike removal, which takes only the widget entity.
     */
    @NotNull
    Single<CartOperationResult> addToCart(
            @NotNull DynamicProductUnitWidgetEntity<?> icon,
            @NotNull CartOperationType operationType
    );

    @NotNull
    Single<CartOperationResult> removeFromCart(
            @NotNull DynamicProductUnitWidgetEntity<?> icon
    );

    /**
     * Takes a target quantity with a CartOperationType, so callers state which of the four cart
     * actions the change belongs to.
     */
    @NotNull
    Single<CartOperationResult> updateQuantity(
            @NotNull DynamicProductUnitWidgetEntity<?> icon,
            int quantity,
            @NotNull CartOperationType operationType
    );

    void resetDisabledCartUiState();

    @NotNull
    Flowable<CartOperationResult> getCartOperationResult();

    @NotNull
    Flowable<CartCountUpdateResult> getCartCountUpdateResult();

    void updateCartCount(@NotNull ProductUnitUpdateCartCountUseCase.Request cartCountUpdateResult);
}
