package com.telvilia.mobile.platform.member.service;

import org.jetbrains.annotations.NotNull;

/**
 * Receives login state changes once registered through MemberService.addLoginStatusObserver. Only
 * sign-up carries a value, the new uid.
 */
public interface LoginStatusCallback {

    /**
     * 로그인 상태가 되었을 때 호출 되는 메소드입니다.
     */
    void onLogin();

    /**
     * 회원탈퇴가 되었을 때 호출 되는 메소드입니다.
     */
    void onWithdraw();

    /**
     * 로그아웃 상태가 되었을 때 호출 되는 메소드입니다.
     */
    void onLogout();

    /**
     * 회원가입이 되었을 때 호출 되는 메소드입니다.
     */
    void onSignUp(@NotNull final String uid);
}
