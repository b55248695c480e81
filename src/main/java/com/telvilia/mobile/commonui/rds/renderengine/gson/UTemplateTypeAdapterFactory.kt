/*
 * Gives Gson a UTemplateTypeAdapter for the UTemplateVO type only, wired to Gson's own adapter for
 * LegoPieceVO content.
 */
package com.telvilia.mobile.commonui.rds.renderengine.gson

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * TypeAdapterFactory that provides custom TypeAdapter for UTemplateVO interface.
 */
class UTemplateTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try other factories. Raw types are compared exactly, so classes
        // that implement UTemplateVO are not matched.
        if (type.rawType != UTemplateVO::class.java) {
            return null
        }
        return UTemplateTypeAdapter(gson.getAdapter(LegoPieceVO::class.java)!!) as TypeAdapter<T>
    }
}
