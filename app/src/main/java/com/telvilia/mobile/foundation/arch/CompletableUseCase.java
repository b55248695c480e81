/*
 * Use case that maps one input to a non-null RxJava Completable, which signals completion or an
 * error with no value.
 */
package com.telvilia.mobile.foundation.arch;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface CompletableUseCase<INPUT> extends UseCase {
    @NotNull
    Completable invoke(INPUT input);
}
