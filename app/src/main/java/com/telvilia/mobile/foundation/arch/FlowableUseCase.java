/*
 * Use case that maps one input to a non-null RxJava Flowable, which can emit many outputs with
 * backpressure.
 */
package com.telvilia.mobile.foundation.arch;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface FlowableUseCase<INPUT, OUTPUT> extends UseCase {
    @NotNull
    Flowable<OUTPUT> invoke(INPUT input);
}
