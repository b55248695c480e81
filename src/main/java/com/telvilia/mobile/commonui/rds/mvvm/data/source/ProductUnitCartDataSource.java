/*
 * Declares the product unit cart data source. It mirrors ProductUnitCartRepository's add, remove
 * and quantity-update calls on a widget entity, and each call returns one CartOperationResult as
 * an RxJava Single.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source;

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * [상품 유닛 장바구니 데이터 소스]
 * - Product unit widget의 장바구니 동작을 처리하는 데이터 소스
 */
public interface ProductUnitCartDataSource extends DataSource {

    @NotNull
    Single<CartOperationResult> addToCart(@NotNull DynamicProductUnitWidgetEntity<?> uiModel, @NotNull CartOperationType operationType);

    @NotNull
    Single<CartOperationResult> removeFromCart(@NotNull DynamicProductUnitWidgetEntity<?> uiModel);

    /**
     * Only the quantity update takes both a count and a CartOperationType. Removal takes the
     * entity alone.
     */
    @NotNull
    Single<CartOperationResult> updateQuantity(@NotNull DynamicProductUnitWidgetEntity<?> uiModel, int quantity, @NotNull CartOperationType operationType);
}
