/*
 * Use case that maps one input to a non-null RxJava Maybe, which emits at most one output.
 */
package com.telvilia.mobile.foundation.arch;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;

public interface MaybeUseCase<INPUT, OUTPUT> extends UseCase {
    @NotNull
    Maybe<OUTPUT> invoke(INPUT input);
}
