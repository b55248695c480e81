/*
 * Holds the data needed to open an option-table bottom sheet, with equals, hashCode and toString
 * written by hand over the four fields. Three of the fields are lateinit, so the caller must
 * assign them before any of those methods runs. Otherwise reading them throws
 * UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.search.util.Either
import com.telvilia.mobile.foundation.arch.ViewState

class ShowOptionTableBottomSheetState : ViewState {
    /**
     * The fields are mutable, so changing one after the state is stored in a hashed collection
     * changes its hash and breaks lookups.
     */
    lateinit var openBottomSheetVO: OpenBottomSheetVO
    lateinit var productInfoVO: OptionTableProductInfoVO
    var loggingVO: LoggingVO? = null
    lateinit var originalEntity : Either

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowOptionTableBottomSheetState) return false

        if (openBottomSheetVO != other.openBottomSheetVO) return false
        if (productInfoVO != other.productInfoVO) return false
        if (loggingVO != other.loggingVO) return false
        if (originalEntity != other.originalEntity) return false

        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31. A null loggingVO counts as 0,
     * so two states that differ only by null versus absent logging hash the same.
     */
    override fun hashCode(): Int {
        var result = openBottomSheetVO.hashCode()
        result = 31 * result + productInfoVO.hashCode()
        result = 31 * result + (loggingVO?.hashCode() ?: 0)
        result = 31 * result + originalEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowOptionTableBottomSheetState(openBottomSheetVO=$openBottomSheetVO, productInfoVO=$productInfoVO, loggingVO=$loggingVO, originalEntity=$originalEntity)"
    }
}
