/*
 * Gathers the count-down use cases a widget needs: getting the count event, starting, stopping and
 * destroying the count-down, and reading its results. Every getter is non-null.
 * CarouselUseCaseProvider and ProductUnitUseCaseProvider both extend this interface, so one
 * implementation can back both.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase;

import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.GetCountEventUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitDestroyCountDownUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitGetCountDownResultUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitStartCountDownUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitStopCountDownUseCase;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitCountDownUseCaseProvider {

    @NotNull
    GetCountEventUseCase getGetCountEventUseCase();

    @NotNull
    ProductUnitStartCountDownUseCase getStartCountDownUseCase();

    @NotNull
    ProductUnitStopCountDownUseCase getStopCountDownUseCase();

    @NotNull
    ProductUnitDestroyCountDownUseCase getDestroyCountDownUseCase();

    @NotNull
    ProductUnitGetCountDownResultUseCase getGetCountDownResultUseCase();
}
