/*
 * Immutable, serializable bundle of processing state: status, process code, two timing values, and
 * the popup or detail objects it may carry.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field is nullable, so any of them may be absent.
 */
data class FindingVehicleProcessingVO(
    val status: String?,
    val processCode: String?,
    val retryTimeInterval: Long?,
    val apiTimeout: Long?,
    val resultPopup: FindingVehicleResultPopupVO?,
    val vehicleDetail: FindingVehicleDetailVO?,
    val errorPopup: FindingVehicleErrorPopupVO?,
    val retryPopup: FindingVehicleRetryPopupVO?
) : VO, Serializable
