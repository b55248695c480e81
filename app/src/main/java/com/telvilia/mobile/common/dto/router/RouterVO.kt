/*
 * Open, covariant generic pairing an optional type string with optional data.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

open class RouterVO<out T>(
    val type: String? = null,
    val data: T? = null
) : VO
