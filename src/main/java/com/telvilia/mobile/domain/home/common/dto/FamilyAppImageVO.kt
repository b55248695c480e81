/*
 * Image value object with an optional background colour given as start and end strings, both null
 * by default.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class FamilyAppImageVO(
    val backgroundColor: BackgroundColorVO? = null
): ImageVO(), VO {

    data class BackgroundColorVO(
        val start: String? = null,
        val end: String? = null
    ): VO
}
