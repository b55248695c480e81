/*
 * Declares a use case whose invoke takes no arguments, so callers learn of completion or failure
 * only through the returned Completable.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface DeleteMarkedFbiProductsUseCase extends UseCase {
    @NotNull
    public abstract Completable invoke();
}
