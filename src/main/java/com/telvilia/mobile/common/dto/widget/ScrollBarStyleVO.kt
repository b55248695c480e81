/*
 * Immutable VO with three optional string style fields, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class ScrollBarStyleVO(
        val indicatorColor: String? = null,
        val backgroundColor: String? = null,
        val style: String? = null
): VO
