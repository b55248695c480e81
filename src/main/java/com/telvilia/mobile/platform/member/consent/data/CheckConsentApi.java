/*
 * Declares two Retrofit POST calls that each send a CheckConsentRequest body and emit a
 * NetworkResponse wrapping a CheckConsentResponse.
 */
package com.telvilia.mobile.platform.member.consent.data;

import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CheckConsentApi {
    /**
     * memberSrl is substituted into the path segment named memberSrl.
     */
    @POST("/modular/v1/endpoints/12861/ecommerce/accounts/{memberSrl}/terms-agreements/check")
    @NotNull Observable<NetworkResponse<CheckConsentResponse>> checkConsent(
            @Path("memberSrl") @NotNull String memberSrl,
            @Body @NotNull CheckConsentRequest checkConsentRequest
    );

    /**
     * Overload with no member argument: the path uses me, so the account is not named in the
     * request URL.
     */
    @POST("/modular/v1/endpoints/12933/front/v1/ecommerce/accounts/me/consent-requirement")
    @NotNull Observable<NetworkResponse<CheckConsentResponse>> checkConsent(
            @Body @NotNull CheckConsentRequest checkConsentRequest
    );
}
