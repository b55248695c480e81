/*
 * Builds a runtime type adapter factory for IndicatorVO that selects the subtype from the JSON
 * "indicatorType" field, not "type". Each IndicatorType entry's typeName is the label for its
 * dataModelClazz, IndicatorVO is the fallback, and the factory is installed on the given
 * GsonBuilder.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.lego.IndicatorVO
import com.telvilia.mobile.rds.extension.indicator.IndicatorType
import com.google.gson.GsonBuilder

object IndicatorGsonTypeRegister {

    @JvmStatic
    fun registerIndicatorSubtypes(gsonBuilder: GsonBuilder) {
        val builder: RuntimeTypeAdapterFactory<IndicatorVO> =
            RuntimeTypeAdapterFactory.of(IndicatorVO::class.java, "indicatorType", true)
        for (type in IndicatorType.entries) {
            builder.registerSubtype(type.dataModelClazz, type.typeName)
        }
        builder.registerDefaultSubtype(IndicatorVO::class.java)
        gsonBuilder.registerTypeAdapterFactory(builder)
    }
}
