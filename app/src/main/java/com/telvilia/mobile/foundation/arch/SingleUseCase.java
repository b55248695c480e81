/*
 * Use case that maps one input to a non-null RxJava Single, which yields exactly one output or an
 * error.
 */
package com.telvilia.mobile.foundation.arch;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SingleUseCase<INPUT, OUTPUT> extends UseCase {
    @NotNull
    Single<OUTPUT> invoke(INPUT input);
}
