/*
 * Replaces the value of one existing query parameter by rebuilding the whole query. The String
 * overload parses the string, delegates to the Uri overload and converts the result back.
 */
package com.telvilia.mobile.common.network.url

import android.net.Uri

class UriParameterUpdaterImpl : UriParameterUpdater {
    override fun updateQueryParams(origin: Uri, parameterToUpdate: String, newValue: String): Uri {
        // A parameter that is absent from the query leaves the URI unchanged rather than being
        // added.
        if (origin.getQueryParameter(parameterToUpdate) == null) {
            return origin
        }

        val uriBuilder = origin.buildUpon()
        uriBuilder.clearQuery()
        // Each name is written once with its first value, so repeated parameters collapse to one.
        // Order of first appearance is kept.
        origin.queryParameterNames.forEach { param ->
            val value = if (param == parameterToUpdate) {
                newValue
            } else {
                origin.getQueryParameter(param)
            }
            uriBuilder.appendQueryParameter(param, value)
        }
        return uriBuilder.build()
    }

    override fun updateQueryParams(origin: String, parameterToUpdate: String, newValue: String): String {
        return updateQueryParams(Uri.parse(origin), parameterToUpdate, newValue).toString()
    }
}
