/*
 * Builds the default layout map on each call by reading a fixed asset file as text and having Gson
 * turn that JSON into a map from key to layout piece.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.data.assetreader.AssetFileReader
import com.google.gson.Gson

/**
 * AssetFileReader를 사용하는 Default Layout Map DataSource 구현체
 *
 * Assets 파일을 읽어서 Map을 생성합니다.
 */
class AssetFileLayoutMapDataSourceImpl(
    private val gson: Gson,
    private val assetFileReader: AssetFileReader
) : UDefaultLayoutMapDataSource {

    override fun getDefaultLayoutMap(): Map<String, LegoPieceVO<*>> {
        val result = assetFileReader.read(DEFAULT_LAYOUT_MAP_FILE_NAME)
        // The subclassed token keeps the full generic map type at runtime, which Gson needs to
        // build the typed map.
        val layoutMapType = DefaultLayoutMapTypeToken().type
        return gson.fromJson(result, layoutMapType)
    }

    companion object {
        private const val DEFAULT_LAYOUT_MAP_FILE_NAME = "defaultUProtocolLayoutMap.json"
    }
}
