/*
 * Keeps layout piece configurations in two separate in-memory maps, one keyed by common view type
 * and one by sub view type. The overload used is chosen by the key's type. Adding under an
 * existing key replaces the old entry, absent keys return null, and clearAll empties both maps.
 */
package com.telvilia.mobile.common.configuration

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType

class LayoutMapConfigurationStoreImpl : LayoutMapConfigurationStore {

    private val commonViewConfigurations: MutableMap<CommonViewType, LegoPieceVO> = mutableMapOf()
    private val subViewConfigurations: MutableMap<SubViewType, LegoPieceVO> = mutableMapOf()

    override fun addConfiguration(key: CommonViewType, configuration: LegoPieceVO) {
        commonViewConfigurations[key] = configuration
    }

    override fun addConfiguration(key: SubViewType, configuration: LegoPieceVO) {
        subViewConfigurations[key] = configuration
    }

    override fun getConfiguration(key: CommonViewType): LegoPieceVO? {
        return commonViewConfigurations[key]
    }

    override fun getConfiguration(key: SubViewType): LegoPieceVO? {
        return subViewConfigurations[key]
    }

    override fun clearAll() {
        commonViewConfigurations.clear()
        subViewConfigurations.clear()
    }
}
