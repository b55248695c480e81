package com.telvilia.mobile.infra.amp.trace

import java.io.File

/**
 * Hears an ANR trace dump: once when the system starts writing the trace file and once when the
 * file is closed.
 */
interface TraceDumpListener {
    fun onPreTraceDump(file: File)

    fun onPostTraceDump(file: File)
}
