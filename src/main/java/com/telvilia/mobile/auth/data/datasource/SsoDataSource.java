/*
 * Contract for the SSO backend calls, each returning an RxJava Single that yields one response or
 * an error: a redirect URL validity check and three ways to get an authorization code.
 */
package com.telvilia.mobile.auth.data.datasource;

import com.telvilia.mobile.auth.data.dto.AuthorizationCodeResponse;
import com.telvilia.mobile.auth.data.dto.CheckRedirectUrlValidnessRequest;
import com.telvilia.mobile.auth.data.dto.CheckRedirectUrlValidnessResponse;
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeRequest;
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeV2Request;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SsoDataSource {

    @NotNull
    Single<CheckRedirectUrlValidnessResponse> checkRedirectUriValidness(@NotNull CheckRedirectUrlValidnessRequest request);

    @NotNull
    Single<AuthorizationCodeResponse> getAuthorizationCode(@NotNull GetAuthorizationCodeRequest request);

    @NotNull
    Single<AuthorizationCodeResponse> getAuthorizationCodeV2(@NotNull GetAuthorizationCodeV2Request request);

    /**
     * V3 reuses V2's request type and the same response, so callers can switch versions without
     * new models.
     */
    @NotNull
    Single<AuthorizationCodeResponse> getAuthorizationCodeV3(@NotNull GetAuthorizationCodeV2Request request);
}
