/*
 * Use case that maps one input to a non-null RxJava Observable, which emits a stream of outputs
 * without backpressure.
 */
package com.telvilia.mobile.foundation.arch;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ObservableUseCase<INPUT, OUTPUT> extends UseCase {
    @NotNull
    Observable<OUTPUT> invoke(INPUT input);
}
