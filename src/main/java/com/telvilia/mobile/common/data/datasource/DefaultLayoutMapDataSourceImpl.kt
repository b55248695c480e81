/*
 * Loads defaultLayoutMap.json from the assets and parses it with Gson into a map from keys to
 * LegoPieceVO.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.data.assetreader.AssetFileReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DefaultLayoutMapDataSourceImpl(
    private val gson: Gson,
    private val assetFileReader: AssetFileReader,
) : DefaultLayoutMapDataSource {

    override fun getDefaultLayoutMap(): Map<String, LegoPieceVO<*>> {
        val reader = assetFileReader.read("defaultLayoutMap.json")
        // The anonymous TypeToken subclass keeps the generic map type, which a plain class literal
        // would lose to erasure.
        val token = object : TypeToken<Map<String, LegoPieceVO<*>>>() {}
        return gson.fromJson(reader, token.type)
    }
}
