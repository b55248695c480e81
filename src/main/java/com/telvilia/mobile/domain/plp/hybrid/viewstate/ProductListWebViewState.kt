/*
 * View state carrying an HTML string together with its base URL, plus an offline bundle config
 * that may be null when none applies.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewstate

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.foundation.dto.VO

data class ProductListWebViewState(
    val html: String,
    val baseUrl: String,
    val localOfflineBundleConfig: OfflineBundleConfig?
) : ViewState, VO
