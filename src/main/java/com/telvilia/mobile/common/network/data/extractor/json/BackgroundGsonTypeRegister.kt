/*
 * Builds a runtime type adapter factory for BackgroundVO that picks the concrete class from the
 * JSON "type" field. Each BackgroundType entry's typeName is the label for its dataModelClazz,
 * BackgroundVO itself is the fallback, and the finished factory is installed on the given
 * GsonBuilder.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.rds.extension.background.BackgroundType
import com.google.gson.GsonBuilder

object BackgroundGsonTypeRegister {

    @JvmStatic
    fun registerBackgroundSubtypes(gsonBuilder: GsonBuilder) {
        val builder: RuntimeTypeAdapterFactory<BackgroundVO> =
            RuntimeTypeAdapterFactory.of(BackgroundVO::class.java, "type", true)
        for (type in BackgroundType.entries) {
            builder.registerSubtype(type.dataModelClazz, type.typeName)
        }
        builder.registerDefaultSubtype(BackgroundVO::class.java)
        gsonBuilder.registerTypeAdapterFactory(builder)
    }
}
