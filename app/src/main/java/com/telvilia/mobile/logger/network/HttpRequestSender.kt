/*
 * Turns batches of session events into HTTP requests and sends them asynchronously through OkHttp.
 * send asks the request factory for a request, and sendRequest copies its URL, method, content
 * type and body into an OkHttp request, adds the headers the supplier returns at that moment, and
 * enqueues the call. A transport failure goes to the failure callbacks the request carries, while
 * any response, whatever its status, is only closed and logged. A module-level client with short
 * timeouts is exposed through getClient, separate from the client each sender gets from its
 * factory.
 */
package com.telvilia.mobile.logger.network

import com.telvilia.mobile.logger.Logger
import com.telvilia.mobile.logger.SessionEvent
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Keeps at most one idle connection, for up to 15 seconds; the pool limits idle connections, not
 * concurrent calls.
 */
private val client = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(20, TimeUnit.SECONDS)
    .writeTimeout(20, TimeUnit.SECONDS)
    .connectionPool(ConnectionPool(1, 15, TimeUnit.SECONDS))
    .retryOnConnectionFailure(true)
    .build()

fun getClient(): OkHttpClient = client

/**
 * Sends each batch as one asynchronous request, with the headers the supplier gives at send time.
 * A failed transfer is handed to the failure callbacks of the batch's events.
 */
class HttpRequestSender(
    private val requestFactory: RequestFactory,
    httpClientFactory: HttpClientFactory,
    private val requestHeader: () -> Map<String, Any?>?
) {
    private val httpClient: OkHttpClient = httpClientFactory.createClient()

    fun send(events: List<SessionEvent>) {
        try {
            // An exception while building or enqueuing is logged and swallowed, and the events'
            // failure callbacks are not run in that case.
            sendRequest(requestFactory.make(events))
        } catch (ex: Exception) {
            Logger.logException(ex, "failed to create request")
        }
    }

    private fun sendRequest(request: Request?) {
        // A null request from the factory means nothing is sent.
        if (request == null) {
            return
        }

        val requestBuilder = okhttp3.Request.Builder()
            .url(request.url)
            .method(request.method, RequestBody.create(MediaType.parse(request.contentType), request.content))
        // The supplier is called on each send, so headers reflect current state; a null map adds
        // none, null values are skipped and others go through toString.
        requestHeader()?.forEach { (name, value) ->
            if (value != null) {
                requestBuilder.addHeader(name, value.toString())
            }
        }

        httpClient.newCall(requestBuilder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.logDebug("transfer request failed")
                // This runs on an OkHttp dispatcher thread, not the caller's; null entries in the
                // list are skipped.
                request.failureCallbacks.forEach { it?.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing releases the connection to the pool; the body is not read, and HTTP
                // error statuses take this path rather than onFailure.
                response.close()
                Logger.logDebug("transfer request successful")
            }
        })
    }
}
