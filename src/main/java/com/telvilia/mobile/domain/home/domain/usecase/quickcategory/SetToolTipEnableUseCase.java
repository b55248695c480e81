/*
 * Contract for switching the tooltip on or off; invoke returns a Completable for that change.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface SetToolTipEnableUseCase {
    @NotNull
    Completable invoke(boolean enable);
}
