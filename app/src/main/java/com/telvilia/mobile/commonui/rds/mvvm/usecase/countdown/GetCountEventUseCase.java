/*
 * Contract for a use case that exposes a stream of Long values as an RxJava Flowable.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface GetCountEventUseCase extends UseCase {
    @NotNull
    Flowable<Long> invoke();
}
