/*
 * Launches one coroutine in the given scope at construction. It takes events from the channel in
 * offer order and awaits consume for each one before taking the next.
 */
package com.telvilia.mobile.paybox.ui.feature.main.event

import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository
import com.telvilia.mobile.paybox.foundation.domain.schema.PayboxError
import com.telvilia.mobile.paybox.foundation.domain.schema.toLoggingInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 이벤트 처리를 비동기적으로 관리하는 큐 매니저
 *
 * Channel 기반으로 이벤트를 순차적으로 처리하며,
 * 처리 중 발생하는 크래시를 방지하고 에러를 로깅합니다.
 */
class EventQueueManager<T>(
    scope: CoroutineScope,
    private val loggingRepository: LoggingRepository,
    private val consume: suspend (T) -> Unit
) {
    private val channel = Channel<T>(Channel.BUFFERED)

    init {
        scope.launch {
            for (event in channel) {
                runCatching { consume(event) }
                    .onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable

                        val error = PayboxError.Builder()
                            .setErrorType("handle_event_error")
                            .setErrorMessage(throwable.message)
                            .build()

                        loggingRepository.logError(error.toLoggingInfo())
                    }
            }
        }
    }

    fun offer(event: T) {
        // trySend never suspends, so callers need no coroutine. If the buffer is full or the
        // channel is closed, it fails and the event is not queued.
        channel.trySend(event)
    }

    fun close() {
        channel.close()
    }
}
