/*
 * Groups the title, input placeholders, description, buttons, validation rules, popups and logging
 * data for finding a vehicle by number into one immutable data class, typed as a VO and marked
 * Serializable.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.DescriptionButtonVO
import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property is nullable, so code that reads it must handle any part being absent.
 */
data class FindingVehicleByNumberVO(

    val title: String?,
    val numberPlaceholder: String?,
    val ownerPlaceholder: String?,
    val description: List<TextAttributeVO>?,
    val confirmButton: TextLoggingVO?,
    val subtitle: DescriptionButtonVO?,
    val inputValidation: List<FindingVehicleInputValidationVO>?,
    val retryPopup: FindingVehicleRetryPopupVO?,
    val loadingPopup: FindingVehicleLoadingPopupVO?,
    val logging: LoggingVO?,

) : VO, Serializable
