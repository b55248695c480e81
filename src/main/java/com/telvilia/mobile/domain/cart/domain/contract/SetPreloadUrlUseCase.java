/*
 * Argument-free contract returning a Completable for setting a preload URL.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface SetPreloadUrlUseCase extends UseCase {
    @NotNull
    Completable invoke();
}
