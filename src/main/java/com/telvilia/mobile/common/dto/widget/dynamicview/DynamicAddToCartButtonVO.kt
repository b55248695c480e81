/*
 * Describes an add-to-cart button by a container button, an optional quantity picker and logging,
 * and carries mutable per-instance state through EntityState.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class DynamicAddToCartButtonVO(val containerButton: ContainerButtonVO? = null,
                                    val quantityPickerInfo: DynamicAddToCartQuantityPickerVO? = null,
                                    val logging: LoggingVO? = null) : VO, EntityState {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it and a copy starts
     * empty; LinkedHashMap keeps insertion order.
     */
    private val stateMap: MutableMap<StateKey, Any> = LinkedHashMap()
    /**
     * Returns the same live map, so changes persist on this instance.
     */
    override fun getStateMap(): MutableMap<StateKey, Any> = stateMap

}
