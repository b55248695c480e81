/*
 * Wraps an android.net.Uri behind the UriProxy interface and forwards every read to it. Editing
 * goes through buildUpon, which returns a private Builder around a platform Uri.Builder. Each
 * setter changes that one builder and returns the same instance for chaining. build wraps the
 * result in a new AndroidUriProxy and leaves the source proxy unchanged. Equality, hashing and
 * text all come from the wrapped Uri.
 */
package com.telvilia.mobile.common.util.uri

import android.net.Uri

internal class AndroidUriProxy(private val uri: Uri) : UriProxy {
    override fun getUri(): Uri? = uri

    /**
     * The wrapped Uri.Builder keeps its state after build, so further edits and builds on the same
     * Builder carry the earlier changes forward.
     */
    private class Builder(private val uriBuilder: Uri.Builder) : UriProxy.Builder {
        override fun appendEncodedPath(encodedPath: String?): UriProxy.Builder {
            uriBuilder.appendEncodedPath(encodedPath)
            return this
        }

        override fun appendPath(path: String?): UriProxy.Builder {
            uriBuilder.appendPath(path)
            return this
        }

        override fun appendQueryParameter(key: String?, value: String?): UriProxy.Builder {
            uriBuilder.appendQueryParameter(key, value)
            return this
        }

        override fun authority(authority: String?): UriProxy.Builder {
            uriBuilder.authority(authority)
            return this
        }

        override fun build(): UriProxy {
            return AndroidUriProxy(uriBuilder.build())
        }

        override fun clearQuery(): UriProxy.Builder {
            uriBuilder.clearQuery()
            return this
        }

        override fun encodedAuthority(authority: String?): UriProxy.Builder {
            uriBuilder.encodedAuthority(authority)
            return this
        }

        override fun encodedPath(path: String?): UriProxy.Builder {
            uriBuilder.encodedPath(path)
            return this
        }

        override fun encodedQuery(query: String?): UriProxy.Builder {
            uriBuilder.encodedQuery(query)
            return this
        }

        override fun path(path: String?): UriProxy.Builder {
            uriBuilder.path(path)
            return this
        }

        override fun scheme(scheme: String?): UriProxy.Builder {
            uriBuilder.scheme(scheme)
            return this
        }

        override fun toString(): String {
            // A fresh Uri is built on each call, so the text matches what build would give at that
            // moment.
            return build().toString()
        }
    }

    override fun buildUpon(): UriProxy.Builder {
        // Uri.buildUpon starts a new builder from this Uri's parts, so edits on it never reach
        // this proxy.
        return Builder(uri.buildUpon())
    }

    override fun getHost(): String? = uri.host

    override fun getBooleanQueryParameter(key: String, defaultValue: Boolean): Boolean {
        return uri.getBooleanQueryParameter(key, defaultValue)
    }

    override fun getLastPathSegment(): String? = uri.lastPathSegment
    override fun getPath(): String? = uri.path
    override fun getPathSegments(): List<String> = uri.pathSegments
    override fun getQuery(): String? = uri.query

    override fun getQueryParameter(key: String?): String? {
        return uri.getQueryParameter(key)
    }

    override fun getQueryParameterNames(): Set<String> = uri.queryParameterNames
    override fun getScheme(): String? = uri.scheme
    override fun getUserInfo(): String? = uri.userInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another AndroidUriProxy can be equal, so a different UriProxy implementation with
        // the same text compares unequal.
        if (other !is AndroidUriProxy) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same wrapped Uri that equals compares, keeping the two consistent.
        return uri.hashCode()
    }

    override fun toString(): String {
        return uri.toString()
    }
}
