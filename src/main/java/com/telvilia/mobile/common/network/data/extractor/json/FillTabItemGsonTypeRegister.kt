/*
 * Installs on a GsonBuilder a runtime type adapter factory for FillTabItemVO, chosen by the JSON
 * "type" field. The public method forwards to a private one, which registers every FillTabItemType
 * entry and then the optional caller map. It then sets FillTabItemVO as the default and passes the
 * configured factory to the builder.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.rds.extension.filltabitem.FillTabItemType
import com.google.gson.GsonBuilder

object FillTabItemGsonTypeRegister {

    @JvmStatic
    fun registerFillTabItemSubtypes(
        gsonBuilder: GsonBuilder,
        registeredFillTabItemVOMap: Map<String, Class<out FillTabItemVO<out Any>>>?
    ) {
        addFillTabItemSubtypes(
            gsonBuilder, registeredFillTabItemVOMap
        )
    }

    private fun addFillTabItemSubtypes(
        builder: GsonBuilder,
        registeredFillTabItemVOMap: Map<String, Class<out FillTabItemVO<out Any>>>?
    ) {
        val fillTabItemTypeAdapterFactory: RuntimeTypeAdapterFactory<FillTabItemVO<out Any>> =
            RuntimeTypeAdapterFactory.of(
                FillTabItemVO::class.java, "type", true
            )
        // Built-in labels are each entry's toString() value, paired with its dataModelClazz.
        for (fillTabItemType in FillTabItemType.values()) {
            fillTabItemTypeAdapterFactory.registerSubtype(
                fillTabItemType.dataModelClazz, fillTabItemType.toString()
            )
        }
        // Null means no extra subtypes. Entries are added after the built-ins, so a key that
        // matches a built-in label registers that label again.
        if (registeredFillTabItemVOMap != null) {
            for ((key, value) in registeredFillTabItemVOMap) {
                fillTabItemTypeAdapterFactory.registerSubtype(value, key)
            }
        }
        // The default is the base class itself, so a label with no registered subtype still yields
        // a FillTabItemVO.
        fillTabItemTypeAdapterFactory.registerDefaultSubtype(
            FillTabItemVO::class.java
        )
        builder.registerTypeAdapterFactory(fillTabItemTypeAdapterFactory)
    }
}
