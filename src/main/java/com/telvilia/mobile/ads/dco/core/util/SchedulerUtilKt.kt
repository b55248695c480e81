/*
 * Helpers that choose a thread for a Runnable by comparing the current Looper with the main
 * Looper.
 */
@file:JvmName("SchedulerUtilKt")

package com.telvilia.mobile.ads.dco.core.util

import android.os.Looper
import com.telvilia.mobile.ads.dco.util.Singleton

fun Runnable.postToMainHandler() {
    Singleton.mainHandler.post(this)
}

/**
 * Runs the task at once on the main thread, otherwise posts it there.
 */
fun Runnable.runOnMainThread() {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        run()
    } else {
        Singleton.mainHandler.post(this)
    }
}

/**
 * Called on the main thread, this hands the task to the shared executor; on any other thread it
 * runs the task in place.
 */
fun Runnable.executeOffMainThread() {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        Singleton.executor.execute(this)
    } else {
        run()
    }
}
