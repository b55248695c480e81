/*
 * String extensions that set or remove one query parameter in a URL string.
 */
package com.telvilia.mobile.domain.plp.util.url

import android.net.Uri
import com.telvilia.mobile.common.util.uri.UriProxy

fun String.replaceQueryParameter(parameterName: String, value: String): String {
    // An empty value returns the URL untouched instead of writing an empty parameter.
    if (value.isEmpty()) {
        return this
    }

    val uriProxy = UriProxy.parse(this)
    val parameterNames = uriProxy.queryParameterNames
    val uriBuilder = uriProxy.buildUpon().clearQuery()

    // Copies every other parameter, then appends the new pair last. For example, a=1&query=x&b=2
    // with query=y becomes a=1&b=2&query=y.
    parameterNames.forEach {
        if (it != parameterName) {
            uriBuilder.appendQueryParameter(it, uriProxy.getQueryParameter(it))
        }
    }

    uriBuilder.appendQueryParameter(parameterName, value)

    return uriBuilder.build().toString()
}

fun String.removeQueryParameter(parameterName: String): String {
    val uri = Uri.parse(Uri.decode(this))
    val resultUriBuilder = uri.buildUpon()
    // If the parameter is absent, the original string is returned unchanged.
    val parameterValue = uri.getQueryParameter(parameterName) ?: return this

    val query = uri.encodedQuery
    // Removes the literal name=value text from the query. For example, a=1&nextPageKey=k&b=2
    // becomes a=1&&b=2.
    val resultQuery = query?.replace("$parameterName=$parameterValue", "")
    return resultUriBuilder
        .encodedQuery(resultQuery)
        .toString()
}
