package com.telvilia.mobile.common.network.dto

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * 파일 업로드 진행상황을 알려주기 위한 body
 *
 * [RequestBody]를 상속받아 업로드 및 프로그램 정의 한다
 *
 * @param requestBody 업로드 하기 위한 body, 실제 업로드 작업 수행
 * @param progressCallback 프로그램 변경 사항 전달을 위한 callback
 */
class CoupangRequestBody(private val requestBody: RequestBody,
                         private val progressCallback: BodyProgressCallback): RequestBody() {

    /**
     * 업로드 상태 변경시 로직 수행 할 내부 클래스
     *
     * - [ForwardingSink]를 상속 받아 원하는 로직을 수행한다.
     * - 본 객체는 write 메소드를 재정의 하며, write 호출 마다 프로그램 상황을 전달 하기위해 callback 을 호출한다.
     *
     * @param delegate 원 객체 ( 업로드 할 객체 )
     * @param bytesWritten 업로드 한 byte ( 초기 생성시 0 )
     * @param writeCallback write 마다 호출 할 함수
     * @param completeCallback 업로드 완료시 호출 할 함수
     */
    private class InternalSink(delegate: Sink,
                               private var bytesWritten: Long = 0L,
                               private val writeCallback: (writeByte: Long) -> Unit,
                               private val completeCallback: () -> Unit): ForwardingSink(delegate) {

        private var started: Boolean = false

        /**
         * The delegate write happens before any callback, so reported counts only cover bytes it
         * accepted; if it throws, nothing is reported.
         */
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // The first write reports the running count while it is still 0, which reportProgress
            // turns into onStart. Writes of 8192 and then 100 bytes give onStart, onProgress(8192,
            // len), onProgress(8292, len).
            if (!started) {
                started = true
                writeCallback.invoke(bytesWritten) // Progress Callback
            }

            if (byteCount > 0) {
                bytesWritten += byteCount
                writeCallback.invoke(bytesWritten) // Progress Callback
            }

            // Fires whenever a write drains the source buffer, not only at the end of the body.
            if (source.exhausted()) {
                completeCallback.invoke()
                started = false
            }
        }
    }

    private fun reportProgress(requestBody : CoupangRequestBody, writeByte: Long) {
        // Zero means "started". Other values go to onProgress with contentLength(), which is -1
        // when the length is unknown.
        if (writeByte == 0L) {
            requestBody.progressCallback.onStart()
        } else {
            requestBody.progressCallback.onProgress(writeByte, requestBody.contentLength())
        }
    }

    private fun reportComplete(requestBody: CoupangRequestBody) {
        requestBody.progressCallback.onComplete()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // A fresh sink per writeTo call, so the count starts from 0 each time the body is written.
        val progressSink = InternalSink(
            delegate = sink,
            writeCallback = { writeByte: Long -> reportProgress(this, writeByte) },
            completeCallback = { reportComplete(this) }
        )

        val bufferedSink = progressSink.buffer()

        requestBody.writeTo(bufferedSink)

        // Pushes the bytes still held in the buffer through InternalSink. It flushes but does not
        // close, so the caller's sink stays open.
        bufferedSink.flush()
    }
}
