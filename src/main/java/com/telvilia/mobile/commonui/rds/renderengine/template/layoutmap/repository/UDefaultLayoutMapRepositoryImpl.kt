/*
 * Serves read-only lookups of default layout configurations from a map built on first use: the
 * first getConfiguration or hasConfiguration call gets the data source through dagger Lazy and
 * loads the whole map, and later calls reuse it.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource.UDefaultLayoutMapDataSource
import dagger.Lazy

class UDefaultLayoutMapRepositoryImpl(
    private val assetFileLayoutMapDataSource: Lazy<UDefaultLayoutMapDataSource>,
) : UDefaultLayoutMapRepository {

    private val layoutMap: Map<String, LegoPieceVO<*>>
        get() = lazyLayoutMap.value

    override fun getConfiguration(key: String): LegoPieceVO<*>? {
        val config = layoutMap[key]
        return config
    }

    override fun hasConfiguration(key: String): Boolean {
        val exists = layoutMap.containsKey(key)
        return exists
    }

    private fun fetchDefaultLayoutMap(): Map<String, LegoPieceVO<*>> {
        val result = assetFileLayoutMapDataSource.get().getDefaultLayoutMap()
        return result
    }

    /**
     * Kotlin's lazy runs the load at most once when it succeeds, and if it throws, the next access
     * tries again.
     */
    private val lazyLayoutMap: kotlin.Lazy<Map<String, LegoPieceVO<*>>> =
        lazy { fetchDefaultLayoutMap() }
}
