/*
 * Parses review JSON with Gson, reading every ReviewVO field as a concrete subclass chosen by its
 * viewType string. On each parse3 call, the polymorphic adapter factory is built and added to the
 * default Gson builder. The reader is then deserialized into responseClass.
 */
package com.telvilia.mobile.domain.review.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropListVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.dto.AdventurerProductVO
import com.telvilia.mobile.domain.review.dto.ReviewDividerVO
import com.telvilia.mobile.domain.review.dto.ReviewFlexBoxVO
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO
import com.telvilia.mobile.domain.review.dto.ReviewImageFlexboxVO

import java.io.Reader

class ReviewJsonExtractor<out T>(private val commonGsonProvider: CommonGsonProvider) : JsonExtractor<T>(commonGsonProvider) {
    override fun parse3(responseClass: Class<*>?, reader: Reader?): Any? {

        // Each known viewType string maps to one subtype; AdventurerProductVO is registered as the
        // default subtype.
        val mapAdaptorFactory = RuntimeTypeAdapterFactory.ofWithTypeField(ReviewVO::class.java, "viewType")
            .registerSubtype(ReviewFlexBoxVO::class.java, "REVIEW_FLEXBOX")
            .registerSubtype(ReviewImageFlexboxVO::class.java, "REVIEW_IMAGE_FLEXBOX")
            .registerSubtype(ReviewDropListVO::class.java, "REVIEW_DROP_VIEW")
            .registerSubtype(ReviewDividerVO::class.java, "REVIEW_DIVIDER")
            .registerSubtype(ReviewHeaderBannerVO::class.java, "REVIEW_LIST_BANNER")
            .registerDefaultSubtype(AdventurerProductVO::class.java)

        // A new factory and Gson instance are created on every parse; nothing is cached between
        // calls.
        val gson = commonGsonProvider.defaultGsonBuilder.registerTypeAdapterFactory(mapAdaptorFactory).create()
        // The returned object is typed by responseClass rather than T, so callers must pass the
        // class they expect back.
        return gson.fromJson(reader, responseClass)
    }
}
