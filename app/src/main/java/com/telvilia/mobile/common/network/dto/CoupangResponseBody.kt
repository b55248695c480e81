/*
 * Wraps a ResponseBody so that reading its content reports download progress to a
 * BodyProgressCallback. source() wraps the delegate's source in InternalSource, whose read hands
 * each running byte total to reportProgress. reportProgress turns a total of zero into onStart and
 * any other total into onProgress with contentLength. When a read leaves the sink buffer empty,
 * reportComplete calls onComplete. Length and content type come straight from the wrapped body.
 */
package com.telvilia.mobile.common.network.dto

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class CoupangResponseBody(
    private val responseBody: ResponseBody,
    private val progressCallback: BodyProgressCallback,
) : ResponseBody() {

    private class InternalSource(delegate: Source,
                                 private var bytesRead: Long = 0L,
                                 private val readCallback: (readByte: Long) -> Unit,
                                 private val completeCallback: () -> Unit): ForwardingSource(delegate) {

        private var started: Boolean = false

        /**
         * With bytesRead at 0, a first read that returns 8192 reports 0 (onStart) and then 8192
         * (onProgress(8192, contentLength)).
         */
        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = super.read(sink, byteCount)
            if (!started) {
                started = true
                readCallback.invoke(bytesRead) // Progress Callback
            }

            // A read of -1 marks end of stream, so only positive counts are added to the total.
            if (read > 0) {
                bytesRead += read
                readCallback.invoke(bytesRead) // Progress Callback
            }

            if (sink.exhausted()) {
                completeCallback.invoke()
                // Resetting started makes the next read report its current total first, as at the
                // start.
                started = false
            }
            return read
        }
    }

    private fun reportProgress(responseBody: CoupangResponseBody, readByte: Long) {
        if (readByte == 0L) {
            responseBody.progressCallback.onStart()
        } else {
            responseBody.progressCallback.onProgress(readByte, responseBody.contentLength())
        }
    }

    private fun reportComplete(responseBody: CoupangResponseBody) {
        responseBody.progressCallback.onComplete()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    /**
     * Each call builds a new InternalSource whose count starts at zero.
     */
    override fun source(): BufferedSource {
        val progressSource = InternalSource(
            delegate = responseBody.source(),
            readCallback = { readByte: Long -> reportProgress(this, readByte) },
            completeCallback = { reportComplete(this) }
        )

        return progressSource.buffer()
    }
}
