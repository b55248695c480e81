/*
 * Holds a list item's mutable expanded flag, collapsed by default.
 */
package com.telvilia.mobile.common.dto.list

import com.telvilia.mobile.foundation.dto.VO

data class ListItemExpandedVO @JvmOverloads constructor(
        var isExpanded: Boolean = false
) : VO
