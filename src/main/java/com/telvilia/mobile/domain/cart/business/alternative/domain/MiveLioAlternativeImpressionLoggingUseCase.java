/*
 * Use case that takes no arguments and returns a Completable, which signals only completion or
 * error and carries no value.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface MiveLioAlternativeImpressionLoggingUseCase extends UseCase {
    @NotNull
    Completable invoke();
}
