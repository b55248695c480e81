package com.telvilia.mobile.platform.member.util

import java.net.URLEncoder

object MemberUrl {

    /**
     * acsUrl is interpolated as-is, so a null yields a URL starting with "null".
     */
    fun socialJoinLandingUrl(acsUrl: String?) = "$acsUrl/login/socialJoinLanding.pang"

    fun accountInfoFindStep2Url(acsUrl: String?) =
        "$acsUrl/login/m/accountInfoFind_Step2.pang?isApp=Y"

    /**
     * 비밀번호 찾기 페이지
     *
     * @param param 주어지면 '&' 뒤에 덧붙는 쿼리
     */
    fun findPasswordUrl(acsUrl: String?, param: String? = null): String {
        val baseUrl = "$acsUrl/login/m/findPassword.pang?isApp=Y"
        // param is appended unencoded after '&', so callers must encode it.
        return if (param != null) {
            "$baseUrl&$param"
        } else baseUrl
    }

    /**
     * 랜딩 페이지
     *
     * @param rtnUrl UTF-8 로 인코딩되어 붙는 복귀 주소
     */
    fun landingUrl(acsUrl: String?, rtnUrl: String): String {
        // Only rtnUrl is encoded, using form encoding, so a space becomes '+'.
        return "$acsUrl/landing/landing.pang?rtnUrl=" + URLEncoder.encode(rtnUrl, "UTF-8")
    }

    /**
     * 라인 연결 설정 페이지
     */
    fun lineBindingUrl(acsAUrl: String?) = "$acsAUrl/mlp/web/oa-binding?oaType=LINE"

    /**
     * 전화번호 입력 페이지
     */
    fun phoneModifyUrl(host: String?) = "$host/member/modify/phoneForm.pang"
}
