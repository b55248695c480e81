package com.telvilia.mobile.domain.livestream.liveim.initializer

/**
 * IM에서 초기화 단계 실패시 재시도 정책을 결정하는 정책 Interface
 */
internal interface ImInitRetryHandler {
    /**
     * 초기화 단계 실패시 해당 stage에 대해 재시도 정책
     * @return Int : 재시도 횟수
     */
    val retryCount: Int

    /**
     * 초기화 단계 실패시 해당 stage에 대해서 재시도할지 여부를 결정하는 정책
     * @param [strategy] 재시도 조건
     * @return true : 재시도를 하고, false : 재시도 하지 않음.
     */
    fun shouldRetry(strategy: RetryStrategy?): Boolean
}
