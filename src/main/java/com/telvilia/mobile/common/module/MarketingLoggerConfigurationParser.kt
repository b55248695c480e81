/*
 * Turns a JSON string into a MarketingLoggerConfiguration using a Gson instance that has a runtime
 * type adapter factory for LogModuleConfiguration subtypes, with UnknownConfiguration registered
 * as the default subtype.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.google.gson.Gson

class MarketingLoggerConfigurationParser() {
    fun parse(jsonString: String): MarketingLoggerConfiguration? {
        return try {
            with(
                RuntimeTypeAdapterFactory.d(LogModuleConfiguration::class.java, "name")
                    .g(AppsFlyerConfiguration::class.java, "AppsFlyer")
                    .registerDefaultSubtype(UnknownConfiguration::class.java)
            ) {
                Gson().newBuilder().registerTypeAdapterFactory(this).create()
            }.fromJson(jsonString, MarketingLoggerConfiguration::class.java)
        } catch (ignored: Exception) {
            null
        }
    }
}
