/*
 * Registers widget layouts from a layout map into three configuration stores, keyed by sub view
 * type, by common view type and by raw widget name. When asked, all three stores and the sub view
 * type registry are cleared first, even if the map is null. Each store only gets a layout for a
 * key it has no configuration for. So, without clearing, the first layout seen for a key stays and
 * later ones are ignored.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase

class UpdateLayoutMapConfigurationStoreUseCaseImpl(
    private val layoutMapConfigurationStore: LayoutMapConfigurationStore,
    private val uLayoutMapConfigurationStore: ULayoutMapConfigurationStore
) : UpdateLayoutMapConfigurationStoreUseCase {

    override fun invoke(layoutMap: Map<String, LegoPieceVO?>?, needClearLayoutMapConfiguration: Boolean) {
        // clear configuration stores when requested
        if (needClearLayoutMapConfiguration) {
            layoutMapConfigurationStore.clearAll()
            SubViewType.clear()
            uLayoutMapConfigurationStore.clearAll()
        }

        // The clear above runs before this check, so a null map with the clear flag still empties
        // every store.
        if (layoutMap == null) return

        for ((widgetTypeName, layout) in layoutMap) {
            // 1. set view type configuration
            var vt = SubViewType.find(widgetTypeName)
            // Unknown names get a new sub view type created, so each widget name ends up with one.
            if (vt == SubViewType.NONE) {
                vt = SubViewType.create(widgetTypeName)
            }
            if (layoutMapConfigurationStore.getConfiguration(vt) == null) {
                layoutMapConfigurationStore.addConfiguration(vt, layout)
            }

            // 2. Set CommonViewType configuration
            val commonViewType = CommonViewType.findCommonViewType(widgetTypeName)
            // Names with no matching common view type are only stored under the other two keys.
            if (commonViewType != CommonViewType.NONE &&
                    layoutMapConfigurationStore.getConfiguration(commonViewType) == null) {
                layoutMapConfigurationStore.addConfiguration(commonViewType, layout)
            }

            // 3. set ULayoutMapConfiguration
            if (uLayoutMapConfigurationStore.getConfiguration(widgetTypeName) == null) {
                uLayoutMapConfigurationStore.addConfiguration(widgetTypeName, layout)
            }
        }
    }
}
