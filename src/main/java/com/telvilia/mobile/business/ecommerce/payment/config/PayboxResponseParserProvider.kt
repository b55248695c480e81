/*
 * Builds JSON response parsers that share one Gson instance, which has every Paybox UI template
 * type adapter factory registered. getParser keeps one parser per requested class. Each parser
 * hands the reader and target class to parseJson, which ignores the charset argument.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.network.core.parser.ResponseParser
import com.telvilia.mobile.paybox.foundation.network.PayboxUiTemplateConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import java.io.Reader
import kotlin.reflect.KClass

class PayboxResponseParserProvider : ResponseParserProvider {
    override fun <T : Any> getParser(kClass: KClass<T>): ResponseParser<T> {
        // The cache stores untyped parsers, so the stored value is cast to the caller's type. The
        // map is a plain mutable map with no locking.
        return parserCache.getOrPut(kClass) { ResponseParser<Any> { reader, clazz, charSet -> parseJson(reader, clazz, charSet) } } as ResponseParser<T>
    }

    /**
     * Gson is created on the first parse rather than when the provider is constructed, and later
     * parses reuse it.
     */
    private val gsonLazy = lazy { createGson() }
    private val gson : Gson get() = gsonLazy.value

    private fun parseJson(
        reader: Reader?,
        clazz: Class<*>,
        charSet: String,
    ): Any {
        return gson.fromJson(reader, clazz)
    }

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        for (factory in PayboxUiTemplateConfig.allFactories) {
            // Each entry is cast to TypeAdapterFactory, so an entry of any other type throws
            // ClassCastException while Gson is being built.
            builder.registerTypeAdapterFactory(factory as TypeAdapterFactory)
        }
        return builder.create()
    }

    private val parserCache: MutableMap<KClass<*>, Any> = mutableMapOf()
}
