/*
 * Reruns a stored call on the given Handler after a delay when a response reports a retry error
 * code. A caller registers arguments with setRetryArguments and then passes each result to retry,
 * which gets a delay from computeRetryDelay and posts this Runnable. run takes the arguments,
 * counts the attempt and calls execute. The timestamps and the executing flag back the status
 * queries, and a success resets the count.
 */
package com.telvilia.mobile.domain.livestream.player.net

import android.os.Build
import android.os.Handler

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse

import java.util.concurrent.atomic.AtomicInteger

abstract class RetryTask (private val handler: Handler) : Runnable, ApiRetryHandler {
    abstract fun execute(arguments: Array<out Any>)

    /**
     * Non-null while a run is registered; run, cancel and reset clear it.
     */
    private var pendingArguments: Array<out Any>? = null
    /**
     * Cleared only by reset, so isCanceled can tell a canceled registration from an untouched
     * task.
     */
    private var pendingSince: Long = 0L
    private var startedAt: Long = 0L
    private var finishedAt: Long = 0L
    private var executing = false

    /**
     * Counts runs since the last success or reset and is checked against retryMaxCount.
     */
    private val retriedCount = AtomicInteger(0)

    /**
     * RetryTask에 실행할 인수를 등록한다.
     */
    override fun setRetryArguments(vararg arguments: Any) {
        // Removes any earlier posted callback, so only these arguments can run.
        cancel()
        startedAt = 0L
        finishedAt = 0L
        pendingArguments = arguments
        pendingSince = System.currentTimeMillis()
        executing = false
    }

    /**
     * 응답 코드에 따른 재시도 대기열을 설정한다.
     */
    override fun retry(response: NestedJsonResponse<*>?): Boolean {
        executing = false

        val dataCode = response?.dataCode ?: ""
        val rCode = response?.getrCode() ?: ""

        if (RESULT_SUCCESS != dataCode || RESULT_SUCCESS != rCode) {
            val retryTime = computeRetryDelay(response, null)
            // Example: a dataCode of RET5100 with no prior run gives 500 ms, so the task is posted
            // and true is returned.
            val isRegistering = pendingArguments != null && retryTime > 0L
            if (isRegistering) {
                handler.postDelayed(this, retryTime)
            }
            return isRegistering
        }

        // A success lets the next failure retry again.
        retriedCount.set(0)
        return false
    }

    override fun retry(throwable: Throwable?): Boolean {
        executing = false
        val retryTime = computeRetryDelay(null, throwable)
        val isRegistering = pendingArguments != null && retryTime > 0L
        if (isRegistering) {
            handler.postDelayed(this, retryTime)
        }
        return isRegistering
    }

    override fun run() {
        val executeArguments = pendingArguments
        if (executeArguments != null) {
            startedAt = System.currentTimeMillis()
            // Cleared before execute, so arguments registered from inside execute are kept for the
            // next run.
            pendingArguments = null
            executing = true
            retriedCount.getAndIncrement()
            execute(executeArguments)
            finishedAt = System.currentTimeMillis()
        }

        // Such a registration set startedAt back to zero; zeroing finishedAt as well keeps the
        // task reading as pending rather than finished.
        if (pendingArguments != null && startedAt == 0L) {
            finishedAt = 0L
        }

    }

    override fun reset() {
        cancel()
        startedAt = 0L
        pendingSince = 0L
        finishedAt = 0L
        pendingArguments = null
        executing = false
        retriedCount.set(0)
    }

    override fun cancel() {
        if (pendingArguments != null) {
            pendingArguments = null
            executing = false
            handler.removeCallbacks(this)
        }

    }

    override fun isPendingNow(): Boolean {
        // Handler.hasCallbacks exists only from API 29, so earlier versions assume the post is
        // still queued.
        return pendingArguments != null && startedAt == 0L && pendingSince > 0L && if (Build.VERSION.SDK_INT >= 29) handler.hasCallbacks(this) else true
    }

    override fun isCanceled(): Boolean {
        return pendingArguments == null && startedAt == 0L && pendingSince > 0L
    }

    override fun getRetriedCount(): Int {
        return retriedCount.get()
    }

    override fun isExecutingOrWaitingNotify(): Boolean {
        return executing || startedAt > 0L && finishedAt == 0L
    }

    /**
     * 재시도 대상 에러 코드이고 재시도 횟수가 남아 있으면 재시도 간격을, 아니면 0을 반환한다.
     */
    open fun computeRetryDelay(response: NestedJsonResponse<*>?, throwable: Throwable?): Long {
        val dataCode = response?.dataCode ?: ""
        val rCode = response?.getrCode() ?: ""

        if (RESULT_SUCCESS == dataCode && RESULT_SUCCESS == rCode) {
            retriedCount.set(0)
            return 0L
        }

        // Only listed data codes are retried, and only while the count is below retryMaxCount,
        // which allows at most one run between successes.
        val canRetry = ApiRetryHandler.getRetryErrorCodes().contains(dataCode) && getRetriedCount() < ApiRetryHandler.retryMaxCount
        return if (canRetry) ApiRetryHandler.retryDuration else 0L
    }

    companion object {
        private const val RESULT_SUCCESS = "RET0000"
    }
}
