/*
 * Gives carousel code one place to obtain its cart-result stream and its four carousel update,
 * filter, incremental and save use cases. Every getter is marked non-null, so callers use the
 * returned use case without a null check.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase;

import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselIncrementalUpdateUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselRequestUpdateUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselSaveUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselUpdateUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * The cart-result getter has the same signature as in ProductUnitCartUseCaseProvider, so a class
 * implementing both interfaces satisfies both with one method.
 */
public interface CarouselCartUseCaseProvider {

    // ==================== UseCase 의존성 ====================

    @NotNull
    ProductUnitGetCartOperationResultUseCase getGetCartOperationResultUseCase();

    @NotNull
    CarouselUpdateUseCase getCarouselUpdateUseCase();

    @NotNull
    CarouselRequestUpdateUseCase getCarouselRequestUpdateUseCase();

    @NotNull
    CarouselIncrementalUpdateUseCase getCarouselIncrementalUpdateUseCase();

    @NotNull
    CarouselSaveUseCase getCarouselSaveUseCase();
}
