/*
 * Runs the lambdas passed to it on a shared pool whose threads are all named
 * "LiveThreadPoolExecutor". The first 4 tasks start core threads. Later tasks wait in a 20-slot
 * queue, and only a full queue starts extra threads, up to 10. Threads beyond the core 4 stop
 * after 10 idle seconds.
 */
package com.telvilia.mobile.domain.livestream.util

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object LiveThreadPoolExecutor {

    private const val CORE_POOL_SIZE = 4
    private const val MAX_POOL_SIZE = 10
    private const val KEEP_ALIVE_TIME = 10L
    private const val WORK_QUEUE_CAPACITY = 20
    private val keepAliveUnit = TimeUnit.SECONDS
    private val workQueue =
            ArrayBlockingQueue<Runnable>(WORK_QUEUE_CAPACITY)
    private val threadFactory =
            ThreadFactory { runnable -> newThread(runnable) }
    /**
     * A task that arrives while all 10 threads are busy and the queue holds 20 comes here and is
     * dropped, without running and without an exception.
     */
    private val rejectedHandler =
            RejectedExecutionHandler { r, executor -> rejectTask(r, executor) }

    /**
     * Thread를 새로 생성하는 구간 (factory newThread)
     */
    private fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "LiveThreadPoolExecutor")
    }

    /**
     * Task를 Pool에 받아들일 수 없을 때. (ex: queue 가 Full)
     */
    private fun rejectTask(r: Runnable, executor: ThreadPoolExecutor) {
        // no-op
    }

    // ThreadPoolExecutor
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME,
            keepAliveUnit,
            workQueue,
            threadFactory,
            rejectedHandler
    )

    /**
     * 풀 스레드에서 전달받은 함수를 실행
     */
    private fun runTask(function: () -> Unit) {
        function.invoke()
    }

    /**
     * 외부 사용 enterpoint
     */
    fun execute(runnable: () -> Unit) {
        executor.execute { runTask(runnable) }
    }
}
