/*
 * Declares the network and preference operations for easy login: revoking a refresh token, logging
 * in with auth data, requesting an authorization code, and reading or writing the auto-login flag.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyAuthDataSource extends DataSource {

    @NotNull
    Observable<NetworkResponse<Object>> deleteRefreshToken(@NotNull String masterUserId, @NotNull String deviceId);

    /**
     * This overload also takes the refresh token itself, while the two-argument form identifies
     * the token by user and device only.
     */
    @NotNull
    Observable<NetworkResponse<Object>> deleteRefreshToken(@NotNull String masterUserId, @NotNull String deviceId, @NotNull String refreshToken);

    @NotNull
    Observable<NetworkResponse<MemberLoginVO>> login(@NotNull String masterUserId, @NotNull String authData, @Nullable String deviceId, @Nullable String deviceToken);

    /**
     * Every parameter may be null, so an implementation has to cope with any subset of them being
     * absent.
     */
    @NotNull
    Observable<NetworkResponse<GetAuthorizationCodeResponseVO>> getAuthorizationCode(
            @Nullable final String clientId,
            @Nullable final String redirectUri,
            @Nullable final String responseType,
            @Nullable final String scope,
            @Nullable final String state,
            @Nullable final String codeChallenge,
            @Nullable final String codeChallengeMethod,
            @Nullable final String nonce,
            @Nullable final String prompt,
            @Nullable final String loginHint,
            @Nullable final String uiLocales,
            @Nullable final String idTokenHint,
            @Nullable final String maxAge,
            @Nullable final String acrValues,
            @Nullable final String state2
    );

    /**
     * The boxed Boolean allows a third state, null, so callers must handle a missing value as well
     * as true and false.
     */
    @Nullable
    Boolean autoLoginEnabled();

    void setAutoLoginEnabled(boolean autoLoginEnabled);

    /**
     * Gives Java callers a way to omit trailing arguments of login, using a bit mask to mark the
     * arguments that were left out.
     */
    final class DefaultImpls {
        // Bit 8 of the mask means deviceToken was omitted and defaults to null.
        public static Observable login(EasyAuthDataSource dataSource, String masterUserId, String authData,
                String deviceId, String deviceToken, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, and that case is
            // rejected with an exception before any login call is made.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            // Only bit 8 is checked. With mask 8 the device token becomes null, and with mask 0
            // the given token is passed through. The device id is passed as given under every
            // mask.
            return dataSource.login(masterUserId, authData, deviceId, (mask & 8) != 0 ? null : deviceToken);
        }
    }

}
