/*
 * Use case whose invoke returns a Flowable stream of home list State values, which can emit many
 * times under backpressure.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.dto.homelist.State;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ObserveHomeListStateUseCase extends UseCase {
    @NotNull
    Flowable<State> invoke();
}
