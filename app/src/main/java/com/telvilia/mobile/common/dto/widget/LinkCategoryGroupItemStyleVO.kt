/*
 * Carries a link category item's style and whether to hide its end icon.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class LinkCategoryGroupItemStyleVO(
    val hideEndIcon: Boolean = false,
    val style: StyleVO? = null
) : VO
