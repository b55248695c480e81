/*
 * Fetches a CRM banner response as a single-value RxJava result.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.GetCRMBannerResponse;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginBannerDataSource {

    /**
     * The token, result limit and random flag are all optional. The Single emits once or fails.
     */
    @NotNull
    Single<GetCRMBannerResponse> getCRMBanner(
            @Nullable String token,
            @Nullable Integer maxResults,
            @Nullable Boolean random
    );

}
