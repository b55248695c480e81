/*
 * Contract for recording whether the tooltip is currently showing; invoke returns a Completable
 * for that update.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface SetToolTipShowingInfoUseCase extends UseCase {
    @NotNull
    Completable invoke(boolean isShowing);
}
