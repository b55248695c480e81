package com.telvilia.mobile.klogger.scheduler

import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

internal object BlockingQueueBatcher {

    /**
     * 블로킹 큐로부터 아이템을 추출하기 위해 배치를 생성합니다.
     *
     * 첫 아이템이 들어올 때까지 대기한 뒤, [maxBatchSize]개가 모이거나 [maxLatency]가 지날 때까지 큐의 아이템을
     * [batch]에 취합합니다.
     *
     * @param queue          큐
     * @param batch          컬렉션
     * @param maxBatchSize   배치 수
     * @param maxLatency     대기시간
     * @param maxLatencyUnit 대기시간 단위
     * @param <T>            타입 파라미터
     * @return 배치에 추가된 아이템 수
     * @throws InterruptedException 요청자의 스레드가 인터럽트된 경우
     */
    @Throws(InterruptedException::class)
    fun <T> takeBatch(
        queue: BlockingQueue<T>, batch: MutableCollection<in T>,
        maxBatchSize: Int, maxLatency: Long, maxLatencyUnit: TimeUnit
    ): Int {
        val maxLatencyNanos = maxLatencyUnit.toNanos(maxLatency)
        var count = 0
        // -1 marks that the first item has not been taken yet and no deadline is running.
        var latencyDeadlineNanos = -1L

        do {
            // An interrupt returns the partial batch instead of throwing.
            if (Thread.currentThread().isInterrupted) {
                return count
            }
            if (latencyDeadlineNanos == -1L) {
                // Waits without limit for the first item; the latency window starts only once it
                // arrives.
                batch.add(queue.take())
                ++count
                latencyDeadlineNanos = currentTime(TimeUnit.NANOSECONDS) + maxLatencyNanos
            } else {
                // The remaining time may be zero or negative, so poll returns at once; null ends
                // the batch early.
                val timeoutNanos = latencyDeadlineNanos - currentTime(TimeUnit.NANOSECONDS)
                val item = queue.poll(timeoutNanos, TimeUnit.NANOSECONDS) ?: return count
                batch.add(item)
                ++count
            }

            // Takes whatever is already queued without waiting, up to the room left in the batch.
            count += queue.drainTo(batch, maxBatchSize - count)
        } while (count < maxBatchSize)
        return count
    }
}
