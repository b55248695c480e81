/*
 * Describes a similar-items section with optional title, list and empty message; the rest default
 * to false, 0 and null, so callers may pass only the first three.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.arch.ViewState

data class SimilarFashionItemsViewState(
    val title: String?,
    val entityList: List<*>?,
    val emptyMessage: String?,
    val isRluxItem: Boolean = false,
    val emptyMessageIconRes: Int = 0,
    val logging: LoggingVO? = null
) : ViewState
