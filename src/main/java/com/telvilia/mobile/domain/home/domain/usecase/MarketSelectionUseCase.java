/*
 * Market selection contract: two Singles each emit a MarketSelectionNudgeState, one for duplicate
 * accounts and one for region, while hasChecked answers synchronously.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.presentation.model.MarketSelectionNudgeState;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MarketSelectionUseCase {
    @NotNull
    Single<MarketSelectionNudgeState> getDuplicateAccountNudgeStage();

    @NotNull
    Single<MarketSelectionNudgeState> getRegionNudgeState();

    boolean hasChecked();
}
