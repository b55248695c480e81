/*
 * Bundles what is needed to show the newer option-table bottom sheet. Being a data class, it gets
 * equals, hashCode and toString from all six constructor fields.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO
import com.telvilia.mobile.domain.search.util.Either
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Every field is set through the constructor, so nothing can be read uninitialised; only logging,
 * the follow-up action and the clicked product may be null.
 */
data class ShowOptionTableBottomSheetV3State(
    val openBottomSheetVO: OptionTableBottomSheetVO,
    val optionTableBottomSheetContentVO: OptionTableBottomSheetContentVO,
    val loggingVO: LoggingVO?,
    val originalEntity : Either,
    val nextActionAfterAtc: ActionVO?,
    val clickedEntity: LegoProductEntity?
) : ViewState
