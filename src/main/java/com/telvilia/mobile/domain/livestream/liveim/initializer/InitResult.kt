package com.telvilia.mobile.domain.livestream.liveim.initializer

import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException

/**
 * 초기화 작업이 수행되고 난 후 복귀하는 결과 값을 처리함
 */
internal class InitResult {
    /**
     * 결과값에서 성공 여부에 대해서 체크하는 변수 입니다.
     */
    var error: ImInitException? = null
        private set

    /**
     * 요청 결과의 데이터
     */
    var data: Any? = null
        private set

    /**
     * 요청 시작 시간, 종료 시간
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    /**
     * 요청이 실패한 횟수
     */
    var failureCount: Int = 0
        private set

    /**
     * error가 없으면 성공
     */
    val isSuccess: Boolean
    get() = (null == error)

    /**
     * Success result: error stays null, so isSuccess is true and failureCount stays 0.
     */
    constructor(start: Long, output: Any?) {
        startTime = start
        endTime = System.currentTimeMillis()
        data = output
    }

    /**
     * Failure result; endTime is taken at construction, when the failure is reported.
     */
    constructor(start: Long, failure: Int, exception: ImInitException) {
        startTime = start
        endTime = System.currentTimeMillis()
        error = exception
        failureCount = failure
    }
}
