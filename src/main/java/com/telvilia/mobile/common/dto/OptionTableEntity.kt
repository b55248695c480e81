/*
 * Models one row of a bottom-sheet option table with add-to-cart info, title and price text, a
 * divider, an action and logging. CommonListEntity supplies its fixed view type and logging, and
 * EntityState supplies a mutable state map.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import java.io.Serializable

data class OptionTableEntity (
        val addToCartInfo: OptionTableAddToCartInfoVO? = null,
        val optionTitle: RdsTextViewVO? = null,
        val optionPrice: RdsTextViewVO? = null,
        val divider: DividerVO? = null,
        val action: ActionVO<*>? = null,
        val logging: LoggingVO? = null
) : CommonListEntity, EntityState, Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and a copied
     * row starts with no state.
     */
    private var stateMapValue: MutableMap<StateKey, Any>? = null

    /**
     * Fixed for every row, whatever its content.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.BOTTOM_SHEET_OPTION_TABLE
    /**
     * Forwards the constructor's logging value unchanged.
     */
    override val loggingVO: LoggingVO?
        get() = logging

    // Created on first access, since the field may be left null (e.g. after deserialization).
    override val stateMap: MutableMap<StateKey, Any>
        get() = stateMapValue ?: mutableMapOf<StateKey, Any>().also { stateMapValue = it }
}
