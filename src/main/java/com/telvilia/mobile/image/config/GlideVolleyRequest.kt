/*
 * Volley GET request that hands the raw response bytes to a future as an InputStream for Glide.
 * parseNetworkResponse keeps the body bytes with a cache entry built from the headers, and
 * deliverResponse wraps those bytes in a ByteArrayInputStream. The future is also passed as the
 * error listener, so failures complete it too.
 */
package com.telvilia.mobile.image.config

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayInputStream
import java.io.InputStream

internal class GlideVolleyRequest(
    url: String,
    private val future: VolleyRequestFuture<InputStream>,
    private val priority: Request.Priority,
    private val headers: MutableMap<String, String>
) : Request<ByteArray>(Request.Method.GET, url, future) {

    override fun deliverResponse(response: ByteArray) {
        future.onResponse(ByteArrayInputStream(response))
    }

    /**
     * Returns the caller's map itself rather than a copy, so later changes to that map show up in
     * the headers read here.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return headers
    }

    override fun getPriority(): Request.Priority {
        return priority
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))
    }
}
