/*
 * Declares the logger for abnormal API responses and the UrlRefiner hook that turns a request URL
 * into the form that gets logged.
 */
package com.telvilia.mobile.common.malfunction

import java.util.regex.Pattern

interface ValidationLogger {
    fun logException(domain: String, url: String?, requestParam: String?, error: AbnormalResponseException)
    fun interface UrlRefiner {
        fun groupTo(url: String, pattern: Pattern, to: String): String {
            val matcher = pattern.matcher(url)
            // The result of find is not checked. When nothing matches, group(1) throws
            // IllegalStateException and the URL is returned unchanged.
            matcher.find()

            return try {
                matcher.group(1).orEmpty() + to
            } catch (e: IllegalStateException) {
                url
            }
        }

        fun refine(url: String): String
    }

    companion object {
        // Drops the query string.
        internal val defaultUrlRefiner: UrlRefiner = UrlRefiner { it.split("?").firstOrNull() ?: "" }
    }
}
