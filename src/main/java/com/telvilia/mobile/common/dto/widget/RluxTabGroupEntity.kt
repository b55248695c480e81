/*
 * Tab group entity for a common list; its view type is looked up from the viewType string, and it
 * carries per-instance UI state through EntityState.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import kotlin.jvm.Transient

data class RluxTabGroupEntity(
    val style: StyleVO? = null,
    val tabs: List<RluxTabVO>? = null,
    val viewType: String? = null
) : CommonListEntity, VO, EntityState {

    /**
     * Body property, so equals, hashCode and copy ignore it; a copy starts with an empty store.
     */
    @Transient
    private val store: MutableMap<StateKey, Any> = mutableMapOf()

    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)
    override val stateMap: MutableMap<StateKey, Any>
        get() = store
    override val loggingVO: LoggingVO?
        get() = null
}
