/*
 * Pairs a SelectedItemInfo with an integer index; both fields are required.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

class SelectedItemWithIndex(
        val content: SelectedItemInfo,
        val index: Int
) : VO
