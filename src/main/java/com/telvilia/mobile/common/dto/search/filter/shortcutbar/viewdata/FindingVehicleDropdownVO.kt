/*
 * Holds the default, loading and error texts of a dropdown and its bottom sheet title.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Only key is non-nullable; every other text may be null.
 */
data class FindingVehicleDropdownVO(
    val key: String,
    val defaultText: String?,
    val loadingText: String?,
    val errorText: String?,
    val bottomSheetTitle: String?
) : VO, Serializable
