/*
 * Carries a status bar area's background color and type as nullable strings.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class AreaStatusBarContentVO(
    val backgroundColor: String?,
    val type: String?
) : VO
