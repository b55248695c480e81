package com.telvilia.mobile.platform.member.biz.superapp.view;

import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO;
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is a different type from core.login.view.LoginView; the two share a simple name, so the
 * import decides which one is used.
 */
public interface LoginView extends MvpView {
    /**
     * 지우기 버튼 visibility 변경 처리
     */
    void changeEmailClearVisibility(boolean show);

    /**
     * 지우기 버튼 visibility 변경 처리
     */
    void changePasswordClearVisibility(boolean show);

    /**
     * 로그인 실패
     */
    void onLoginLoginFailed(@NotNull String message);

    /**
     * 전화번호 인증 화면 열기
     */
    void openPhoneNumberVerification();

    /**
     * 로그인 성공
     */
    void onLoginSuccess();

    /**
     * 로그인 네트웍 실패
     */
    void onLoginHttpFailed();

    /**
     * Social 로그인 결과 처리, 추가적인 로그인 정보가 필요한 경우
     */
    void openAfterSocialLogin(final @NotNull SocialLoginSuccessVO socialLoginSuccessVO);

    /**
     * 로그인 선 처리 완료에 따른 후 처리
     */
    void finishLogin(final boolean useAutoLogin);

    /**
     * 비밀번호 초기값 사용 요청
     */
    void showDefaultPasswordPopup();

    /**
     * 잘못된 유저 정보 입력 처리
     */
    void showInvalidUserNameOrPassword(final @NotNull String userNamePlaceHolder);

    /**
     * 이메일 입력란 에러 상태 설정
     */
    void setEmailInputError(boolean show);

    /**
     * 이메일 입력란 에러 상태 설정
     */
    void setEmailErrorVisible(boolean show);

    /**
     * 패스워드 입력란 에러 상태 설정
     */
    void setPasswordInputError(boolean show);

    /**
     * 패스워드 입력란 에러 상태 설정
     */
    void setPasswordErrorVisible(boolean show);

    void changePasswordVisibility(boolean isChecked);

    /**
     * Both arguments may be null; implementations must cope with a missing security context or
     * user id.
     */
    void requestLineOAuth(@Nullable SecurityContextDataVO securityInfo, @Nullable String userId);

    void hideKeyboard();

    /**
     * One flag both shows and hides loading; every true call needs a later false call, or the
     * indicator stays on screen.
     */
    void displayLoading(boolean isShowLoading);
}
