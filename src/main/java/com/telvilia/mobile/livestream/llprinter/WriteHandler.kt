/*
 * Batches log lines on a looper thread and appends them to one file. Lines arrive as
 * MSG_PRINT_TO_BUFFER and collect in lineBuffer. Reaching LOG_BUFFER_CAPACITY posts an immediate
 * MSG_PRINT_TO_FILE; below it, the first buffered line arms one MSG_FLUSH after FLUSH_DELAY, which
 * later posts the write. All messages are handled on the handler's looper, so flushScheduled and
 * the writes run one at a time in order.
 */
package com.telvilia.mobile.livestream.llprinter

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Collections

internal class WriteHandler(private val logFile: File, looper: Looper) : Handler(looper) {
    companion object {
        const val MSG_PRINT_TO_BUFFER = 1
        const val MSG_PRINT_TO_FILE = 2
        const val MSG_FLUSH = 3
        const val LOG_BUFFER_CAPACITY = 50
        const val FLUSH_DELAY = 5000L
    }

    private var flushScheduled = false
    private val lineBuffer: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_PRINT_TO_BUFFER -> {
                val content = msg.obj
                if (content is String) {
                    lineBuffer.add(content)
                    // For example, the 50th buffered line posts a write at once, while any delayed
                    // flush stays pending and later writes whatever has accumulated since.
                    if (lineBuffer.size >= LOG_BUFFER_CAPACITY) {
                        sendEmptyMessage(MSG_PRINT_TO_FILE)
                    } else {
                        if (!flushScheduled) {
                            flushScheduled = true
                            sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY)
                        }
                    }
                }
            }
            MSG_PRINT_TO_FILE -> writeLines()
            MSG_FLUSH -> {
                flushScheduled = false
                sendEmptyMessage(MSG_PRINT_TO_FILE)
            }
        }
    }

    private fun writeLines() {
        var fos: FileOutputStream? = null
        var bos: BufferedWriter? = null
        try {
            fos = FileOutputStream(logFile, true)
            bos = BufferedWriter(OutputStreamWriter(fos, Charsets.UTF_8), 8192)

            // The buffer is cleared only after every line is written, so an exception leaves the
            // lines buffered for the next write.
            lineBuffer.forEach { line ->
                bos.write(line)
                bos.newLine()
            }
            lineBuffer.clear()
            bos.flush()
        } catch (e: Exception) {
            // Write failures are ignored; unwritten lines stay in the buffer.
        } finally {
            bos?.close()
            fos?.close()
        }
    }
}
