/*
 * Pulls a banner from the search result's extra data and parses its "entity" part with the banner
 * parser, returning null when any step finds nothing.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.filter.GetSearchFilterMessageBoxUseCase
import com.telvilia.mobile.domain.search.util.BannerEntityParser
import com.google.gson.Gson
import org.json.JSONObject

class GetSearchFilterMessageBoxUseCaseImpl(
    private val searchResultModel: SearchResultModel,
    private val bannerEntityParser: BannerEntityParser
    ) : GetSearchFilterMessageBoxUseCase {

    override fun invoke(): BannerEntity? {
        // Either a missing extra data map or a missing "preventionBannerEntity" entry yields null.
        val extraDataMap = searchResultModel.extraDataMap ?: return null
        val bannerInfo = extraDataMap["preventionBannerEntity"] ?: return null
        // The entry is untyped, so it is serialized back to JSON text with Gson, which lets
        // org.json read it as an object.
        val bannerJson = Gson().toJson(bannerInfo)
        try {
            val jsonObject = JSONObject(bannerJson)
            // The get call throws when "entity" is absent, and the cast fails when it is not an
            // object; both cases land in the catch below.
            val entity = jsonObject["entity"] as JSONObject
            return bannerEntityParser.parser(entity.toString())
        } catch (e: Exception) {
            return null
        }
    }
}
