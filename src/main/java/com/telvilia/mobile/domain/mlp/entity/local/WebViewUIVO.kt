/*
 * Wraps an optional MlpWebViewTheme, null by default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.foundation.dto.VO

data class WebViewUIVO(
    val theme: MlpWebViewTheme? = null,
) : VO
