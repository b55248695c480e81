package com.telvilia.mobile.infra.amp.trace

import android.app.Application
import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the system's ANR trace folder. A trace file opened for writing is reported to the
 * listeners before the dump, and the same file closed after writing is reported after it.
 */
@Suppress("DEPRECATION")
class TraceObserver(private val application: Application) :
    FileObserver(TRACE_DIRECTORY, FileObserver.OPEN or FileObserver.CLOSE_WRITE) {

    private val listeners = CopyOnWriteArrayList<TraceDumpListener>()

    fun addTraceDumpListener(listener: TraceDumpListener) {
        listeners.addIfAbsent(listener)
    }

    override fun onEvent(event: Int, path: String?) {
        val file = File(TRACE_DIRECTORY, path ?: return)
        when (event and FileObserver.ALL_EVENTS) {
            FileObserver.OPEN -> listeners.forEach { it.onPreTraceDump(file) }
            FileObserver.CLOSE_WRITE -> listeners.forEach { it.onPostTraceDump(file) }
        }
    }

    companion object {
        private const val TRACE_DIRECTORY = "/data/anr/"
    }
}
