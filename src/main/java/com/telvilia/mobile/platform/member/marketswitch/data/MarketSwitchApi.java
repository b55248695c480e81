/*
 * Retrofit declaration of one POST call that sends a MarketSwitchRequest as the body and emits the
 * NetworkResponse-wrapped MarketSwitchResponse as an RxJava Observable.
 */
package com.telvilia.mobile.platform.member.marketswitch.data;

import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MarketSwitchApi {
    @NotNull @POST("/modular/v1/endpoints/12859/api/v1/market/action/switch")
    Observable<NetworkResponse<MarketSwitchResponse>> marketSwitch(@Body @NotNull MarketSwitchRequest request);
}
