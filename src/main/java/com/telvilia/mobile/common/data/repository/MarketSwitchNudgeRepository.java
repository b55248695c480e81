/*
 * Contract that reports through an Rx Single whether a market switch is flagged, and clears that
 * flag.
 */
package com.telvilia.mobile.common.data.repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MarketSwitchNudgeRepository {
    void clearMarketSwitch();

    @NotNull
    Single<Boolean> isMarketSwitch();
}
