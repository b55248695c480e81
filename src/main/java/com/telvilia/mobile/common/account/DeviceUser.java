/*
 * Declares the identity facts a caller needs about the device and the signed-in user: identifiers
 * such as uuid, pcid and member serial; login, account and approval state; OAuth tokens, secrets
 * and session values; network and device details; a user agent string and extra headers; and an
 * interceptor for invalid tokens. The NotNull and Nullable annotations mark which getters may
 * return null, so only the Nullable ones need a null check. removeLoginInfoFromLocal clears login
 * data kept on the device.
 */
package com.telvilia.mobile.common.account;

import com.telvilia.mobile.logger.IdentifierProvider;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.member.cache.OAuthToken;
import com.telvilia.mobile.platform.member.dto.AccountType;
import com.telvilia.mobile.platform.member.dto.ApprovalStatus;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeviceUser {
    @NotNull
    String getUuid();

    @NotNull
    String getPcid();

    @NotNull
    String getMemberSrl();

    @Nullable
    AccountType getAccountType();

    boolean isCoupangLogin();

    boolean isCoupangAutoLogin();

    boolean isUserAdult();

    @Nullable
    ApprovalStatus getApprovalStatus();

    @Nullable
    String getAuthorizationToken();

    boolean isBizAccount();

    @NotNull
    String getRefreshToken();

    @Nullable
    String getNonce();

    @Nullable
    String getWiseLogKey();

    @Nullable
    IdentifierProvider getDeviceIdProxy();

    @NotNull
    String getOperator();

    @NotNull
    Interceptor<Object> getInvalidTokenHandler();

    @NotNull
    String getInstallMarketInfo();

    @Nullable
    String getEncodedAndroidId();

    @Nullable
    String getChromiumVersion();

    @NotNull
    String getActiveNetworkType();

    @Nullable
    OAuthToken getOauthToken();

    @Nullable
    OAuthToken getBackupOAuthToken();

    @Nullable
    String getAccessToken();

    @Nullable
    String getAccessTokenSecret();

    @Nullable
    String getSessionKey();

    @Nullable
    String getSid();

    @Nullable
    String getUpdateToken();

    @NotNull
    String getUserAgent();

    @NotNull
    Map<String, String> getExtraHeaders();

    void removeLoginInfoFromLocal();

    @NotNull
    String getStoragePlaceHolder();

    final class DefaultImpls {}
}
