/*
 * Contract for adding a product to the cart: invoke takes the add request and an optional cart UI
 * state and returns a Single with one AddToCartResult, while getResultChannel exposes a Flowable
 * of results.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO;
import com.telvilia.mobile.common.dto.cart.SduiAddToCart;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddToCartUseCase extends UseCase {
    /**
     * Quantity sentinels: 0 is the default current quantity, -1 flags an error, and 99 is the
     * quick add-to-cart ceiling. The Companion repeats the same three values.
     */
    int CURRENT_QUANTITY_DEFAULT = 0;
    int CURRENT_QUANTITY_ERROR = -1;
    int QATC_MAX_QUANTITY = 99;

    @NotNull
    public static final Companion companion = Companion.INSTANCE;

    public final class Companion {
        public static final int CURRENT_QUANTITY_DEFAULT = 0;
        public static final int CURRENT_QUANTITY_ERROR = -1;
        public static final int QATC_MAX_QUANTITY = 99;
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    @NotNull
    Flowable<AddToCartResult> getResultChannel();

    @NotNull
    Single<AddToCartResult> invoke(@NotNull SduiAddToCart sduiAddToCart, @Nullable ProductUnitCartUiStateVO cartUiState);
}
