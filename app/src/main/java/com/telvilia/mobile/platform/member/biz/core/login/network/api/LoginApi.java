/*
 * Declares one Retrofit GET endpoint that fetches corporate sign-up data as an RxJava Observable
 * of NetworkResponse, with the target URL supplied on each call.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.api;

import com.telvilia.mobile.platform.member.biz.core.login.dto.CorporateSignUpVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginApi {

    @GET
    @NotNull
    Observable<NetworkResponse<CorporateSignUpVO>> requestCorporateSignUpScheme(@Url @NotNull String url,
                                                                                 @Query("sourceType") @Nullable String sourceType);

}
