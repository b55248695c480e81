/*
 * Contract for lowering a cart item's quantity: invoke takes the decrease request, an optional
 * cart UI state and a shouldUpdate flag and returns a Single result, while getResultChannel
 * exposes a Flowable of the same AddToCartResult type used when adding.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO;
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DecreaseQuantityUseCase extends UseCase {
    @NotNull
    Flowable<AddToCartResult> getResultChannel();

    @NotNull
    Single<AddToCartResult> invoke(@NotNull SduiDecreaseQuantity sduiDecreaseQuantity, @Nullable ProductUnitCartUiStateVO productUnitCartUiStateVO, boolean shouldUpdate);
}
