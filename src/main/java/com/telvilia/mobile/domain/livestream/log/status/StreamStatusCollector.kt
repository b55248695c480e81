/*
 * Buffers status samples in a bounded queue and, every two seconds while started, turns whatever
 * is queued into one report for reportListener. enqueue accepts samples only after start has
 * created the single-thread scheduled executor that runs the worker. stopWorker interrupts the
 * worker, discards the executor and clears the queue. start and stopWorker are synchronized on the
 * instance, but enqueue and isRunning read running without that lock.
 */
package com.telvilia.mobile.domain.livestream.log.status

import android.os.Process
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusData
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusItem
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusReportData
import com.telvilia.mobile.logger.Logger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class StreamStatusCollector(
    val reportListener: (StreamStatusReportData) -> Unit
) {
    companion object {
        const val tag: String = "StreamStatusCollector"
    }

    private val intervalSeconds = 2L
    private val workerRunnable = WorkerRunnable()
    /**
     * Holds at most 1000 samples; offer in enqueue returns false and drops the sample when full.
     */
    private val queue: BlockingQueue<StreamStatusData> = ArrayBlockingQueue(1000)
    private val calculator = StreamStatusCalculator()
    private var running: Boolean = false
    private var executor: ExecutorService? = null

    private inner class WorkerRunnable : Runnable {
        override fun run() {
            val statusList: ArrayList<StreamStatusData> = ArrayList()
            try {
                // wait for the first entry, then take everything else that is queued
                statusList.add(queue.take())
                queue.drainTo(statusList)
                val result = calculator.buildReport(statusList)
                reportListener(result)
            } catch (e: InterruptedException) {
                // report what is still queued, then restore the interrupt flag
                try {
                    queue.drainTo(statusList)
                    val result = calculator.buildReport(statusList)
                    reportListener(result)
                } finally {
                    Thread.currentThread().interrupt()
                }
            } catch (e: Throwable) {
                // Other failures, such as a ClassCastException from the calculator, are only
                // logged, so the exception does not escape and later scheduled runs still happen.
                Logger.d(e, "unexpected termination of worker")
            }
        }
    }

    /**
     * Returns false when the collector is stopped or the queue is full.
     */
    fun enqueue(item: StreamStatusItem, value: Any?): Boolean {
        return if (running) {
            queue.offer(StreamStatusData(item, value))
        } else {
            false
        }
    }

    private fun startExecutor(): ExecutorService {
        val service = Executors.newSingleThreadScheduledExecutor()
        // A new shutdown hook is registered on every start, so repeated start/stop cycles add more
        // hooks.
        Runtime.getRuntime().addShutdownHook(Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            try {
                service.shutdown()
            } catch (e: Exception) {
                service?.shutdownNow()
            }
        })
        // The first run comes two seconds after start, then one every two seconds.
        service.scheduleAtFixedRate(workerRunnable, intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
        return service
    }

    @Synchronized
    fun start() {
        if (!running) {
            running = true
            executor = startExecutor()
        }
    }

    @Synchronized
    fun stopWorker() {
        if (running) {
            executor?.shutdownNow()
            executor = null
            // The queue is cleared after the worker has been interrupted, so samples it has not
            // yet drained are dropped.
            queue.clear()
            running = false
        }
    }

    fun stop() = stopWorker()

    val isRunning: Boolean
        get() = running
}
