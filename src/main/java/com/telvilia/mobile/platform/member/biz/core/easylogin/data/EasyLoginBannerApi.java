/*
 * Retrofit GET call for the easy login banner, returning one NetworkResponse that wraps a
 * GetCRMBannerResponse.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EasyLoginBannerApi {

    @GET("/modular/v1/endpoints/12781/easy-login/banner")
    @NotNull
    Single<NetworkResponse<GetCRMBannerResponse>> getCRMBanner(
        @Query(value = "memberSrl") @Nullable  String memberSrl,
        @Query(value = "easyLoginAccountSize") @Nullable  Integer easyLoginAccountSize,
        @Query(value = "hasBiometricLoginAccount") @Nullable  Boolean hasBiometricLoginAccount
    );

}
