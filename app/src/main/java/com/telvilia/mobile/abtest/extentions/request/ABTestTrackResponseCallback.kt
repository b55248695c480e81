package com.telvilia.mobile.abtest.extentions.request

/**
 * A/B 테스트 로그 전송 결과 콜백.
 *
 * 성공 응답과 실패 응답을 구분 합니다.
 */
interface ABTestTrackResponseCallback {
    /**
     * Called when the A/B test log was sent.
     */
    fun success()
    /**
     * Called with the exception that stopped the log from being sent.
     */
    fun fail(e: Exception)
}
