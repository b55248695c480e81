/*
 * Buffers A/B tracking events in a bounded queue and forwards them in batches to a Sender on one
 * background thread. putABKey enqueues from any caller without blocking. start creates a
 * single-thread executor that runs the worker loop. The loop passes the queue, a reusable list,
 * the batch size and the timeout to BlockingQueueBatcher.takeBatch, then hands the list to the
 * sender. stop interrupts the worker through shutdownNow, and the worker then drains what is left
 * and sends it once more before exiting.
 */
package com.telvilia.mobile.common.abtest.data.internal

import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback
import com.telvilia.mobile.foundation.util.L
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TrackABDataSchedulerImpl(private val sender: TrackABDataScheduler.Sender<TrackABDataScheduler.ABTrackEvent>) : TrackABDataScheduler {
    /**
     * A capacity of 1,000 bounds memory; once it is full, putABKey rejects new events instead of
     * blocking the caller.
     */
    private val queue: BlockingQueue<TrackABDataScheduler.ABTrackEvent> = ArrayBlockingQueue(1_000)
    private val batchSize = 50
    private val batchTimeoutMillis = 500L
    /**
     * Null before start and after stop; each start replaces it with a new executor.
     */
    private var executorService: ExecutorService? = null
    private val workerRunnable: Runnable

    init {
        this.workerRunnable = WorkerRunnable()
    }

    private inner class WorkerRunnable : Runnable {
        override fun run() {
            // The same list is reused for every batch, so it is cleared after each send to keep
            // events from being sent twice.
            val currentBatch: MutableList<TrackABDataScheduler.ABTrackEvent> = ArrayList()

            try {
                while (!Thread.currentThread().isInterrupted) {
                    BlockingQueueBatcher.takeBatch(queue, currentBatch, batchSize, batchTimeoutMillis, TimeUnit.MILLISECONDS)
                    sender.send(currentBatch)
                    currentBatch.clear()
                }
            } catch (e: InterruptedException) {
                L.log("worker shutting down")
                try {
                    // drainTo appends what remains in the queue to whatever the list already
                    // holds, so events gathered before the interrupt are included in the final
                    // send.
                    queue.drainTo(currentBatch)
                    sender.send(currentBatch)
                } finally {
                    // reset the interrupt flag and terminate
                    Thread.currentThread().interrupt()
                }
            } catch (t: Throwable) {
                // Any other failure, including one thrown by the sender, ends the loop, and
                // nothing here restarts it.
                L.log("unexpected termination of worker")
            }
        }
    }

    /**
     * Returns false only when the queue is at capacity. The callback travels with the event to the
     * sender.
     */
    override fun putABKey(key: Int, callback: ABTestTrackResponseCallback?): Boolean {
        val queued = queue.offer(TrackABDataScheduler.ABTrackEvent(key, callback)) // offer() so if the queue is full the newest item is dropped
        if (!queued) {
            L.log("failed to queue item")
            return false
        }
        return true
    }

    /**
     * Events offered before this call only wait in the queue until the worker starts taking them.
     */
    override fun start() {
        executorService = Executors.newSingleThreadExecutor()
        executorService?.execute(workerRunnable)
        registerShutdownHook(executorService)
    }

    override fun stop() {
        // The interrupt this sends to the worker is what triggers its drain-and-send path.
        executorService?.shutdownNow()
        executorService = null
    }

    companion object {
        private fun registerShutdownHook(service: ExecutorService?) {
            // The hook keeps the executor instance passed at registration time.
            Runtime.getRuntime().addShutdownHook(Thread { shutdownService(service) })
        }

        private fun shutdownService(service: ExecutorService?) {
            L.log("try shutdown hook")
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            try {
                // shutdown() does not interrupt the running worker; shutdownNow is reached only if
                // shutdown throws.
                service?.shutdown()
            } catch (e: Exception) {
                service?.shutdownNow()
            }
        }
    }
}
