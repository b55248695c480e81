/*
 * Sends one "abnormal_api" log event per sub-level of an AbnormalResponseException, or a single
 * event with a null sub-level when the exception has none. The URL is refined by the refiner
 * registered for the domain, falling back to the default, and the unrefined URL is logged
 * alongside it. A null URL logs both as empty.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.CommonCheckingAbnormalApi
import com.telvilia.mobile.common.malfunction.AbnormalResponseException.SubLevelItems
import com.telvilia.mobile.common.malfunction.ValidationLogger.UrlRefiner

class ValidationLoggerImpl(
    private val urlRefiners: Map<String, UrlRefiner>
) : ValidationLogger {
    override fun logException(
        domain: String,
        url: String?,
        requestParam: String?,
        error: AbnormalResponseException
    ) {
        val requestURL: String
        val fullRequestURL: String

        if (url != null) {
            fullRequestURL = url
            requestURL = (urlRefiners[domain] ?: ValidationLogger.defaultUrlRefiner).refine(url)
        } else {
            fullRequestURL = ""
            requestURL = ""
        }

        val subLevelNames = ArrayList<String?>()
        val subLevels = ArrayList<SubLevelItems?>()
        // forEach returns Unit, so the run block executes only when takeIf yields null, which
        // happens when the map is null or empty.
        error.groupBySubLevel?.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
            subLevelNames.add(key)
            subLevels.add(value)
        } ?: run {
            subLevelNames.add(null)
            subLevels.add(null)
        }

        for (i in subLevelNames.indices) {
            val builder = CommonCheckingAbnormalApi.Builder()
                .setEventName("abnormal_api")
                .setDomain(domain)
                .setPageName(domain)
                .setRequestURL(requestURL)
                .setFullRequestURL(fullRequestURL)
                .setRequestParam(requestParam)
                .setAbnormalLevel(error.level)
                .setAbnormalSubLevel(subLevelNames[i])

            // Every event carries the full extra map, followed by its own sub-level's IDs under
            // that entry's idName.
            error.extra?.forEach { (key, value) ->
                builder.putExtra(key, value)
            }

            subLevels[i]?.let {
                builder.putExtra(it.idName, it.idList)
            }

            FluentLogger.createEventBuilder().setLog(builder.build()).send()
        }
    }
}
