/*
 * Use case contract returning a non-null RxJava Flowable of header section states, so subscribers
 * can receive a series of values over time.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.domain.search.presentation.viewstate.HeaderSectionState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ObserveHeaderStateUseCase extends UseCase {
    @NotNull
    Flowable<HeaderSectionState> invoke();
}
