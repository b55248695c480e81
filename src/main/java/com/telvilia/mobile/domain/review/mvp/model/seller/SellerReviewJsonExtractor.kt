/*
 * Parses the seller review detail JSON with a Gson instance whose type factory maps each
 * polymorphic list entry to a concrete CommonListEntity subtype.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.domain.review.model.dto.JsonSellerReviewDetailVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewEntity
import com.telvilia.mobile.domain.review.mvp.model.util.RuntimeTypeAdapterFactory
import com.google.gson.GsonBuilder
import java.io.IOException
import java.io.Reader

class SellerReviewJsonExtractor : JsonExtractor<JsonSellerReviewDetailVO>() {

    /**
     * Declares the checked IOException and the ClassCastException so that Java callers see them.
     */
    @Throws(ClassCastException::class, IOException::class)
    override fun extract(responseClass: Class<JsonSellerReviewDetailVO>, reader: Reader): JsonSellerReviewDetailVO? {
        // List entries without a known type are read as seller reviews
        val factory: RuntimeTypeAdapterFactory<CommonListEntity> = RuntimeTypeAdapterFactory.of(CommonListEntity::class.java)
                .registerDefaultSubtype(SellerReviewEntity::class.java)
        // A new Gson instance is built on each call, so calls share no state.
        val gson = GsonBuilder().registerTypeAdapterFactory(factory).create()
        // Gson reads the whole response from the reader; an empty document makes it return null.
        return gson.fromJson<JsonSellerReviewDetailVO>(reader, JsonSellerReviewDetailVO::class.java)
    }
}
