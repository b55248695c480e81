package com.telvilia.mobile.platform.member.biz.superapp.presenter;

import com.telvilia.mobile.platform.member.dto.SocialLoginRequestParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Actions the superapp login screen sends to its presenter.
 */
public interface LoginPresenter {
    /**
     * 이메일 텍스트 변경시 액션
     */
    void emailTextChanged(@NotNull CharSequence charSequence);

    /**
     * 패스워드 텍스트 변경시 액션
     */
    void passwordTextChanged(@NotNull CharSequence charSequence);

    /**
     * 기본 패스워드 변경 요청
     */
    void getDefaultPassword(@NotNull CharSequence charSequence);

    /**
     * 로그인 버튼 클릭시 처리
     */
    void toLogin(final @NotNull String email, final @NotNull String password);

    /**
     * 로그인 결과로부터 유저 정보 조회
     */
    void getMemberInfo(@Nullable String memberId);

    /**
     * 소셜 로그인 요청
     */
    void toSocialLogin(final @NotNull SocialLoginRequestParam param, final boolean checkedAutoLogin);

    /**
     * 보안 관련 요소 조회
     */
    void getSecurityContext();

    /**
     * Called when phone-number verification finishes; the flag tells the presenter whether the
     * email check is skipped.
     */
    void onPhoneNumberVerificationCompleted(boolean skipEmailCheck);

}
