/*
 * Holds one selectable entry of a relayout control: a normal icon, a selected icon, logging data
 * and an action string.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class RelayoutItem(
    val icon: ImageVO? = null,
    val selectedIcon: ImageVO? = null,
    val logging: LoggingVO? = null,
    val action: String? = null,
) : VO
