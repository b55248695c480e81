/*
 * Holds the main thread's Looper and a Handler bound to it.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util

import android.os.Handler
import android.os.Looper

internal object Async {

    private val mainLooper: Looper = Looper.getMainLooper()

    private val mainHandler = Handler(mainLooper)
}
