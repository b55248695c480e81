/*
 * Parses JSON into SimilarItem subclasses by reading the "type" field of each object. parse3 adds
 * a polymorphic adapter factory to the shared Gson builder, creates a Gson from it and reads the
 * requested class from the reader.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItem

import java.io.Reader

class SimilarItemsJsonExtractor<T>(private val gsonProvider: CommonGsonProvider) :
    JsonExtractor<T>(gsonProvider) {

    // Maps the JSON "type" field to SimilarItem subtypes, falling back to FallbackVO.
    private fun createRuntimeTypeAdapterFactory(): RuntimeTypeAdapterFactory {
        return RuntimeTypeAdapterFactory.of(SimilarItem::class.java, "type")
            .registerSubtype(SimilarItem.MultiSimilarItemVO::class.java, "NORMAL")
            .registerSubtype(SimilarItem.SingleSimilarItemVO::class.java, "SINGLE")
            .registerSubtype(SimilarItem.FlexboxSimilarItemVO::class.java, "FLEXBOX")
            .registerDefaultSubtype(SimilarItem.FallbackVO::class.java)
    }

    /**
     * Every SimilarItem-typed value met while reading the target class goes through the factory,
     * so nested lists of items come back as their concrete subclasses.
     */
    override fun parse3(type: Class<*>, stringReader: Reader): Any? {

        // A new factory and a new Gson are built on each call, so nothing from one parse is reused
        // by the next.
        return gsonProvider
            .defaultGsonBuilder
            .registerTypeAdapterFactory(createRuntimeTypeAdapterFactory())
            .create()
            .fromJson(stringReader, type)
    }
}
