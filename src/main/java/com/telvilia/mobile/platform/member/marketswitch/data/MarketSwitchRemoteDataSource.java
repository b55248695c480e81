/*
 * Contract for a market switch call that takes four identifiers and emits an AccessTokenVO as an
 * Observable.
 */
package com.telvilia.mobile.platform.member.marketswitch.data;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface MarketSwitchRemoteDataSource {

    @NotNull
    Observable<AccessTokenVO> marketSwitch(@NotNull String agentId, @NotNull String agentToken, @NotNull String familyToken, @NotNull String spId);

}
