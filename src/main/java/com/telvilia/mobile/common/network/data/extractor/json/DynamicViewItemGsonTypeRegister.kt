/*
 * Installs on a GsonBuilder one runtime type adapter factory for DynamicComponentItemVO, keyed on
 * the JSON "type" field. The public entry point only forwards to the private method, which
 * registers subtypes in a set order. It adds every DynamicViewItemType entry first, then any
 * label-to-class pairs from the caller, then DynamicComponentItemVO as the default, and only then
 * hands the factory to Gson.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicViewItemType
import com.google.gson.GsonBuilder

object DynamicViewItemGsonTypeRegister {

    @JvmStatic
    fun registerDynamicViewItemSubtypes(
        gsonBuilder: GsonBuilder,
        registeredDynamicViewItemVOMap: Map<String, Class<out DynamicComponentItemVO<out Any>>>?
    ) {
        addDynamicViewItemSubtypes(
            gsonBuilder, registeredDynamicViewItemVOMap
        )
    }

    private fun addDynamicViewItemSubtypes(
        builder: GsonBuilder,
        registeredDynamicViewItemVOMap: Map<String, Class<out DynamicComponentItemVO<out Any>>>?
    ) {
        val dynamicViewItemTypeAdapterFactory: RuntimeTypeAdapterFactory<DynamicComponentItemVO<out Any>> =
            RuntimeTypeAdapterFactory.of(
                DynamicComponentItemVO::class.java, "type", true
            )
        // Each built-in label is the entry's toString() value, mapped to that entry's
        // dataModelClazz.
        for (dynamicComponentItemType in DynamicViewItemType.values()) {
            dynamicViewItemTypeAdapterFactory.registerSubtype(
                dynamicComponentItemType.dataModelClazz, dynamicComponentItemType.toString()
            )
        }
        // A null map adds nothing. Map entries come after the built-ins, so a key equal to a
        // built-in label is a second registration for that label.
        if (registeredDynamicViewItemVOMap != null) {
            for ((key, value) in registeredDynamicViewItemVOMap) {
                dynamicViewItemTypeAdapterFactory.registerSubtype(value, key)
            }
        }
        dynamicViewItemTypeAdapterFactory.registerDefaultSubtype(
            DynamicComponentItemVO::class.java
        )
        builder.registerTypeAdapterFactory(dynamicViewItemTypeAdapterFactory)
    }
}
