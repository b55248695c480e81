/*
 * Holds optional text, border and background styling for a category state; every field defaults to
 * null.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

data class CategoryStateVO(
    val textColor: String? = null,
    val borderColor: String? = null,
    val borderThickness: Float? = null,
    val backgroundColor: String? = null
) : VO
