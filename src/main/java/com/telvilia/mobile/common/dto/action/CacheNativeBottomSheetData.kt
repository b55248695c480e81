/*
 * Carries the id and raw JSON of a bottom sheet to be cached.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.JsonElement

data class CacheNativeBottomSheetData(
    val id: String? = null,
    val bottomSheet: JsonElement? = null
) : VO
