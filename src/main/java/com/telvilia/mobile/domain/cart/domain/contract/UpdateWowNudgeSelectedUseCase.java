/*
 * Contract returning a Completable for a Wow nudge update driven by the isSelected flag.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface UpdateWowNudgeSelectedUseCase extends UseCase {

    @NotNull
    Completable invoke(boolean isSelected);
}
