/*
 * Holds layout configurations in memory, keyed by string, in a ConcurrentHashMap that starts empty
 * and is filled only through addConfiguration, so concurrent calls need no extra locking.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import java.util.concurrent.ConcurrentHashMap

class ULayoutMapConfigurationStoreImpl : ULayoutMapConfigurationStore {

    /**
     * Adding under a key that is already present replaces the earlier configuration.
     */
    override fun addConfiguration(key: String, configuration: LegoPieceVO<*>) {
        configurations[key] = configuration
    }

    override fun getConfiguration(key: String): LegoPieceVO<*>? {
        val config = configurations[key]
        return config
    }

    override fun hasConfiguration(key: String): Boolean {
        return configurations.containsKey(key)
    }

    override fun clearAll() {
        configurations.clear()
    }

    private val configurations: ConcurrentHashMap<String, LegoPieceVO<*>> = ConcurrentHashMap()
}
