/*
 * Installs on a GsonBuilder a runtime type adapter factory for TextTabItemVO that reads the JSON
 * "type" field. The public method forwards to a private one. That method registers every
 * TextTabItemType entry, then the optional caller map, then TextTabItemVO as the default, and only
 * then passes the factory to the builder.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.rds.extension.texttabitem.TextTabItemType
import com.google.gson.GsonBuilder

object TextTabItemGsonTypeRegister {

    @JvmStatic
    fun registerTextTabItemSubtypes(
        gsonBuilder: GsonBuilder,
        registeredTextTabItemVOMap: Map<String, Class<out TextTabItemVO<out Any>>>?
    ) {
        addTextTabItemSubtypes(
            gsonBuilder, registeredTextTabItemVOMap
        )
    }

    private fun addTextTabItemSubtypes(
        builder: GsonBuilder,
        registeredTextTabItemVOMap: Map<String, Class<out TextTabItemVO<out Any>>>?
    ) {
        val dynamicViewItemTypeAdapterFactory: RuntimeTypeAdapterFactory<TextTabItemVO<out Any>> =
            RuntimeTypeAdapterFactory.of(
                TextTabItemVO::class.java, "type", true
            )
        // Built-in labels are each entry's toString() value, mapped to its dataModelClazz.
        for (textTabItemType in TextTabItemType.values()) {
            dynamicViewItemTypeAdapterFactory.registerSubtype(
                textTabItemType.dataModelClazz, textTabItemType.toString()
            )
        }
        // A null map adds nothing. Its entries follow the built-ins, so a key equal to a built-in
        // label is a second registration for it.
        if (registeredTextTabItemVOMap != null) {
            for ((key, value) in registeredTextTabItemVOMap) {
                dynamicViewItemTypeAdapterFactory.registerSubtype(value, key)
            }
        }
        // Because the base class is the default, an unmatched label still yields a TextTabItemVO.
        dynamicViewItemTypeAdapterFactory.registerDefaultSubtype(
            TextTabItemVO::class.java
        )
        builder.registerTypeAdapterFactory(dynamicViewItemTypeAdapterFactory)
    }
}
