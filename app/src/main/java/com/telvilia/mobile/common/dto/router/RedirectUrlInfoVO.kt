/*
 * Holds an optional request URL and cart item ids, with isDirectUrl defaulting to false.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.foundation.dto.VO

data class RedirectUrlInfoVO(
        val requestUrl: String?,
        val cartItemIds: String?,
        val isDirectUrl: Boolean = false
) : VO
