/*
 * Contract whose invoke emits one boolean evaluating the more-view nudge, or an error.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MoreViewNudgingEvaluateUseCase extends UseCase {
    @NotNull
    Single<Boolean> invoke();
}
