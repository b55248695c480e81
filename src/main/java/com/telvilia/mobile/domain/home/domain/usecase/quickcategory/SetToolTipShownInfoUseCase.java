/*
 * Contract for recording tooltip display: invoke takes a shown flag, an optional interval in hours
 * that may be null, and a hide-forever flag, and returns a Completable.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SetToolTipShownInfoUseCase extends UseCase {
    @NotNull
    Completable invoke(boolean isShown, @Nullable Long showIntervalHours,
                       boolean isHideForever);
}
