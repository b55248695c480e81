/*
 * Holds a background's optional color and corner radius, defaulting to zero.
 */
package com.telvilia.mobile.domain.webview.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class BackgroundVO(
    val backgroundColor: String? = null,
    val cornerRadius: Int = 0
) : VO
