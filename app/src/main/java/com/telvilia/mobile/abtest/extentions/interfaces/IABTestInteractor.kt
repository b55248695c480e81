package com.telvilia.mobile.abtest.extentions.interfaces

import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback
import com.telvilia.mobile.abtest.request.ABTestResponseCallback

/**
 *
 * A/B 테스트 요청 및 로그 전송을 위한 인터페이스
 *
 */
interface IABTestInteractor {
    /**
     * 인터랙터 상에서 abtest 요청 접근
     *
     * A/B 테스트 정보를 가져옵니다.
     */
    fun requestABTest(callback: ABTestResponseCallback)

    /**
     * 인터랙터 상에서 abdata 요청 접근
     *
     * A/B 테스트 로그를 전송합니다.
     * @param key - ABTestKey
     */
    fun trackABData(key: Int)

    /**
     * 인터랙터 상에서 abdata 요청 접근
     *
     * 성공, 실패 응답을 받을 수 있는 콜백을 가지는 A/B 테스트 로그 전송 메소드.
     * @param key - ABTestKey
     * @param callback - response 콜백
     */
    fun trackABDataByHistory(key: Int, callback: ABTestTrackResponseCallback)
}
