/*
 * View state wrapping HybridPreloadData, where prerender defaults to true when a caller omits it.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewstate

import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.foundation.dto.VO

data class ProductListHybridPreloadViewState(
    val data: HybridPreloadData,
    val prerender: Boolean = true
) : ViewState, VO
