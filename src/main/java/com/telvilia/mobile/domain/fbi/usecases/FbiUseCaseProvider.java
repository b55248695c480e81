/*
 * Declares one access point that hands out each of six Fbi use cases, so callers depend on this
 * interface instead of building those use cases themselves.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import org.jetbrains.annotations.NotNull;

public interface FbiUseCaseProvider {

    @NotNull
    UnmarkFbiProductToDeleteUseCase getUnmarkFbiProductToDeleteUseCase();

    @NotNull
    MarkFbiProductToDeleteUseCase getMarkFbiProductToDeleteUseCase();

    @NotNull
    GetMarkedFbiProductToDeleteUseCase getGetMarkedFbiProductToDeleteUseCase();

    @NotNull
    DeleteMarkedFbiProductsUseCase getDeleteMarkedFbiProductsUseCase();

    @NotNull
    DeleteFbiProductUseCase getDeleteFbiProductUseCase();

    @NotNull
    LoadAsyncDummyEntityUseCase getUpdateAsyncDummyEntityUseCase();

}
