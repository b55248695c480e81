/*
 * Parses a page response through the parent parser and hands back an anonymous MlpPageResponse
 * that replaces its data and message. The page data is checked for alien entity errors and
 * unwrapped once, when the wrapper is built. The code is delegated as is. The message is exposed
 * only while MlpConfig allows it.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.dto.MlpPageData
import com.telvilia.mobile.domain.mlp.dto.MlpPageResponse
import com.telvilia.mobile.domain.mlp.extension.logAlienEntityErrors
import com.telvilia.mobile.domain.mlp.extension.unwrapEntityList
import java.io.Reader

open class LegacyMlpPageParser(
    commonGsonProvider: CommonGsonProvider,
    jsonExtractorManager: JsonExtractorManager
) : MlpPageDataParser<MlpPageResponse>(commonGsonProvider, jsonExtractorManager) {
    override fun parse(responseClass: Class<MlpPageResponse>, reader: Reader): MlpPageResponse = super.parse(responseClass, reader).let { response ->
        object : MlpPageResponse() {
            // The logging runs on the original data before unwrapping, and both happen once per
            // parse rather than once per getRdata call.
            val realData: MlpPageData? = response?.rData?.let { responseData: MlpPageData -> responseData.also { it.logAlienEntityErrors() }.unwrapEntityList() }

            override fun getrCode(): String? = response?.getrCode()

            // The config is read on every call, so a change to it after parsing affects later
            // reads.
            override fun getrMessage(): String? = if (MlpConfig.isResponseMessageEnabled()) response?.getrMessage() else null

            override fun getRdata(): MlpPageData? = this.realData
        }
    }
}
