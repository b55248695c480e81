/*
 * Builds and installs, in one method, a runtime type adapter factory for RouterVO keyed on the
 * JSON "type" field. It registers every RouterDataType by its typeName, then the optional caller
 * map, then RouterVO as the default.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.mobile.common.dto.router.RouterDataType
import com.telvilia.mobile.common.dto.router.RouterVO
import com.google.gson.GsonBuilder

object RouterDataGsonTypeRegister {

    @JvmStatic
    fun registerRouterDataSubtypes(
        gsonBuilder: GsonBuilder,
        registeredRouterDataVOMap: Map<String?, Class<out RouterVO<out Any>>>?
    ) {
        val builder: RuntimeTypeAdapterFactory<RouterVO<out Any>> =
            RuntimeTypeAdapterFactory.of(
                RouterVO::class.java, "type", true
            )
        for (routerDataType in RouterDataType.values()) {
            builder.registerSubtype(
                routerDataType.dataModelClazz, routerDataType.typeName
            )
        }
        // The map's key type allows null, and each key is passed to registerSubtype as it is.
        // Entries follow the built-ins, so a key equal to a built-in typeName registers that label
        // twice.
        if (registeredRouterDataVOMap != null) {
            for ((key, value) in registeredRouterDataVOMap) {
                builder.registerSubtype(value, key)
            }
        }
        builder.registerDefaultSubtype(
            RouterVO::class.java
        )
        gsonBuilder.registerTypeAdapterFactory(builder)
    }
}
