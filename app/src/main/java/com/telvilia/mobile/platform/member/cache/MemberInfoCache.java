/*
 * Declares the cached state of the signed-in member: the token set, the nonce, profile fields,
 * account type and approval status, easy-login and auto-login flags, multi-account and biometric
 * account strings, and timestamps. Tokens can be handled two ways: through plain getters and
 * setters for each value, or as an OAuthToken through setToken, setTokenAtomic and
 * replaceAccessTokenAtomic. The last two also take a callback.
 */
package com.telvilia.mobile.platform.member.cache;

import com.telvilia.mobile.platform.member.dto.AccountType;
import com.telvilia.mobile.platform.member.dto.ApprovalStatus;
import com.telvilia.mobile.platform.member.dto.LoginApproach;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberInfoCache {
    boolean isUserAdult();

    @NotNull
    String getAuthorizationToken();

    void setAuthorizationToken(@NotNull String authorizationToken);

    void setNonce(@NotNull String nonce);

    @NotNull
    String getRefreshToken();

    void setRefreshToken(@NotNull String refreshToken);

    @NotNull
    String getOauth2refreshToken();

    void setOauth2refreshToken(@NotNull String oauth2refreshToken);

    @Nullable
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

    boolean isFalseAdvertisingUser();

    /**
     * This is a boxed Boolean, so null is a third state distinct from false; getEnableEasyLogin
     * and getInternationalUser work the same way.
     */
    @Nullable
    Boolean isBizAccount();

    boolean isAutoEasyLogin();

    @Nullable
    String getSessionKey();

    void setSessionKey(@Nullable String sessionKey);

    @NotNull
    String getNonce();

    @Nullable
    AccountType getAccountType();

    void setAccountType(@Nullable AccountType accountType);

    @Nullable
    ApprovalStatus getApprovalStatus();

    void setApprovalStatus(@Nullable ApprovalStatus approvalStatus);

    void setIsDuplicatedInfo(boolean isDuplicatedInfo);

    @Nullable
    Boolean getEnableEasyLogin();

    void setEnableEasyLogin(@Nullable Boolean enabled);

    long getLastAccessTokenIssueTime();

    void setLastAccessTokenIssueTime(long lastAccessTokenIssueTime);

    @Nullable
    String getAccessToken();

    void setAccessToken(@Nullable String accessToken);

    void setMemberSrl(@NotNull String memberSrl);

    void setCoupangAutoLogin(boolean coupangAutoLogin);

    void setCoupangLogin(boolean coupangLogin);

    boolean isCoupangAutoLogin();

    @Nullable
    LoginApproach getLoginApproach();

    void setLoginApproach(@Nullable LoginApproach loginApproach);

    boolean getIsDuplicateInfo();

    long getRecentLoginTimeStamp();

    void setRecentLoginTimeStamp(long timeStamp);

    @NotNull
    String getPlaceholderToVerifyStorageIntegrity();

    void setBiometricAccounts(@Nullable String biometricAccounts);

    @Nullable
    String getBiometricAccounts();

    void setMultiAccounts(@Nullable String multiAccounts);

    /**
     * Takes the same value as setMultiAccounts but returns a boolean result, where
     * setMultiAccounts returns nothing.
     */
    boolean setMultiAccountsSync(@Nullable String accounts);

    @Nullable
    String getMultiAccounts();

    boolean isCoupangLogin();

    void setAutoMultiEasyLoginInfo(@Nullable String info);

    @Nullable
    String getAutoMultiEasyLoginInfo();

    void setAutoEasyLogin(boolean value);

    @Nullable
    Boolean getInternationalUser();

    void setInternationalUser(@Nullable Boolean internationalUser);

    @Nullable
    String getUpdateToken();

    void setUpdateToken(@Nullable String updateToken);

    void setUserAdult(boolean userAdult);

    void setBizAccount(@Nullable Boolean bizAccount);

    void setFalseAdvertisingUser(boolean falseAdvertisingUser);

    /**
     * Takes a whole OAuthToken plus a callback over two OAuthToken values. The callback returns
     * Unit, so nothing it computes is passed back to the cache.
     */
    void setTokenAtomic(@NotNull OAuthToken token, @NotNull Function2<? super OAuthToken, ? super OAuthToken, Unit> onReplaced);

    /**
     * Has the same callback shape as setTokenAtomic but takes only an access token string rather
     * than a full OAuthToken.
     */
    void replaceAccessTokenAtomic(@NotNull String accessToken, @NotNull Function2<? super OAuthToken, ? super OAuthToken, Unit> onReplaced);

    /**
     * Declared non-null, so callers always receive an OAuthToken object and never need to
     * null-check it.
     */
    @NotNull
    OAuthToken getToken();

    void setToken(@NotNull OAuthToken oauthToken);

    /**
     * A second non-null OAuthToken, separate from getToken; this interface offers no setter for
     * it.
     */
    @NotNull
    OAuthToken getBackupOAuthToken();

    boolean isNewIconVisible();
}
