/*
 * Fetches the lite configuration from a URL kept in network shared preferences, after tagging the
 * URL with src and an optional session timestamp. Only the first network element is used, and it
 * is subject to a timeout. That element is unwrapped into its inner payload, failures pass through
 * logErrorAndResume keyed by the raw URL, and the result is handed back as a Maybe.
 */
package com.telvilia.mobile.domain.eats.data.datasource

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.eats.dto.JsonLiteConfigurationVO
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import io.reactivex.rxjava3.core.Maybe

class EatsLiteConfigurationRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val apiErrorLogger: ApiErrorLogger,
    private val linkParser: LinkParser,
    private val networkSharedPref: NetworkSharedPreference
) : EatsLiteConfigurationRemoteDataSource {
    override fun getLiteConfiguration(sessionTimestamp: Long?): Maybe<LiteConfigurationVO> {
        // With no stored URL, no request is made and the Maybe completes empty.
        val rawUrl = networkSharedPref.requestUris.mainLiteConfig ?: return Maybe.empty()
        val url = appendQueryParams(rawUrl, sessionTimestamp)
        // If no element arrives, singleOrError turns the empty result into an error, and a body
        // that is not successful or has no payload also errors through extractData.
        return network.get(url, JsonLiteConfigurationVO::class.java)
            .timeout(10000)
            .firstElement()
            .map(::convertResponse)
            .singleOrError()
            .logErrorAndResume(rawUrl, apiErrorLogger)
            .toMaybe()
    }

    /**
     * src is appended before sessionTimestamp, so a timestamp of 1700 makes the query gain
     * src=enter_eic and then sessionTimestamp=1700.
     */
    private fun appendQueryParams(url: String, sessionTimestamp: Long?): String {
        return url
            .withEatsInCousinQueryParameter()
            .withSessionTimestampQueryParameter(sessionTimestamp)
    }

    private fun String.withSessionTimestampQueryParameter(sessionTimestamp: Long?): String {
        if (sessionTimestamp == null) return this
        // If linkParser returns null, the URL is kept unchanged instead of the call failing.
        val timestampParameter = linkParser.appendQueryParameter(this, "sessionTimestamp", sessionTimestamp.toString())
        return timestampParameter ?: this
    }

    private fun String.withEatsInCousinQueryParameter(): String {
        val srcParameter = linkParser.appendQueryParameter(this, "src", "enter_eic")
        return srcParameter ?: this
    }

    private fun extractData(vo: JsonLiteConfigurationVO): LiteConfigurationVO {
        return when {
            vo.isSuccess && vo.rData != null -> vo.rData
            else -> throw LiteConfigurationError.Failed("Request LiteConfiguration failed")
        }
    }

    private fun convertResponse(vo: JsonLiteConfigurationVO): LiteConfigurationVO {
        return extractData(vo)
    }
}
