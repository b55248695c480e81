package com.telvilia.mobile.platform.member.network.api;

import org.jetbrains.annotations.NotNull;

/**
 * 회원 기능에서 사용되는 api들을 묶음으로 관리합니다.
 */
public final class MemberAPIConstants {
    /**
     * Paths starting with "/" resolve against the Retrofit base URL. The full https values replace
     * the base URL when used in a method annotation.
     */
    @NotNull
    public static final MemberAPIConstants INSTANCE = new MemberAPIConstants();

    /**
     * 회원 로그인 API. Token을 발급받습니다.
     */
    @NotNull
    public static final String LOGIN_API = "/v3/auth/login.pang";

    /**
     * Shared by phoneNumberLogin and easyLogin in MemberApi. Changing it moves both requests.
     */
    @NotNull
    public static final String LOGIN_API_V4 = "/v4/auth/login.pang";

    /**
     * Token 유효성 검증 및 사용자의 회원정보 조회 API
     */
    @NotNull
    public static final String GET_MEMBERINFO = "/v3/auth/getAccessToken.pang";

    /**
     * 회원 로그아웃 API. 발급 받은 Token을 삭제 및 만료시킵니다.
     */
    @NotNull
    public static final String LOGOUT_API = "/v3/auth/logout.pang";

    /**
     * 휴면 계정 해제 API.
     */
    @NotNull
    public static final String REACTIVATE_DORMANT = "/v3/auth/reactive-login.pang";

    /**
     * 소셜 로그인 API.
     */
    @NotNull
    public static final String SOCIAL_LOGIN_API = "/v3/oauth/login.pang";

    /**
     * 로그인 랜딩 API.
     */
    @NotNull
    public static final String LOGIN_LANDING = "https://login.market.example/banner/m/sign-in/landing";

    /**
     * 전화번호 인증 API.
     */
    @NotNull
    public static final String VERIFICATION_PHONE_NUMBER = "https://member.market.example/member/verification/phoneNumber";

    /**
     * 기본 비밀번호 여부 조회 API.
     */
    @NotNull
    public static final String DEFAULT_PASSWORD = "https://member.market.example/member/email/isDefaultPassword";

    /**
     * Absolute URL. Requests built from it ignore the configured base URL.
     */
    @NotNull
    public static final String SECURITY_CONTEXT = "https://member.market.example/oauth/session/create.pang";

    @NotNull
    public static final String SECURITY_CONTEXT_IN_UNIFIED_FLOW = "https://member.market.example/login/v2/social/securityContexts/create";

    /**
     * 간편로그인 토큰 삭제 API
     */
    @NotNull
    public static final String DELETE_REFRESH_TOKEN = "/v3/auth/delete-refresh-token.pang";

    /**
     * 간편로그인 로그인 API
     */
    @NotNull
    public static final String GET_AUTHORIZATION_CODE = "/modular/v1/endpoints/12783/authenticate/login";

    public static final int ACTIVITY_RESULT_ENCORE_LOGIN = 1;

    private MemberAPIConstants() {
    }
}
