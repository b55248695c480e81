package com.telvilia.mobile.platform.member.authbridge.deeplink;

import android.os.Bundle;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.dto.AccountType;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chained builder for the auth bridge screen. Every setter returns this builder type, so calls can
 * be strung together before the intent is built.
 */
public interface AuthBridgeRemoteIntentBuilder extends ActivityIntentBuilderInterface<AuthBridgeRemoteIntentBuilder> {

    /**
     * Takes no argument, so it can only switch this behavior on; nothing on this interface
     * switches it back off.
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder blockContribution();

    /**
     * Null is allowed, so whatever reads the built intent must cope with no account type being
     * set.
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setAccountType(@Nullable AccountType accountType);

    /**
     * 웹뷰 하단 탭 표시 여부 설정
     *
     * @param isShowTab {@code true}: 하단 탭 노출 {@code false}: 하단 탭 미노출
     * @return {@link AuthBridgeRemoteIntentBuilder}
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setWebViewShowTab(boolean isShowTab);

    /**
     * 웹뷰 타이틀 설정
     *
     * @param title 웹뷰 타이틀
     * @return {@link AuthBridgeRemoteIntentBuilder}
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setWebViewTitle(@Nullable String title);

    /**
     * 웹뷰 타이틀 표시 여부 설정
     *
     * @param isShowTitle {@code true}: 타이틀 표시 {@code false}: 타이틀 미표시
     * @return {@link AuthBridgeRemoteIntentBuilder}
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setWebViewShowTitle(boolean isShowTitle);

    @NotNull
    AuthBridgeRemoteIntentBuilder setIsShowSignUp(boolean isShowSignUp);

    @NotNull
    AuthBridgeRemoteIntentBuilder loginParam(@Nullable LoginParam loginParam);

    @NotNull
    AuthBridgeRemoteIntentBuilder setIsShowWelcomeView(boolean isShowWelcomeView);

    /**
     * The String, Long, Bundle and LoginParam setters all accept null; only the boolean setters
     * lack an unset value.
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setReturnUrl(@Nullable String returnUrl);
    @NotNull
    AuthBridgeRemoteIntentBuilder setMessage(@Nullable String message);
    @NotNull
    AuthBridgeRemoteIntentBuilder setIsShowSignUpScene(boolean isShowSignUpScene);
    @NotNull
    AuthBridgeRemoteIntentBuilder setSubTitle(@Nullable String subTitle);
    @NotNull
    AuthBridgeRemoteIntentBuilder setCallerActivity(@Nullable String callerActivity);

    @NotNull
    AuthBridgeRemoteIntentBuilder setParameter(@Nullable Bundle parameter);
    @NotNull
    AuthBridgeRemoteIntentBuilder setAccessType(@Nullable String accessType);
    @NotNull
    AuthBridgeRemoteIntentBuilder setIsShowAutoLogin(boolean isShowAutoLogin);

    @NotNull
    AuthBridgeRemoteIntentBuilder setUserId(@Nullable String userId);

    /**
     * @param isBindingLogin 간편로그인 통합연동 여부
     * @return {@link AuthBridgeRemoteIntentBuilder}
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setBindingLogin(boolean isBindingLogin);

    /**
     * 진입 경로 구분용 소스 타입 설정
     *
     * @param sourceType 소스 타입
     * @return {@link AuthBridgeRemoteIntentBuilder}
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setSourceType(@Nullable String sourceType);

    /**
     * 로그인 시작 시점 설정
     *
     * @param loginStartTime 로그인 시작 시각
     * @return {@link AuthBridgeRemoteIntentBuilder}
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setLoginStartTime(@Nullable Long loginStartTime);

    @NotNull
    AuthBridgeRemoteIntentBuilder setBackType(@Nullable String backType);

    @NotNull
    AuthBridgeRemoteIntentBuilder setAccessUrl(@Nullable String accessUrl);

    @NotNull
    AuthBridgeRemoteIntentBuilder setReferType(@Nullable String referType);

    /**
     * Plain boolean, so "not set" cannot be expressed; a caller that skips this gets the
     * implementation's default.
     */
    @NotNull
    AuthBridgeRemoteIntentBuilder setForceWebView(boolean isForceWebView);
}
