/*
 * Serializable view data holding one optional header, null by default.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class FilterTabWithHeaderShortcutBarViewDataVO(
        val header: HeaderVO? = null
): VO, Serializable
