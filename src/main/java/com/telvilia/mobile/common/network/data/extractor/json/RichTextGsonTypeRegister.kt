/*
 * Installs on a GsonBuilder a runtime type adapter factory for RichTextItemVO, keyed on the JSON
 * "type" field. The public method forwards to a private one, which registers every
 * RichTextItemType entry and then the optional caller map. It sets RichTextItemVO as the default
 * last and then gives the factory to the builder.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.google.gson.GsonBuilder

object RichTextGsonTypeRegister {

    @JvmStatic
    fun registerRichTextSubtypes(
        gsonBuilder: GsonBuilder,
        registeredRichTextVOMap: Map<String, Class<out RichTextItemVO<out Any>>>?
    ) {
        addRichTextSubtypes(
            gsonBuilder, registeredRichTextVOMap
        )
    }

    private fun addRichTextSubtypes(
        builder: GsonBuilder,
        registeredRichTextVOMap: Map<String, Class<out RichTextItemVO<out Any>>>?
    ) {
        val richTextTypeAdapterFactory: RuntimeTypeAdapterFactory<RichTextItemVO<out Any>> =
            RuntimeTypeAdapterFactory.of(
                RichTextItemVO::class.java, "type", true
            )
        // Here the class comes from each entry's clazz property and the label from its toString()
        // value.
        for (richTextType in RichTextItemType.values()) {
            richTextTypeAdapterFactory.registerSubtype(
                richTextType.clazz, richTextType.toString()
            )
        }
        // Null adds no subtypes. Map entries come after the built-ins, so a key matching a
        // built-in label is registered again.
        if (registeredRichTextVOMap != null) {
            for ((key, value) in registeredRichTextVOMap) {
                richTextTypeAdapterFactory.registerSubtype(value, key)
            }
        }
        richTextTypeAdapterFactory.registerDefaultSubtype(
            RichTextItemVO::class.java
        )
        builder.registerTypeAdapterFactory(richTextTypeAdapterFactory)
    }
}
