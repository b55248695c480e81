/*
 * Checks that the progress-reporting request body writes the wrapped body's bytes unchanged and
 * reports start, progress and completion to its callback.
 */
package com.telvilia.mobile.common.network.dto

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class CoupangRequestBodyTest {
    @Test
    fun uploadReportsStartProgressAndCompleteAndPassesBytesOn() {
        val events = mutableListOf<String>()
        val callback = object : BodyProgressCallback {
            override fun onStart() { events += "start" }
            override fun onProgress(current: Long, total: Long) { events += "$current/$total" }
            override fun onComplete() { events += "complete" }
        }
        // Uses 10,000 bytes in a repeating 0 to 250 pattern, so a dropped or reordered chunk shows
        // up in the byte comparison.
        val payload = ByteArray(10_000) { (it % 251).toByte() }
        val body = CoupangRequestBody(RequestBody.create(MediaType.parse("image/jpeg"), payload), callback)
        val out = Buffer()

        body.writeTo(out)

        assertEquals(payload.toList(), out.readByteArray().toList())
        assertEquals("start", events.first())
        // The last progress event, just before complete, reports the full length.
        assertEquals("10000/10000", events[events.size - 2])
        assertEquals("complete", events.last())
    }
}
