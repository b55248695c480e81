/*
 * Carries an icon, a BusinessQuantityPickerVO and logging data for a quantity picker, and
 * implements EntityState through a mutable map keyed by StateKey.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class QatcQuantityPickerVO(
    val qatcIcon: ImageVO? = null,
    val quantityPicker: BusinessQuantityPickerVO? = null,
    val logging: LoggingVO? = null
) : VO, EntityState {
    /**
     * The map is declared in the body, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with a new empty map.
     */
    private val stateMap: MutableMap<StateKey, Any> = mutableMapOf()
    override fun getStateMap(): MutableMap<StateKey, Any> = stateMap
}
