/*
 * Batches session events on one background thread and hands each batch to the HTTP sender. Callers
 * offer events through accept into a bounded queue. The worker gathers a batch with
 * BlockingQueueBatcher, sends it and repeats until interrupted. start must run before anything is
 * drained, and create calls it.
 */
package com.telvilia.mobile.klogger.scheduler

import android.os.Process

import com.telvilia.mobile.klogger.Logger
import com.telvilia.mobile.klogger.SessionEvent
import com.telvilia.mobile.klogger.SettingData
import com.telvilia.mobile.klogger.network.HttpRequestSender

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 스케줄러
 */
internal class EnabledEventScheduler(
    private val httpRequestSender: HttpRequestSender, setting: SettingData
) : EventScheduler {

    companion object {

        fun create(httpRequestSender: HttpRequestSender, setting: SettingData): EventScheduler {
            return EnabledEventScheduler(httpRequestSender, setting).apply { start() }
        }

        private fun addShutdownHook(service: ExecutorService?) {
            Runtime.getRuntime().addShutdownHook(Thread(object : Runnable {
                override fun run() {
                    Logger.debug("try shutdown hook")
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    try {
                        // shutdown stops new tasks but does not interrupt the running worker;
                        // shutdownNow, which does interrupt it, is tried only if shutdown throws.
                        service?.shutdown()
                    } catch (e: Exception) {
                        service?.shutdownNow()
                    }
                }
            }))
        }
    }

    private var executor: ExecutorService? = null
    /**
     * The capacity bounds how many events wait unsent; once the queue is full, accept rejects new
     * events.
     */
    private val queue: BlockingQueue<SessionEvent> = ArrayBlockingQueue(setting.maxEventsPerRequest)
    private val batchSize = setting.maxQueueSize
    private val maxLatency = setting.flushIntervalMillis
    private val worker = WorkerRunnable()

    fun start() {
        executor = Executors.newSingleThreadExecutor().also {
            it.execute(worker)
        }
        addShutdownHook(executor)
    }

    override fun accept(event: SessionEvent): Boolean {
        // offer never blocks the caller: a full queue returns false immediately and the event is
        // dropped.
        if (!queue.offer(event)) {
            Logger.debug("failed to queue item")
            return false
        }
        return true
    }

    private inner class WorkerRunnable : Runnable {
        override fun run() {
            val events = arrayListOf<SessionEvent>()
            try {
                while (!Thread.currentThread().isInterrupted) {
                    // Blocks until at least one event arrives, then gathers up to batchSize events
                    // or stops when maxLatency milliseconds pass, whichever comes first.
                    BlockingQueueBatcher.takeBatch(queue, events, batchSize, maxLatency, TimeUnit.MILLISECONDS)

                    httpRequestSender.send(events)
                    events.clear()
                }
            } catch (e: InterruptedException) {
                Logger.error("worker shutting down")
                try {
                    // Events already in the partial batch plus any still queued are sent in one
                    // final request.
                    queue.drainTo(events)
                    httpRequestSender.send(events)
                } finally {
                    // Restores the interrupt flag, which InterruptedException cleared, so the
                    // executor thread still sees it.
                    Thread.currentThread().interrupt()
                }
            } catch (e: Throwable) {
                Logger.logException(e, "unexpected termination of worker")
            }
        }
    }
}
