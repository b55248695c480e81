/*
 * Declares the member account operations, covering login, logout, profile and security data, and
 * policy acceptance. Most calls report asynchronously through Kotlin functions: a success function
 * receives the resulting value object and an error function receives a String. socialLogin's error
 * function takes two Strings instead. acceptPolicy reports through a nullable
 * AcceptPolicyCallback. Two methods return RxJava types rather than taking callbacks, so the
 * caller must subscribe before anything runs.
 */
package com.telvilia.mobile.platform.member.interactor;

import com.telvilia.mobile.platform.member.dto.DefaultPasswordDataVO;
import com.telvilia.mobile.platform.member.dto.LoginRequestParam;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO;
import com.telvilia.mobile.platform.member.dto.SocialLoginRequestParam;
import com.telvilia.mobile.platform.member.network.NetworkResponse;
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberInteractor {
    void login(@NotNull LoginRequestParam requestParam, @NotNull Function1<? super MemberLoginVO, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);

    void socialLogin(@NotNull SocialLoginRequestParam requestParam, @NotNull Function1<? super MemberLoginVO, Unit> onSuccess, @NotNull Function2<? super String, ? super String, Unit> onError);

    void logout();

    void getMemberInfo(@NotNull String userId, @NotNull Function1<? super MemberLoginVO, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);

    void getDefaultPassword(@NotNull String userId, @NotNull Function1<? super DefaultPasswordDataVO, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);

    void requestSecurityContext(@Nullable String updatesOnly, @NotNull Function1<? super SecurityContextDataVO, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);

    void acceptPolicy(@NotNull String policyCodes, @Nullable AcceptPolicyCallback callback);

    /**
     * Takes the current token, which may be null, and returns an Observable of NetworkResponse
     * instead of reporting through callbacks the way logout() does.
     */
    @NotNull
    Observable<NetworkResponse<Object>> logoutWithObservable(@Nullable String currentToken);

    void cancel();

    /**
     * Emits one Boolean result through a Single.
     */
    @NotNull
    Single<Boolean> checkPhoneNumberVerification();
}
