/*
 * Holds a background color string plus top and bottom values that default to 0 but accept null.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CategoryMarginVO(
        val backgroundColor: String? = null,
        val top: Int? = 0,
        val bottom: Int? = 0
) : Serializable, VO
