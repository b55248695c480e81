package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Remove displayed nudge
 */
public interface RemoveDisplayedNudgeUseCase extends UseCase {
    /**
     * Remove displayed nudge
     */
    @NotNull
    Completable invoke(@Nullable final String clsName);
}
