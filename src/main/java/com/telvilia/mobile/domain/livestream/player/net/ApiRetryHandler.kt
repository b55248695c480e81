package com.telvilia.mobile.domain.livestream.player.net

import android.os.Handler

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse

/**
 * 네트워크 또는 응답 코드에 따른 재시도 큐잉을 관리한다.
 */
interface ApiRetryHandler {
    /**
     * 재시도 큐잉을 취소한다.
     */
    fun cancel()

    /**
     * 현재까지 재시도 횟수를 반환한다.
     */
    fun getRetriedCount(): Int

    /**
     * 재시도 작업이 취소되었는지 반환한다.
     */
    fun isCanceled(): Boolean

    /**
     * 재시도 작업 실행 중인지 반환한다.
     */
    fun isExecutingOrWaitingNotify(): Boolean

    /**
     * 재시도 작업이 예약된 상태인지 반환한다.
     */
    fun isPendingNow(): Boolean

    /**
     * 내부 상태를 초기화한다.
     */
    fun reset()

    /**
     * 응답 코드에 따라 재시도가 필요한지 확인한다.
     */
    fun retry(response: NestedJsonResponse<*>?): Boolean

    /**
     * 예외에 의해 재시도가 필요한지 확인한다.
     */
    fun retry(throwable: Throwable?): Boolean

    /**
     * 재시도 시 실행할 인수를 등록한다.
     */
    fun setRetryArguments(vararg arguments: Any)

    /**
     * One retry at most, after 500 ms, and only for the listed data codes.
     */
    companion object {
        const val retryDuration: Long = 500L
        private val retryErrorCodes: List<String> = listOf("RT9999", "RET5100")
        const val retryMaxCount: Int = 1

        // The block runs with the registered arguments whenever the task runs, including delayed
        // runs posted to handler.
        fun createRetryHandler(handler: Handler, block: (Array<out Any>) -> Unit): ApiRetryHandler {
            return object : RetryTask(handler) {
                override fun execute(arguments: Array<out Any>) {
                    block(arguments)
                }
            }
        }

        // Only the response's dataCode is matched against these codes; rCode is not.
        fun getRetryErrorCodes(): List<String> = retryErrorCodes
    }
}
