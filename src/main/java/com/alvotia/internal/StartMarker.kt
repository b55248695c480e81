package com.alvotia.internal

import android.os.SystemClock

/** Start of a [Dispatcher] session, read from the boot-relative clock when the session begins. */
internal class StartMarker(clock: ContextHolder2) {
    val start: Long = SystemClock.elapsedRealtime()
}
