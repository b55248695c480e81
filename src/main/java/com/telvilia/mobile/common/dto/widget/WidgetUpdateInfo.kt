/*
 * Pairs a list of source ids with target ids; either may be null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class WidgetUpdateInfo(
        val sourceIds: List<String>? = null,
        val targetIds: List<String>? = null
) : VO
