/*
 * Takes a non-null LandingSuccess result and returns a non-null RxJava Completable; it extends no
 * UseCase base.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface PrefetchInternationalPhonePrefixUseCase {
    @NotNull
    Completable invoke(@NotNull RequestLandingResponse.LandingSuccess landingResult);
}
