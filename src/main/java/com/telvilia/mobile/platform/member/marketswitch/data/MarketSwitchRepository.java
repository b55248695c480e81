/*
 * Repository contract mirroring the data source: the same four identifiers in, an AccessTokenVO
 * Observable out.
 */
package com.telvilia.mobile.platform.member.marketswitch.data;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface MarketSwitchRepository {

    @NotNull
    Observable<AccessTokenVO> marketSwitch(@NotNull String agentId, @NotNull String agentToken, @NotNull String familyToken, @NotNull String spId);

}
