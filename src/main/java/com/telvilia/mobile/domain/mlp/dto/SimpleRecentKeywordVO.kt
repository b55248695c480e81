/*
 * Single-field value object; constructing it without arguments leaves keyword null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SimpleRecentKeywordVO(val keyword: String? = null) : VO
