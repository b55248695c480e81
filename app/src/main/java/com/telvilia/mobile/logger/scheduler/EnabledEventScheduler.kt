/*
 * Queues session events in a bounded queue and sends them in batches from a single background
 * thread. putEvent only offers to the queue; the worker repeatedly takes up to the configured
 * batch size, waiting at most the configured latency once an event has arrived, and hands the
 * batch to the sender. start must run before any batch is sent, and create does this.
 */
package com.telvilia.mobile.logger.scheduler

import android.os.Process
import com.telvilia.mobile.logger.BatchSetting
import com.telvilia.mobile.logger.Logger
import com.telvilia.mobile.logger.SessionEvent
import com.telvilia.mobile.logger.network.HttpRequestSender
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class EnabledEventScheduler(httpRequestSender: HttpRequestSender, batchSetting: BatchSetting) : EventScheduler {
    private var executor: ExecutorService? = null
    private val sender: HttpRequestSender
    private val queue: BlockingQueue<SessionEvent>
    private val batchSize: Int
    private val maxLatency: Long
    private val worker: WorkerRunnable

    init {
        sender = httpRequestSender
        worker = WorkerRunnable()
        queue = ArrayBlockingQueue(batchSetting.maximumBatchQueueSize)
        batchSize = batchSetting.maximumBatchSize
        maxLatency = batchSetting.maximumLatencyMillis
    }

    override fun putEvent(event: SessionEvent): Boolean {
        // offer never blocks, so once the queue is full, false is returned and the event is lost.
        val success: Boolean = queue.offer(event)
        if (!success) {
            Logger.logDebug("failed to queue item")
        }
        return success
    }

    private inner class WorkerRunnable : Runnable {
        override fun run() {
            // The buffer is reused for each batch, so it is cleared after every send to avoid
            // sending events twice.
            val batchLocalBuffer: MutableList<SessionEvent> = ArrayList<SessionEvent>()
            try {
                while (!Thread.currentThread().isInterrupted) {
                    BlockingQueueBatcher.takeBatch(
                        queue,
                        batchLocalBuffer,
                        batchSize,
                        maxLatency,
                        TimeUnit.MILLISECONDS
                    )
                    sender.send(batchLocalBuffer)
                    batchLocalBuffer.clear()
                }
            } catch (e: InterruptedException) {
                // Triggered by stop's shutdownNow: the remaining queued events go out as one last
                // batch, then the interrupt flag is restored.
                Logger.logError("worker shutting down")
                try {
                    queue.drainTo(batchLocalBuffer)
                    sender.send(batchLocalBuffer)
                } finally {
                    Thread.currentThread().interrupt()
                }
            } catch (e: Throwable) {
                // Any other error ends the worker, and no more batches are sent until start runs
                // again.
                Logger.logException(e, "unexpected termination of worker")
            }
        }
    }

    override fun start() {
        // Each start creates a new single-thread executor and registers a shutdown hook bound to
        // that executor.
        executor = Executors.newSingleThreadExecutor()
        if (executor != null) {
            executor!!.execute(worker)
        }
        addShutdownHook2(executor)
    }

    override fun stop() {
        if (executor != null) {
            executor!!.shutdownNow()
        }
        executor = null
    }

    companion object {
        private fun addShutdownHook2(executorService: ExecutorService?) {
            Runtime.getRuntime().addShutdownHook(Thread(Runnable { shutdownService(executorService) }))
        }

        private fun shutdownService(executorService: ExecutorService?) {
            Logger.logDebug("try shutdown hook")
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            try {
                // shutdown does not interrupt the worker, so unlike stop it skips the final
                // drain-and-send.
                executorService?.shutdown()
            } catch (se: Exception) {
                executorService?.shutdownNow()
            }
        }

        /**
         * Returns a scheduler that is already started, so events can be put into it right away.
         */
        fun create(httpRequestSender: HttpRequestSender, batchSetting: BatchSetting): EventScheduler {
            val scheduler: EventScheduler = EnabledEventScheduler(httpRequestSender, batchSetting)
            scheduler.start()
            return scheduler
        }
    }
}
