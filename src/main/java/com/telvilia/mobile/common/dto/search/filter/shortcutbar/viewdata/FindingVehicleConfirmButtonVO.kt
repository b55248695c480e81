/*
 * Holds a confirm button's normal, disabled and error texts plus its logging data as an immutable,
 * serializable VO.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleConfirmButtonVO(
    val confirmText: String?,
    val disabledText: String?,
    val errorText: String?,
    val logging: LoggingVO?
) : VO, Serializable
