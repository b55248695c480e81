/*
 * Executor contract for the cache box: implementers supply background and backgroundIOWrite, and
 * executeInBackground just forwards to background.
 */
package com.telvilia.mobile.ads.cachebox

import android.os.Looper
import java.util.concurrent.Executor

interface CbExecutor : Executor {
    fun executeOnMainThread(command: Runnable?) {
        command?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                execute(it)
            } else {
                command.run() // already off the main thread, run directly
            }
        }
    }

    fun executeInBackground(command: Runnable?) {
        background(command)
    }

    fun background(command: Runnable?)

    fun backgroundIOWrite(command: Runnable?)
}
