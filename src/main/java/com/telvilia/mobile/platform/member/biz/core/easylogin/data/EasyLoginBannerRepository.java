/*
 * Repository contract for fetching the easy login banner. It takes the same nullable filters as
 * the API but emits GetCRMBannerResponse directly, without the NetworkResponse wrapper.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginBannerRepository {

    @NotNull
    Single<GetCRMBannerResponse> getCRMBanner(@Nullable String memberSrl, @Nullable Integer easyLoginAccountSize, @Nullable Boolean hasBiometricLoginAccount);

}
