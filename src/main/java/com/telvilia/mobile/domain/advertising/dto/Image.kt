/*
 * Value object holding a single optional image URL, which defaults to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class Image(
        val url: String? = null
): VO
