/*
 * Turns a JSON string into a BannerEntity with the shared default Gson instance from
 * CommonGsonProvider, so parsing follows that instance's configuration.
 */
package com.telvilia.mobile.domain.search.util

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider

class BannerEntityParserImpl constructor(
    private val commonGsonProvider: CommonGsonProvider
) : BannerEntityParser {
    override fun parser(json: String?): BannerEntity {
        return commonGsonProvider.defaultGson.fromJson(json, BannerEntity::class.java)
    }
}
