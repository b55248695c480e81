/*
 * Describes one option-table row for a bottom sheet with a background color: title, price,
 * selected-option text, saving info and cart-replacement info. It implements CommonListEntity by
 * exposing a fixed view type and its logging data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key viewType is stored in _viewType, which commonViewType below does not read.
 */
data class BottomSheetItemOptionWithBackgroundEntity(
        @SerializedName("viewType")
        val _viewType: String? = null,
        val backgroundColor: String? = null,
        val optionTitle: RdsTextViewVO? = null,
        val optionPrice: RdsTextViewVO? = null,
        val selectedOptionText: List<RichTextItemVO<*>>? = null,
        val savingInfo: RdsTextViewVO? = null,
        val replaceCartInfo: OptionTableReplaceCartVO? = null,
        val logging: LoggingVO? = null
) : CommonListEntity, Serializable {
    override val loggingVO: LoggingVO?
        get() = logging
    /**
     * Always BOTTOM_SHEET_OPTION_TABLE_WITH_BACKGROUND, whatever _viewType holds.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.BOTTOM_SHEET_OPTION_TABLE_WITH_BACKGROUND
}
