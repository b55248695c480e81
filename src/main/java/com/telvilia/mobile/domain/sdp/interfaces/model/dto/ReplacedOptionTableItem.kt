/*
 * One serializable option-table row that pairs a type string with a bottom-sheet option entity.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.widget.BottomSheetItemOptionWithBackgroundEntity
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Both fields are required and non-null, unlike the popup's optional fields.
 */
data class ReplacedOptionTableItem(
    val type: String,
    val entity: BottomSheetItemOptionWithBackgroundEntity
) : VO, Serializable
