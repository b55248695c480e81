/*
 * Reads query parameters from URL strings and tests whether a URI uses one of two fixed schemes.
 * The String overload of isCoupangScheme parses its argument as a whole URI and reuses the Uri
 * overload.
 */
package com.telvilia.mobile.platform.member.util

import android.net.Uri

class SchemeUtilImpl : SchemeUtil {
    override fun getValueFromScheme(url: String?, key: String?): String? {
        // Null or empty input returns null without parsing.
        return if (!url.isNullOrEmpty()) {
            Uri.parse(url).getQueryParameter(key)
        } else null
    }

    /**
     * Any exception from parsing or reading the parameter becomes null.
     */
    override fun getValueFromSchemeIgnoreException(url: String?, key: String?): String? {
        return try {
            getValueFromScheme(url, key)
        } catch (ignore: Exception) {
            null
        }
    }

    override fun isCoupangScheme(uri: Uri?): Boolean {
        return uri != null && SCHEME == uri.scheme
    }

    override fun isRluxScheme(uri: Uri?): Boolean {
        return uri != null && RLUX_SCHEME == uri.scheme
    }

    /**
     * The argument is parsed as a full URI, and its scheme part is compared with SCHEME. Empty
     * input or any parse exception gives false.
     */
    override fun isCoupangScheme(scheme: String?): Boolean {
        return try {
            if (!scheme.isNullOrEmpty()) {
                isCoupangScheme(Uri.parse(scheme))
            } else {
                false
            }
        } catch (ignore: Exception) {
            false
        }
    }

    companion object {
        const val SCHEME = "coupang"
        const val RLUX_SCHEME = "coupangrlux"
    }
}
