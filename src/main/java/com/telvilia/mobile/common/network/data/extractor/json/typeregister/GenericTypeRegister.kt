/*
 * Registers a polymorphic Gson adapter for baseClass, selected by a retained "type" field. It adds
 * the constructor's labeled types first, then the per-call direct mapping, then the default class,
 * all on one RuntimeTypeAdapterFactory. That factory is then added to the supplied builder.
 */
package com.telvilia.mobile.common.network.data.extractor.json.typeregister

import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.google.gson.GsonBuilder

open class GenericTypeRegister<T>(private val baseClass: Class<*>, private val labeledTypes: Map<String, Class<*>>? = null, private val defaultClass: Class<*>) {
    /**
     * Each call creates a new factory and adds it to the builder, so calling twice registers two
     * factories for the same base class.
     */
    fun registerCommonTypes(gsonBuilder: GsonBuilder, directMapping: Map<String, Class<*>>? = null) {
        registerTypes(gsonBuilder, directMapping)
    }

    private fun registerTypes(builder: GsonBuilder, directMapping: Map<String, Class<*>>?) {
        val adapterFactory = RuntimeTypeAdapterFactory.of(baseClass, "type", true)
        labeledTypes?.forEach {
            val (label, clazz) = it
            adapterFactory.registerSubtype(clazz, label)
        }
        // Both maps feed the same factory, so the factory's own handling of a label repeated
        // across them applies.
        directMapping?.forEach {
            val (label, clazz) = it
            adapterFactory.registerSubtype(clazz, label)
        }
        adapterFactory.registerDefault(defaultClass)
        builder.registerTypeAdapterFactory(adapterFactory)
    }
}
