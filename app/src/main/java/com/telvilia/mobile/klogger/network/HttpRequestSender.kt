/*
 * Sends batches of session events over HTTP. The factory builds the Request, which is converted to
 * an OkHttp request and enqueued asynchronously on the shared client. Outcomes are only logged:
 * nothing is retried here or reported back to the caller.
 */
package com.telvilia.mobile.klogger.network

import com.telvilia.mobile.klogger.Logger
import com.telvilia.mobile.klogger.SessionEvent

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

internal class HttpRequestSender(private val factory: HttpRequestFactory) {

    fun send(events: List<SessionEvent>) {
        try {
            // Any exception from building the request is logged and swallowed, so the calling
            // worker loop keeps running.
            sendRequest(factory.createRequest(events))
        } catch (ex: Exception) {
            Logger.logException(ex, "failed to create request")
        }
    }

    private fun sendRequest(request: Request?) {
        if (request == null) {
            return
        }

        val mediaType = MediaType.parse(request.contentType)
        val requestBuilder = okhttp3.Request.Builder()
            .url(request.url)
            .method(request.method, RequestBody.create(mediaType, request.content))

        // enqueue returns at once, and the callbacks run on OkHttp's dispatcher threads rather
        // than the caller's.
        val call = client.newCall(requestBuilder.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.debug("transfer request failed")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // 필수!! 소켓 리소스 회수
                    response.body()?.close()
                } catch (ignore: Exception) {
                    Logger.logException(ignore, "failed to close connection socket")
                }
                Logger.debug("transfer request successful")
            }
        })
    }
}
