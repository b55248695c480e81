/*
 * Checks that takeBatch moves up to the batch size from the queue and returns the count added:
 * with five items queued and a size of three it first takes 1, 2 and 3, then only 4 and 5 once the
 * 50 ms wait runs out.
 */
package com.telvilia.mobile.logger.scheduler

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class BlockingQueueBatcherTest {
    @Test
    fun takesFullBatchAtOnceThenWhatArrivesWithinTheLatency() {
        val queue = ArrayBlockingQueue<Int>(10)
        (1..5).forEach { queue.put(it) }
        val batch = ArrayList<Int>()

        assertEquals(3, BlockingQueueBatcher.takeBatch(queue, batch, 3, 50, TimeUnit.MILLISECONDS))
        assertEquals(listOf(1, 2, 3), batch)

        batch.clear()
        assertEquals(2, BlockingQueueBatcher.takeBatch(queue, batch, 3, 50, TimeUnit.MILLISECONDS))
        assertEquals(listOf(4, 5), batch)
    }
}
