/*
 * Immutable value object holding a tab index plus item-added and item-removed integers.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class SearchTabRefreshData(
    val tabIndex: Int,
    val itemAdded: Int,
    val itemRemoved: Int
) : VO
