/*
 * Contract for member account handling: login and logout flows, authorization token and session
 * key updates, login status observers, phone number verification, policy acceptance and a
 * false-ad-risk flag. Logout is offered both as a plain call and as an Observable of the network
 * response. Phone verification status comes back as a Single.
 */
package com.telvilia.mobile.common.module;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.network.NetworkResponse;
import com.telvilia.mobile.platform.member.service.LoginStatusCallback;
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberManager {

    void migrateToken();

    void memberDataMigrate();

    void addLoginStatusObserver(@NotNull LoginStatusCallback callback);

    void removeLoginStatusObserver(@NotNull LoginStatusCallback callback);

    /**
     * Authorization and session key are both nullable, so an implementation has to accept either
     * being absent; sessionClosed is passed as a separate flag, not derived from them.
     */
    void updateAuthorizationToken(@NotNull Context context, @Nullable final String authorization, boolean sessionClosed, @Nullable final String sessionKey);

    void updateSessionKeyByCookie(@NotNull Context context);

    void updateSessionKey(@NotNull Context context, @Nullable final String authorization, @Nullable final String sessionKey);

    void markFalseAdRisk();

    boolean isFalseAdRiskUser();

    void consumeFalseAdRiskFlag();

    boolean isEnableEasyLogin();

    void initApplicationContext(@NotNull Context context, @NotNull Member.AppCode appCode);

    /**
     * The two login overloads take either a Context or a Fragment with the same nullable
     * parameters; the request code is a nullable Integer here, unlike the int code of
     * openPhoneNumberVerification.
     */
    void login(@NotNull Context context, @Nullable LoginParam loginParam, @Nullable Integer loginRequestCode);

    void login(@NotNull Fragment fragment, @Nullable LoginParam loginParam, @Nullable Integer loginRequestCode);

    /**
     * Returns an Observable of the logout response and takes a nullable reason, in contrast to the
     * void logout that follows.
     */
    @NotNull
    Observable<NetworkResponse<Object>> logoutWithObservable(@Nullable String logoutReason);

    void logout();

    @NotNull
    Context getApplicationContext();

    @NotNull
    Intent getLoginIntent(@NotNull Context context, @Nullable LoginParam loginParam);

    @NotNull
    MemberInfoCache getMemberInfoCache();

    void removeLoginInfo();

    boolean isLogin();

    void openPhoneNumberVerification(@NotNull Fragment fragment, int requestCode);

    void openPhoneNumberVerification(@NotNull Context context, int requestCode);

    void acceptPolicy(@NotNull String itemId, @Nullable AcceptPolicyCallback acceptPolicyCallback);

    @NotNull String getJoinUrl();

    /**
     * The result arrives asynchronously as a Single of Boolean rather than as a direct return
     * value.
     */
    @NotNull
    Single<Boolean> checkPhoneNumberVerification();

    void setMemberInit(boolean isInit);

    void notifyLogout();

    void notifyOnWithdraw();

    void processGenerateTokenStep();
}
