/*
 * Gathers the product unit's cart use cases: adding, removing, raising and lowering quantity,
 * updating the cart count, and the result streams for cart operations and count updates. Each
 * getter is non-null, but the add, remove and quantity use cases return nullable Singles, so
 * callers check for null before subscribing.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase;

import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitAddToCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitDecreaseQuantityUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartCountUpdateResultUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitIncreaseQuantityUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitRemoveFromCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitCartUseCaseProvider {

    @NotNull
    ProductUnitAddToCartUseCase getAddToCartUseCase();

    @NotNull
    ProductUnitUpdateCartCountUseCase getUpdateCartCountUseCase();

    @NotNull
    ProductUnitGetCartCountUpdateResultUseCase getGetCartCountUpdateResultUseCase();

    @NotNull
    ProductUnitIncreaseQuantityUseCase getIncreaseQuantityUseCase();

    @NotNull
    ProductUnitDecreaseQuantityUseCase getDecreaseQuantityUseCase();

    /**
     * This signature matches CarouselCartUseCaseProvider's, so one implementation can serve both
     * providers; changing it in only one breaks such classes.
     */
    @NotNull
    ProductUnitGetCartOperationResultUseCase getGetCartOperationResultUseCase();

    @NotNull
    ProductUnitRemoveFromCartUseCase getRemoveFromCartUseCase();
}
