/*
 * Deserializes seller review detail JSON with Gson, registering a runtime type adapter factory on
 * CommonListEntity with SellerReviewEntity as its default subtype.
 */
package com.telvilia.mobile.domain.review.data.extractor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.review.dto.JsonSellerReviewDetailVO
import com.telvilia.mobile.domain.review.dto.SellerReviewEntity

import java.io.Reader

class SellerReviewJsonExtractor(private val commonGsonProvider: CommonGsonProvider) : JsonExtractor<JsonSellerReviewDetailVO>(commonGsonProvider) {
    public override fun parse3(responseClass: Class<*>, reader: Reader): JsonSellerReviewDetailVO? {
        val mapAdaptorFactory = RuntimeTypeAdapterFactory.of(CommonListEntity::class.java)
                .registerDefaultSubtype(SellerReviewEntity::class.java)

        val gson = commonGsonProvider.defaultGsonBuilder
                .registerTypeAdapterFactory(mapAdaptorFactory)
                .create()
        // responseClass is ignored; the result is always parsed as JsonSellerReviewDetailVO.
        return gson.fromJson(reader, JsonSellerReviewDetailVO::class.java)
    }
}
