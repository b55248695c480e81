/*
 * A file-private, replaceable factory that by default builds a GlideVolleyRequest from the URL,
 * future, priority and headers it is given.
 */
package com.telvilia.mobile.image.config

import com.android.volley.Request
import java.io.InputStream

// Default factory creating Glide Volley requests
private var requestFactory: VolleyRequestFactory = object : VolleyRequestFactory {
    override fun create(url: String, future: VolleyRequestFuture, priority: Request.Priority, headers: Map<String, String>): Request<InputStream> {
        return GlideVolleyRequest(url, future, priority, headers)
    }
}
