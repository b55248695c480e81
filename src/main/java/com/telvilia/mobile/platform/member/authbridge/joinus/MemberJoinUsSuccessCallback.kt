package com.telvilia.mobile.platform.member.authbridge.joinus

/**
 * 회원가입 성공 후 처리에 대한 콜백 인터페이스
 */
interface MemberJoinUsSuccessCallback {

    /**
     * 회원가입 완료 화면 종료
     */
    fun memberFinishMyJoinDoneFragment()

    /**
     * 인자로 넘어온 schemeUrl을 기준으로 화면 종료
     */
    fun memberFinishWithSchemeUrl(schemeUrl: String)

    /**
     * Both calls are ignored, so a caller can always hold a callback without null checks.
     */
    object NoOpImpl : MemberJoinUsSuccessCallback {
        override fun memberFinishMyJoinDoneFragment() = Unit

        override fun memberFinishWithSchemeUrl(schemeUrl: String) = Unit
    }

}
