/*
 * Carries the data for a quantity picker popup: a title, quantity info, two optional snackbars and
 * logging, all nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class QuantityPickerDTO(
    val popupTitle: String? = null,
    val itemQuantityInfo: ItemQuantityInfo? = null,
    val exceedSnackBar: SnackbarVO? = null,
    val showSnackBar: SnackbarVO? = null,
    val logging: LoggingVO? = null
) : DTO
