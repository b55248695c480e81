/*
 * Holds one nullable item spacing value, which callers must always pass, even as null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class StyleVO(
    val interItemSpace: Long?
) : VO
