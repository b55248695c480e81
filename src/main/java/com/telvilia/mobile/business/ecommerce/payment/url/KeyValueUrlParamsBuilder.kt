/*
 * Builds a URL from a base URL, an optional path and query parameters, with fluent setters that
 * return the builder so calls chain before build(). Only the scheme and authority of the base URL
 * are kept, and its own path and query are replaced.
 */
package com.telvilia.mobile.business.ecommerce.payment.url

import android.net.Uri

open class KeyValueUrlParamsBuilder {
    private var baseUrl: String? = ""
    private var path: String? = ""
    /**
     * Backed by a HashMap, so query order follows hash iteration rather than insertion order, and
     * a repeated key overwrites the earlier value.
     */
    private val params: MutableMap<String, String> by lazy { createParams() }

    private fun createParams(): HashMap<String, String> {
        return HashMap()
    }

    protected fun buildUrl(): String {
        val uri = Uri.parse(baseUrl)

        val builder = Uri.Builder()
        builder.scheme(uri.scheme)
        builder.encodedAuthority(uri.authority)
        if (!path.isNullOrEmpty()) {
            builder.path(path)
        }

        for ((key, value) in params) {
            builder.appendQueryParameter(key, value)
        }
        return builder.toString()
    }

    fun addParam(key: String?, value: String?): KeyValueUrlParamsBuilder {
        // Null or empty keys and values are skipped without error, so no parameter with an empty
        // value ever appears.
        if (key != null && key.isNotEmpty() && value != null && value.isNotEmpty()) {
            params[key] = value
        }
        return this
    }

    fun build(): String {
        return buildUrl()
    }

    /**
     * path 를 설정한다.
     */
    fun setPath(path: String?): KeyValueUrlParamsBuilder {
        this.path = path
        return this
    }

    fun setBaseUrl(baseUrl: String?): KeyValueUrlParamsBuilder {
        this.baseUrl = baseUrl
        return this
    }
}
