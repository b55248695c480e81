/*
 * Blocking HTTP helper built on OkHttp. It posts either a JSON string or a protobuf message and
 * parses the response body with Gson into a given class or with a protobuf Parser. The media
 * types, the client and Gson are each created lazily on first use and then reused by every call.
 * Each call runs on the calling thread until a response arrives or the timeout ends. runCatching
 * turns any exception, such as a timeout, an I/O error or a parse error, into a failed Result.
 */
package com.telvilia.mobile.domain.advertising.network

import com.google.gson.Gson
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * timeoutMillis sets the connect, read and write timeouts. It is read once, when the lazy client
 * is first built.
 */
class SynchronizationNetwork constructor(
    private var timeoutMillis: Long = 15000L
) {
    // region field
    companion object {
        private const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
        private const val PROTOBUF_MEDIA_TYPE = "application/x-protobuf"
    }

    private val jsonMediaType: MediaType? by lazy { createJsonMediaType() }
    private val protobufMediaType: MediaType? by lazy { createProtobufMediaType() }
    /**
     * The lazy delegate builds the client only once, even if several threads use it at the same
     * time.
     */
    private val okHttpClient: OkHttpClient by lazy { createOkHttpClient() }
    private val gson: Gson by lazy { createGson() }
    // endregion

    // region private
    private fun createProtobufMediaType(): MediaType? =
        PROTOBUF_MEDIA_TYPE.toMediaTypeOrNull()

    private fun createGson(): Gson = Gson()

    private fun createJsonMediaType(): MediaType? =
        JSON_MEDIA_TYPE.toMediaTypeOrNull()

    private fun createOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .connectionPool(ConnectionPool(1, 15, TimeUnit.SECONDS))
            .retryOnConnectionFailure(true)
            .build()
    // endregion

    // region public
    fun postJson(
        url: String,
        clazz: Class<*>,
        headers: Map<String, String>?,
        jsonBody: String,
    ): Result<Any?> = runCatching {
        // toMediaTypeOrNull gives null for a string it cannot parse, and the body then has no
        // Content-Type.
        val body = jsonBody.toRequestBody(jsonMediaType)
        val client = this.okHttpClient
        val parser = this.gson
        client
            .newCall(
                Request.Builder()
                    .url(url)
                    .post(body)
                    .apply {
                        headers?.forEach { (k, v) ->
                            addHeader(k, v)
                        }
                    }
                    .build()
            )
            .execute()
            .body
            ?.string()
            .let {
                // A missing body passes null to Gson, which returns null, so the Result is a
                // success holding null.
                parser.fromJson(it, clazz)
            }
    }

    fun postProtobuf(
        url: String,
        headers: Map<String, String>?,
        body: MessageLite,
        responseParser: Parser<*>,
    ): Result<Any?> = runCatching {
            val bytes = body.toByteArray()
            // Sends the whole serialized message, from offset 0 for bytes.size bytes.
            val requestBody = bytes.toRequestBody(protobufMediaType, 0, bytes.size)
            val client = this.okHttpClient
            val parser = responseParser
            client
                .newCall(
                    Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .apply {
                            headers?.forEach { (k, v) ->
                                addHeader(k, v)
                            }
                        }
                        .build()
                )
                .execute()
                .body
                ?.bytes()!!
                .let {
                    // A missing body makes the !! above throw, and malformed bytes make parseFrom
                    // throw. runCatching turns both into a failed Result.
                    parser.parseFrom(it)
                }
        }
    // endregion
}
