/*
 * Declares read and write access to stored member credentials and profile fields: authorization,
 * refresh and access tokens, the nonce, member serial, session key, user id, placeholder,
 * biometric account data and update tokens. Token and serial getters are declared non-null, while
 * most profile getters may return null.
 */
package com.telvilia.mobile.platform.member.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberDataAccess {

    @NotNull
    String getAuthorizationToken();

    void setAuthorizationToken(@NotNull String authorizationToken);

    @NotNull
    String getNonce();

    void setNonce(@NotNull String nonce);

    void setOAuthToken(@NotNull OAuthToken oAuthToken);

    /**
     * Takes the same argument as setOAuthToken but returns a boolean result, which setOAuthToken
     * does not give.
     */
    boolean setOAuthTokenSync(@NotNull OAuthToken oAuthToken);

    @NotNull
    String getRefreshToken();

    void setRefreshToken(@NotNull String refreshToken);

    @NotNull
    String getOauth2refreshToken();

    void setOauth2refreshToken(@NotNull String oauth2RefreshToken);

    @NotNull
    String getAccessToken();

    /**
     * The setter accepts null while getAccessToken is declared non-null. The same holds for the
     * access token secret, the member serial and both update tokens, so readers can skip null
     * checks but implementations must still return a non-null value.
     */
    void setAccessToken(@Nullable String accessToken);

    @NotNull
    String getAccessTokenSecret();

    void setAccessTokenSecret(@Nullable String accessTokenSecret);

    @Nullable
    String getEmail();

    void setEmail(@Nullable String email);

    @Nullable
    String getPhoneNumber();

    void setPhoneNumber(@Nullable String phoneNumber);

    @Nullable
    String getName();

    void setName(@Nullable String name);

    @NotNull
    String getMemberSrl();

    void setMemberSrl(@Nullable String memberSrl);

    @Nullable
    String getSessionKey();

    void setSessionKey(@Nullable String sessionKey);

    @Nullable
    String getuserId();

    void setUserId(@Nullable String userId);

    @Nullable
    String getPlaceholder();

    void setPlaceholder(@Nullable String placeholder);

    @Nullable
    String getBiometricAccount();

    void setBiometricAccount(@Nullable String accounts);

    @NotNull
    String getUpdateToken();

    @NotNull
    String getPreviousUpdateToken();

    void setUpdateToken(@Nullable String updateToken);

    void setPreviousUpdateToken(@Nullable String previousToken);
}
