/*
 * Declares a use case whose invoke takes a product id and an extras map and reports the deletion's
 * completion or failure only through the returned Completable.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface DeleteFbiProductUseCase extends UseCase {
    @NotNull
    public abstract Completable invoke(@NotNull
    String productId, @NotNull
    Map<?, ?> extras);
}
