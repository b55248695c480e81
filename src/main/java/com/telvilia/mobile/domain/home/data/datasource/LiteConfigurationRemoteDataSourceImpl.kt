/*
 * Fetches the lite configuration from urlProvider's main url, with query parameters added for A/B
 * options, the session timestamp and two wow discovery bubble exposure values. The response
 * envelope is unwrapped into LiteConfigurationVO, and a failure flag or missing data becomes
 * LiteConfigurationError.Failed before logErrorAndResume. The exposure values are read from
 * homeSharedPreference once, at construction, so later preference changes are not seen by this
 * instance.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.home.dto.JsonLiteConfigurationVO
import com.telvilia.mobile.platform.rds.theme.Theme
import io.reactivex.rxjava3.core.Maybe

class LiteConfigurationRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlProvider: HomeUrlProvider,
    private val apiErrorLogger: ApiErrorLogger,
    private val linkParser: LinkParser,
    private val themeProvider: ApplicationThemeProvider,
    homeSharedPreference: HomeSharedPreference
) : LiteConfigurationRemoteDataSource {

    private val wowDiscoveryBubbleExposeCount: Int? = homeSharedPreference.wowDiscoveryBubbleExposeCount
    private val wowDiscoveryBubbleLastExposeTimeStamp: Long? = homeSharedPreference.wowDiscoveryBubbleLastExposeTimeStamp

    companion object {
        /**
         * Passed to timeout below as 10000.
         */
        private const val LITE_CONFIG_REQUEST_TIME_OUT = 10 * 1000
        private const val PARAM_AB_OPTIONS = "abOptions"
        private const val PARAM_SESSION_TIMESTAMP = "sessionTimestamp"
    }

    /**
     * Each step keeps the previous url when appendQueryParameter returns null. For example, an
     * option map {a=1, b=2} gives abOptions "a:1,b:2", with no trailing comma because the
     * separator is added only while more entries remain.
     */
    private fun appendParameters(url:String, sessionTimestamp: Long?): String {
        // Under Theme.RLUX the value is an empty string, but the abOptions parameter is still
        // appended.
        val abOptions = if (themeProvider.theme == Theme.RLUX) "" else buildString {
            val iterator = CommonABTestMap.getAbOptionMap().entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                append("${entry.key}:${entry.value}")
                if (iterator.hasNext()) append(',')
            }
        }

        return url.let { linkParser.appendQueryParameter(it, PARAM_AB_OPTIONS, abOptions) ?: it  }
            .let { if (sessionTimestamp != null) linkParser.appendQueryParameter(it, PARAM_SESSION_TIMESTAMP, sessionTimestamp.toString()) ?: it else it }
            .let {
                // Each exposure parameter is added only when its stored value is non-null.
                wowDiscoveryBubbleExposeCount?.let { count ->
                    linkParser.appendQueryParameter(it, "wowDiscoveryBubbleExposeCount", count.toString())
                } ?: it
            }
            .let {
                wowDiscoveryBubbleLastExposeTimeStamp?.let { timeStamp ->
                    linkParser.appendQueryParameter(it, "wowDiscoveryBubbleLastExposeTimeStamp", timeStamp.toString())
                } ?: it
            }
    }

    @Throws(LiteConfigurationError.Failed::class)
    private fun extractLiteConfiguration(vo: JsonLiteConfigurationVO): LiteConfigurationVO =
        if (!vo.isSuccess || vo.rData == null) {
            throw LiteConfigurationError.Failed("Request LiteConfiguration failed")
        } else {
            vo.rData
        }

    override fun getLiteConfiguration(sessionTimestamp: Long?): Maybe<LiteConfigurationVO> {
        // Without a config url no request is made and the Maybe completes empty.
        val url = urlProvider.mainLiteConfigUrl ?: return Maybe.empty()
        // A Failed thrown in map turns into the stream's error; singleOrError then requires
        // exactly one item before the result is logged and converted to a Maybe.
        return network.get(appendParameters(url, sessionTimestamp), JsonLiteConfigurationVO::class.java)
            .timeout(LITE_CONFIG_REQUEST_TIME_OUT)
            .toObservable()
            .map { vo -> extractLiteConfiguration(vo) }
            .singleOrError()
            .logErrorAndResume(url, apiErrorLogger)
            .toMaybe()
    }
}
