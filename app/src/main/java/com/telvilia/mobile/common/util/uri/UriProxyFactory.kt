/*
 * Creates UriProxy values and encodes or decodes strings. Each call resolves the delegate at that
 * moment and falls back to the Android-backed default while delegate is null.
 */
package com.telvilia.mobile.common.util.uri

import android.net.Uri

object UriProxyFactory {
    private var delegate: Delegate? = null

    private val defaultDelegate: Delegate = object : Delegate {
        override fun create(value: String?): UriProxy? {
            // Any Throwable raised while parsing becomes a null result, so createProxy callers
            // must handle null.
            return try {
                AndroidUriProxy(Uri.parse(value))
            } catch (ignored: Throwable) {
                null
            }
        }

        override fun decode(value: String?): String? {
            return Uri.decode(value)
        }

        override fun encode(value: String?): String {
            return Uri.encode(value)
        }
    }

    private fun currentDelegate(): Delegate {
        return delegate ?: defaultDelegate
    }

    fun createProxy(uri: String?): UriProxy? {
        return currentDelegate().create(uri)
    }

    fun decodeUri(value: String?): String? {
        return currentDelegate().decode(value)
    }

    fun encodeUri(value: String?): String {
        return currentDelegate().encode(value)
    }

    /**
     * A replacement must supply all three operations, since currentDelegate swaps them together.
     */
    interface Delegate {
        fun create(value: String?): UriProxy?
        fun decode(value: String?): String?
        fun encode(value: String?): String
    }
}
