/*
 * Marks responses from a few tracked endpoints with whether OkHttp reused a pooled connection and,
 * for fresh connections, how long connecting took. The per-call EventListener records connect
 * timing and reuse into thread-local slots. The interceptor runs chain.proceed, reads those slots
 * afterwards, copies them into response headers and then clears them. Both eventListenerFactory
 * and interceptor come from the shared INSTANCE and must be installed on the same client for the
 * headers to appear.
 */
package com.telvilia.mobile.network.http2

import android.os.SystemClock
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

/**
 * HTTP/2 커넥션 재사용 추적기
 *
 * 커넥션이 새로 생성되었는지 재사용되었는지 추적하고
 * 응답 헤더에 X-Internal-Connection-Reused 헤더를 추가합니다.
 */
internal class ConnectionReuseTracker private constructor() {

    @Volatile
    private var enabled: Boolean = false

    // ThreadLocal로 요청별 reused 상태 저장
    private val reusedFlag = ThreadLocal<Boolean>()
    /**
     * Per-thread slots are written by the listener during chain.proceed and read by the
     * interceptor on the same thread once it returns.
     */
    private val establishTime = ThreadLocal<Long>()

    /**
     * EventListener.Factory 생성
     *
     * OkHttpClient.Builder.eventListenerFactory()에 설정
     */
    fun eventListenerFactory(): EventListener.Factory {
        return EventListener.Factory { call -> createEventListener(call) }
    }

    private fun createEventListener(call: Call): EventListener {
        // A new listener per call keeps connectStarted scoped to that call.
        return ConnectionReuseEventListener()
    }

    /**
     * OkHttpClient가 저장한 factory 호출 시점에 EventListener 생성
     */
    private inner class ConnectionReuseEventListener : EventListener() {
        @Volatile
        private var connectStarted = false
        /**
         * Stays 0 when no connection was opened, which makes connectEnd skip the duration.
         */
        private var connectStartTime = 0L

        override fun connectStart(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy
        ) {
            connectStarted = true
            connectStartTime = SystemClock.elapsedRealtime()
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?
        ) {
            if (connectStartTime > 0) {
                // Elapsed-realtime difference: a start at 1000 ms and an end at 1180 ms give 180.
                val establishDuration = SystemClock.elapsedRealtime() - connectStartTime
                if (isTrackedCall(call)) {
                    establishTime.set(establishDuration)
                }
            }
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            if (isTrackedCall(call)) {
                // connectStart가 호출되지 않았으면 재사용
                val reused = !connectStarted
                reusedFlag.set(reused)
            }
        }

        override fun callEnd(call: Call) {
            // 호출 완료
        }

        override fun callFailed(call: Call, ioe: IOException) {
            // 호출 실패
        }
    }

    /**
     * Interceptor (응답 헤더에 재사용 정보 추가 - 모든 환경)
     */
    fun interceptor(): Interceptor {
        return Interceptor { chain -> intercept(chain) }
    }

    private fun intercept(chain: Interceptor.Chain): Response {
        val shouldTrack = isTrackedCall(chain.call())

        try {
            val response = chain.proceed(chain.request())

            // Untracked calls pass through untouched and leave the thread-local slots alone.
            if (!shouldTrack) return response

            val reused = reusedFlag.get()
            val establish = establishTime.get()

            // EventListener가 동작하지 않은 경우
            return if (reused == null) {
                response
            } else {
                val builder = response.newBuilder()
                    .addHeader(HEADER_CONNECTION_REUSED, reused.toString())

                // The establish-time header is only added for new connections that recorded a
                // duration.
                if (!reused && establish != null) {
                    builder.addHeader(HEADER_CONNECTION_ESTABLISH_TIME, establish.toString())
                }

                builder.build()
            }
        } finally {
            // Cleared in finally so a pooled thread does not carry one call's values into the
            // next, even when proceed throws.
            if (shouldTrack) {
                // 스레드 로컬 정리
                reusedFlag.remove()
                establishTime.remove()
            }
        }
    }

    fun enable() {
        enabled = true
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isTrackedCall(call: Call): Boolean {
        val path = call.request().url().encodedPath()
        // Prefix match against trackedPaths: /home/main/feed is tracked, /home is not.
        return trackedPaths.any { path.startsWith(it) || path.contains("$it?") }
    }

    companion object {
        /**
         * 응답 헤더 이름 (모든 환경)
         */
        const val HEADER_CONNECTION_REUSED = "X-Internal-Connection-Reused"
        const val HEADER_CONNECTION_ESTABLISH_TIME = "X-Internal-Connection-Establish-Time"

        @JvmField
        val INSTANCE = ConnectionReuseTracker()

        // 추적 대상 엔드포인트
        private val trackedPaths = listOf(
            "/intro",
            "/ablist",
            "/home/main"
        )
    }
}
