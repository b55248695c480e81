/*
 * Holds one event per view-state class, seeded with MlpEventOnPageTop for MlpPositionState;
 * onEvent feeds the map through replaceExisting and findEventByName reads it back.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.domain.mlp.extension.replaceExisting
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.domain.mlp.model.event.MlpEventOnPageTop
import com.telvilia.mobile.domain.mlp.model.event.MlpEventState
import com.telvilia.mobile.domain.mlp.model.event.MlpPositionState

class MlpEventStateManager {

    private val eventsByState: Map<Class<*>, MlpEvent> = mapOf(
            // key to ViewState class, value to MlpEvent
            MlpPositionState::class.java to MlpEventOnPageTop
    )

    /**
     * Scans the values in map order and returns the first whose name equals the argument; a null
     * name or no match gives null.
     */
    fun findEventByName(name: String?): MlpEvent? {
        if (name == null) return null

        for (ev in eventsByState) {
            if (ev.value.name == name) {
                return ev.value

            }
        }
        return null
    }

    fun onEvent(event: MlpEvent) {
        // Events that are not MlpEventState, or whose state class is null, are ignored.
        val viewStateClass: Class<*>? = (event as? MlpEventState)?.getStateClass
        if (viewStateClass != null) {
            eventsByState.replaceExisting(viewStateClass, event)
        }
    }
}
