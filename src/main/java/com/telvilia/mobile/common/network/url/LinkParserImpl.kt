/*
 * Implements LinkParser by forwarding each call to the UrlUtil, SchemeUtil or UriProxy helpers.
 * Only two methods add null handling of their own.
 */
package com.telvilia.mobile.common.network.url

import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.foundation.util.UrlUtil

class LinkParserImpl : LinkParser {
    override fun getHostName(url: String?): String {
        return UrlUtil.getHost2(url)
    }

    override fun getQueryParameter(urlString: String?, query: String): String? {
        return UrlUtil.getQueryParam( urlString, query)
    }

    override fun getKeyValuePairsFromParam(url: String?): Map<String, String>? {
        return UrlUtil.parseQueryString(url)
    }

    override fun appendQueryParameter(urlString: String?, param: String, value: String): String? {
        return UrlUtil.appendQueryParamSafe( urlString, param, value )
    }

    override fun appendQueryParameters(baseUrl: String?, params: MutableMap<String, String>): String? {
       // A null base URL returns null without calling UrlUtil, so UrlUtil is only handed a
       // non-null string.
       return if (baseUrl != null) UrlUtil.appendQueryParams( baseUrl, params ) else null
    }

    override fun encodeURL(url: String?): String? {
        return UrlUtil.encodeUrl( url )
    }

    override fun decodeURL(url: String?): String? {
        return UrlUtil.decodeUrl( url )
    }

    override fun urlWithoutQuery(url: String?): String? {
        return UrlUtil.removeQuery( url )
    }

    /**
     * Scheme URLs are read through SchemeUtil, unlike getQueryParameter, which goes through
     * UrlUtil.
     */
    override fun getValueFromScheme(url: String?, queryName: String?): String? {
        return SchemeUtil.getQueryParameter2( url, queryName )
    }

    override fun getBooleanFromScheme(url: String?, queryName: String?, defaultValue: Boolean): Boolean {
        // A null queryName skips parsing and returns defaultValue. Otherwise the parsed URL's own
        // lookup decides, given the same default.
        return queryName?.run {
            UriProxy.parse( url ).getBooleanQueryParameter( queryName, defaultValue )
        } ?: defaultValue
    }
}
