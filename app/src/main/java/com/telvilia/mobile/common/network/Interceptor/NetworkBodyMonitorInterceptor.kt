/*
 * Records timing marks and response size in the extras of a Profile.Api request tag. Untagged
 * requests pass through untouched. Tagged ones get their request and response bodies wrapped with
 * callbacks that store the current time under start and end keys. A request without a body gets a
 * single send-time mark instead.
 */
package com.telvilia.mobile.common.network.Interceptor

import com.telvilia.mobile.common.network.dto.BodyProgressCallback
import com.telvilia.mobile.common.network.dto.CoupangRequestBody
import com.telvilia.mobile.common.network.dto.CoupangResponseBody
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.tti.metrics.Profile
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkBodyMonitorInterceptor(
    private val timeProvider: CurrentTimeProvider
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // Only a Profile.Api tag turns measuring on. Any other tag, or none, makes the as? cast yield
    // null, and the request proceeds unwrapped.
    val api = request.tag() as? Profile.Api ?: return chain.proceed(request)

    // wrap request body with callback
    val requestWrapped = wrapRequestBody(request, createCallbackWithApi(api, "request_body_start", "request_body_end"))
    // Reference equality holds only when wrapRequestBody returned its input because the body was
    // null.
    if (requestWrapped == request) {
      api.extras.putLong("request_start_no_body", timeProvider.getCurrentTimeMillis())
    }

    // trigger request and wrap response body with callback
    val original = chain.proceed(requestWrapped)
    val responseWrapped = wrapResponseBody(original, createCallbackWithApi(api, "response_body_start", "response_body_end"))
    // response body content length
    val responseBody = responseWrapped.body()
    if (responseBody != null) {
      val contentLength = responseBody.contentLength()
      // A negative length means the size is unknown, so nothing is stored in that case.
      if (contentLength >= 0) {
        api.extras.putLong("response_content_length", contentLength)
      }
    }
    return responseWrapped
  }

  private fun createCallbackWithApi(api: Profile.Api, startKey: String, endKey: String): BodyProgressCallback {
    return object : BodyProgressCallback {
      override fun onStart() {
        api.extras.putLong(startKey, timeProvider.getCurrentTimeMillis())
      }

      /**
       * Progress updates are ignored; only the start and end times are recorded.
       */
      override fun onProgress(bytes: Long, total: Long) {
      }

      override fun onComplete() {
        api.extras.putLong(endKey, timeProvider.getCurrentTimeMillis())
      }
    }
  }

  private fun wrapRequestBody(request: Request, callback: BodyProgressCallback): Request {
    val requestBody = request.body() ?: return request

    // The method is passed again because OkHttp's request builder swaps the body only through
    // method().
    return request.newBuilder()
        .method(request.method(), CoupangRequestBody(requestBody, callback))
        .build()
  }

  private fun wrapResponseBody(response: Response, callback: BodyProgressCallback): Response {
    val responseBody = response.body() ?: return response

    return response.newBuilder()
        .body(CoupangResponseBody(responseBody, callback))
        .build()
  }
}
