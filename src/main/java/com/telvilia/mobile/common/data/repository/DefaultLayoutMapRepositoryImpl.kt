/*
 * Keeps an in-memory table from view type to its default lego piece layout. The table is filled by
 * loadDefaultConfigurations from a lazily created data source. Lookups made before that call find
 * nothing, so getConfiguration reports the miss to Crashlytics and returns null.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.data.datasource.DefaultLayoutMapDataSource
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

/**
 * The data source behind dagger.Lazy is only built on the first get(), which happens inside
 * loadDefaultConfigurations.
 */
class DefaultLayoutMapRepositoryImpl(
    private val defaultLayoutMapDataSource: dagger.Lazy<DefaultLayoutMapDataSource>,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : DefaultLayoutMapRepository {
    
    private val layoutMap: MutableMap<CommonViewType, LegoPieceVO?> = mutableMapOf()

    /**
     * A key present with a null value also counts as a miss and is logged here, though
     * hasConfiguration returns true for it.
     */
    override fun getConfiguration(key: CommonViewType): LegoPieceVO? {
        val config = layoutMap[key]
        if (config == null) {
            val error = Throwable(
                "Default Layout maps: {${layoutMap.keys.joinToString(", ")}} does not contain $key"
            )
            crashlyticsWrapper.logException(error)
        }
        return config
    }

    override fun hasConfiguration(key: CommonViewType): Boolean {
        return layoutMap.containsKey(key)
    }

    override fun loadDefaultConfigurations() {
        // If two widget type names resolve to the same CommonViewType, the later entry in
        // iteration order overwrites the earlier one.
        defaultLayoutMapDataSource.get().defaultLayoutMap.forEach { (widgetType, legoPieceVO) ->
            val type = CommonViewType.findCommonViewType(widgetType)
            layoutMap[type] = legoPieceVO
        }
    }
}
