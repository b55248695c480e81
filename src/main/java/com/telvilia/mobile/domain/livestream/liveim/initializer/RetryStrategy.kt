package com.telvilia.mobile.domain.livestream.liveim.initializer

/**
 * 재시도에 필요한 조건을 가진다.
 */
internal data class RetryStrategy(
    /**
     * 기존 초기화 단계가 여러개 일 수 있다.
     */
    val initSteps: Int,

    /**
     * 재시도 단계 지정
     */
    val retryStep: InitStep,

    /**
     * 재시도 지연을 하기 위한 시간
     */
    val retryDelay: Long
)
