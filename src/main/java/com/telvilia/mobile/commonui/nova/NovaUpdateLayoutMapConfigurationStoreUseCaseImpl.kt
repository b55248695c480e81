/*
 * Merges layout-map configurations into the store, optionally clearing it first. Keys already
 * present keep their stored value.
 */
package com.telvilia.mobile.commonui.nova

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore

class NovaUpdateLayoutMapConfigurationStoreUseCaseImpl(
    private val layoutMapConfigurationStore: ULayoutMapConfigurationStore
) : NovaUpdateLayoutMapConfigurationStoreUseCase {

    override fun invoke(configuration: Map<String, LegoPieceVO>?, resetAll: Boolean) {
        // Clearing first means that every incoming entry is added.
        if (resetAll) {
            layoutMapConfigurationStore.clearAll()
        }

        // A null map with resetAll only clears the store. For example, if the store holds "a" and
        // the incoming map is {"a","b"} with no reset, only "b" is added.
        configuration?.forEach { (key, value) ->
            if(layoutMapConfigurationStore.getConfiguration(key) == null) {
                layoutMapConfigurationStore.addConfiguration(key, value)
            }
        }
    }
}
