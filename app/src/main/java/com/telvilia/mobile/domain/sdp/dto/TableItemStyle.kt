/*
 * Holds optional styling values for a table item as a VO; every field defaults to null, so callers
 * set only what they need.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class TableItemStyle(
    val backgroundColor: String? = null,
    val outlineStroke : Int? = null,
    val outlineColor: String? = null,
    val titleColor : String? = null,
    val indicatorLineColor : String? = null,
    val indicatorArrowColor : String? = null,
    val chipStyle : String? = null
) : VO
