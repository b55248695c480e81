/*
 * Pairs the bottom nudge subscribe and update use cases behind one interface, so a single injected
 * provider gives both the subscribing and the updating side.
 */
package com.telvilia.mobile.domain.search.di.provider.bottomnudge;

import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase;

import org.jetbrains.annotations.NotNull;

public interface BottomNudgeUseCaseProvider {
    @NotNull
    SubscribeBottomNudgeUseCase getSubscribeBottomNudgeUseCase();
    @NotNull
    UpdateBottomNudgeUseCase getUpdateBottomNudgeUseCase();
}
