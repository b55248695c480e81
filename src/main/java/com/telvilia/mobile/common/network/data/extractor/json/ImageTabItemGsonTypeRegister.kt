/*
 * Installs on a GsonBuilder a runtime type adapter factory for ImageTabItemVO that reads the JSON
 * "type" field. The public method only forwards to a private one. That method registers every
 * ImageTabItemType entry, then the optional caller map, then ImageTabItemVO as the default, and
 * finally hands the factory to the builder.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.mobile.rds.extension.imagetabitem.ImageTabItemType
import com.google.gson.GsonBuilder

object ImageTabItemGsonTypeRegister {

    @JvmStatic
    fun registerImageTabItemSubtypes(
        gsonBuilder: GsonBuilder,
        registeredImageTabItemVOMap: Map<String, Class<out ImageTabItemVO<out Any>>>?
    ) {
        addImageTabItemSubtypes(
            gsonBuilder, registeredImageTabItemVOMap
        )
    }

    private fun addImageTabItemSubtypes(
        builder: GsonBuilder,
        registeredImageTabItemVOMap: Map<String, Class<out ImageTabItemVO<out Any>>>?
    ) {
        val imageTabItemTypeAdapterFactory: RuntimeTypeAdapterFactory<ImageTabItemVO<out Any>> =
            RuntimeTypeAdapterFactory.of(
                ImageTabItemVO::class.java, "type", true
            )
        // Built-in labels are each entry's toString() value, mapped to its dataModelClazz.
        for (imageTabItemType in ImageTabItemType.values()) {
            imageTabItemTypeAdapterFactory.registerSubtype(
                imageTabItemType.dataModelClazz, imageTabItemType.toString()
            )
        }
        // A null map adds nothing. Its entries follow the built-ins, so a key equal to a built-in
        // label is registered a second time.
        if (registeredImageTabItemVOMap != null) {
            for ((key, value) in registeredImageTabItemVOMap) {
                imageTabItemTypeAdapterFactory.registerSubtype(value, key)
            }
        }
        // The base class is the default, so an unmatched label still produces an ImageTabItemVO.
        imageTabItemTypeAdapterFactory.registerDefaultSubtype(
            ImageTabItemVO::class.java
        )
        builder.registerTypeAdapterFactory(imageTabItemTypeAdapterFactory)
    }
}
