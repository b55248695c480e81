/*
 * Rebuilds a URL whose query merges the request URL's own parameters with a map of boolean flags.
 * A flag overwrites an existing parameter of the same name, and the whole query is then written
 * back from the merged map.
 */
package com.telvilia.mobile.domain.sdp.util.url

import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.UrlProvider
import com.telvilia.mobile.common.util.uri.UriProxy

class AlternativePageUrlProviderImpl : UrlProvider {
    private fun buildUrl(param: AlternativePageUrlParam): String? {
        val url = UriProxy.parse(param.requestUrl)
        val builer  = url.buildUpon()
        // mutableMapOf keeps insertion order, so original parameters come first and new flags
        // after them. An overwritten key keeps its original position, and a repeated key collapses
        // to its first value.
        var queryMap: MutableMap<String, String> = mutableMapOf()

        // If reading the query throws, the map keeps whatever was collected before the failure.
        if (param.requestUrl.contains("?")) {
            try {
                url.getQueryParameterNames()?.let {
                    for (key in  it) {
                        url.getQueryParameter(key)?.let { value->
                            queryMap.put(key, value)
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }

        for (key in param.queryParamsMap.keys) {
            param.queryParamsMap.get(key)?.let {
                // A Boolean value is written as the text true or false.
                queryMap[key] = it.toString()
            }
        }

        // The original query is dropped here, so only entries from the merged map appear in the
        // result.
        builer.clearQuery()
        for (key in queryMap.keys) {
            queryMap.get(key)?.let {
                builer.appendQueryParameter(key,it)
            }
        }

        return builer.build().toString()
    }

    override fun provide(params: UrlParams): String {
        if (params is AlternativePageUrlParam) {
            // Any params type other than AlternativePageUrlParam yields an empty string.
            return buildUrl(params).orEmpty()
        }
        return ""
    }

    data class AlternativePageUrlParam constructor(val queryParamsMap : Map<String, Boolean>, val requestUrl: String) : UrlParams
}
