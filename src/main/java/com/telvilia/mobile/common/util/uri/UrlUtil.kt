/*
 * Appends query parameters to URL strings and extracts a query as a map. Parsing and rebuilding go
 * through UriProxy.
 */
package com.telvilia.mobile.common.util.uri

import com.telvilia.mobile.foundation.util.BuildConfigProvider
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil

fun appendQueryParam(url: String?, param: String, value: String): String? {
    if (url.isNullOrEmpty()) {
        return null
    }

    return try {
        // The parameter is appended rather than replaced, so "a?x=1" with x=2 becomes "a?x=1&x=2".
        UriProxy.parse(url).buildUpon()
            .appendQueryParameter(param, value).toString()
    } catch (e: Throwable) {
        // Debug builds surface the failure, release builds only log it
        if (BuildConfigProvider.isDebug()) {
            throw e
        }
        L.d("runCatchingThrowable", e)
        null
    }
}

fun appendQueryParams(url: String, params: Map<String, String>): String {
    if (url.isEmpty()) {
        return url
    }

    // An empty url or any Exception gives back the original url. appendQueryParam instead returns
    // null and rethrows in debug builds.
    return try {
        val builder: UriProxy.Builder = UriProxy.parse(url).buildUpon()
        params.entries.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        builder.toString()
    } catch (ignore: Exception) {
        url
    }
}

fun parseQueryParams(uri: String?): Map<*, *>? {
    if (uri.isNullOrEmpty()) {
        return null
    }
    return UrlUtil.parseQueryString(UriProxy.parse(uri).query)
}
