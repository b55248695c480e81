/*
 * Holds two optional toggle titles, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.mobile.foundation.dto.VO

data class SeeMoreVO(
    val seeMoreTitle: String? = null,
    val seeLessTitle: String? = null
) : VO
