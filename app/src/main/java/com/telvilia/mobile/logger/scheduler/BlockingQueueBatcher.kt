package com.telvilia.mobile.logger.scheduler

import com.telvilia.mobile.logger.scheduler.BlockingQueueBatcherKt.currentTime
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

object BlockingQueueBatcher {
    /**
     * Takes next available batch of elements from the queue. This function blocks until either
     * maxBatchSize elements are available or
     * maxLatency has elapsed with at least 1 element available.
     *
     * Used from the sender thread
     * @return Number of elements added to the batch.
     * @throws InterruptedException In case interrupted while waiting
     */
    @Throws(InterruptedException::class)
    fun <T : Any?> takeBatch(
        queue: BlockingQueue<T>,
        batch: MutableCollection<T>,
        maxBatchSize: Int,
        maxLatency: Long,
        maxLatencyUnit: TimeUnit
    ): Int {
        val latencyInNanos = maxLatencyUnit.toNanos(maxLatency)
        var batchStartTimeNanos = -1L
        var len = 0
        while (!Thread.currentThread().isInterrupted) {
            // -1 means no element is taken yet. After that the variable holds a deadline, first
            // arrival plus the latency, so the latency window starts at the first element, not at
            // the call.
            if (batchStartTimeNanos == -1L) {
                // first poll : this call blocks if queue is empty
                // the first poll is without timeout to avoid busy waiting, until first item is in
                // queue.
                //
                // this is important to avoid creating small batches when sdk starts or when latencies are high.
                batch.add(queue.take())
                len++
                batchStartTimeNanos = currentTime(TimeUnit.NANOSECONDS) + latencyInNanos
            } else {
                // following poll are now with timeout, taking time spent blocked in previous poll into account
                val elementOrTimeout =
                    queue.poll(batchStartTimeNanos - currentTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)
                // A remaining wait of zero or less makes poll return at once, so a passed deadline
                // ends the batch with what it holds.
                if (elementOrTimeout == null) {
                    return len
                } else {
                    batch.add(elementOrTimeout)
                    len++
                }
            }
            // This is the room left, not a minimum. With maxBatchSize 100 and len 1, drainTo moves
            // up to 99 more without blocking.
            val minBatchSize = maxBatchSize - len
            len += queue.drainTo(batch, minBatchSize)
            if (len >= maxBatchSize) {
                break
            }
        }
        // This is reached only when the interrupt flag is set; len counts only elements added in
        // this call.
        return len
    }
}
