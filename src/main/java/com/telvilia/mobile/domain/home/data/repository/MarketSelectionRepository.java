/*
 * Contract for market-region choices: two Single lookups of MarketInfo, one for the target change
 * region and one for the current selection, the last popup region as a non-null string, and two
 * flags for message boxes closed by the user.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MarketSelectionRepository extends Repository {
    @NotNull
    Single<MarketInfo> getTargetChangeRegion();

    @NotNull
    Single<MarketInfo> getCurrentSelectRegion();

    @NotNull
    String getLastPopupRegion();

    boolean isCloseMessageBoxByUser();

    boolean isCloseDuplicateAccountMessageBoxByUser();
}
