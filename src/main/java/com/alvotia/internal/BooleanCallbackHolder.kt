package com.alvotia.internal

import java.util.concurrent.TimeUnit

/**
 * The timeout steps of a [Dispatcher] session. Each session arms a new [ListStepper] over [delays]
 * (stored as [current]); every step calls [callback] with false, and the last step with true.
 */
internal class BooleanCallbackHolder(
    config: JsonConfig,
    val handler: ThreadDispatcher,
    val callback: (Boolean) -> Unit
) {
    // The steps end before Dispatcher.MAX_DELAY_MS, so the report of a timed-out session is still sent.
    val delays = arrayListOf<Number>(
        TimeUnit.SECONDS.toMillis(10),
        TimeUnit.SECONDS.toMillis(10),
        TimeUnit.SECONDS.toMillis(10)
    )
    var current: ListStepper? = null
}
