/*
 * Value object of three nullable strings, each defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class FFSplitFilter (
    val v: String? = null,
    val id: String? = null,
    val target: String? = null
    )  : VO
