/*
 * Declares a use case with one no-argument method that returns a non-null RxJava Flowable emitting
 * BottomNudgeResponse values to subscribers.
 */
package com.telvilia.mobile.domain.search.domain.contract.bottomnudge;

import com.telvilia.mobile.domain.search.dto.bottomnudge.BottomNudgeResponse;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface SubscribeBottomNudgeUseCase extends UseCase {
    @NotNull
    Flowable<BottomNudgeResponse> invoke();
}
