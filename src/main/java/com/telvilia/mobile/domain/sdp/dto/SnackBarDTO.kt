/*
 * Wraps a snackbar definition as a list item that also keeps its own state map, created only when
 * first asked for.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey

class SnackBarDTO(val snackBarInfo: SnackbarVO) : BaseItemDTO(), EntityState {

    private var stateMapBacking: MutableMap<StateKey, Any>? = null

    override fun getStateMap(): MutableMap<StateKey, Any> {
            // The first call builds an empty map and stores it, and later calls return that same
            // map, so state written into it stays with this item.
            return stateMapBacking ?: kotlin.run {
                stateMapBacking = mutableMapOf()
                stateMapBacking!!
            }
        }
}
