/*
 * Toggle state data whose size, click info, selected flag and enabled flag are all nullable and
 * default to null.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

data class RdsToggleVO(
    val size: String? = null,
    val clickableInfo: ClickableInfo? = null,
    val isSelected: Boolean? = null,
    val isEnabled: Boolean? = null
) : VO
