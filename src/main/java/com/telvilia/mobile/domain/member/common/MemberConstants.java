/*
 * Holds relative request paths, with no host, for the access-token calls and for the password and
 * account-ID recovery pages. The class is marked deprecated.
 */
package com.telvilia.mobile.domain.member.common;

/**
 * 회원에 대한 요소 정의
 */
@Deprecated
public final class MemberConstants {

    // REST API
    public static final String MAPI_GET_TOKEN_V3 = "/v3/auth/getAccessToken.pang";
    public static final String MAPI_GET_TOKEN_BY_PINCODE = "/v3/auth/getAccessTokenByPincode.pang";

    public static final String TARGET_DIRECT_TO_FINDPW_URL = "/login/m/findPassword.pang";

    // 아이디 찾기 (신, 구 버전)
    public static final String TARGET_FINDID_NEW_URL = "/login/m/accountInfoFind.pang";
    public static final String TARGET_DIRECT_TO_FINDID_URL = "/login/m/accountInfoFind_Step2.pang";

}
