/*
 * Gathers a batch from a blocking queue: it waits indefinitely for the first element, then adds
 * more until maxBatchSize is reached or maxLatency has passed since that element arrived.
 */
package com.telvilia.mobile.common.abtest.data.internal

import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

object BlockingQueueBatcher {
    @Throws(InterruptedException::class)
    fun <T> takeBatch(
        queue: BlockingQueue<T>,
        batch: MutableCollection<in T>,
        maxBatchSize: Int,
        maxLatency: Long,
        maxLatencyUnit: TimeUnit
    ): Int {
        var count = 0
        var remainingNanos = maxLatencyUnit.toNanos(maxLatency)

        // -1 marks that no element has been taken yet, so the first pass blocks.
        var deadline: Long =-1
        while (!Thread.currentThread().isInterrupted) {
            if (deadline == -1L) {
                // blocking on 1st poll
                batch.add(queue.take())
                count++
                deadline =
                    TimeUnit.NANOSECONDS.nanoTime() +
                        remainingNanos
            } else {
                // Waits only for the time left; a null on timeout ends the batch, and a passed
                // deadline makes poll return at once.
                val e = queue.poll(
                    deadline -
                        TimeUnit.NANOSECONDS.nanoTime(),
                    TimeUnit.NANOSECONDS
                ) ?: break
                batch.add(e)
                count++
            }

            // drain immediately available entries
            count += queue.drainTo(batch, maxBatchSize - count)

            // if max batch exceed the size then return
            if (count >= maxBatchSize) {
                break
            }
        }
        return count
    }
}

// Current value of the system's high-resolution clock, expressed in this unit.
private fun TimeUnit.nanoTime(): Long = convert(System.nanoTime(), TimeUnit.NANOSECONDS)
