/*
 * Describes check box state as a VO; every field is nullable and defaults to null, so an absent
 * selection or enabled value stays distinct from false.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

data class RdsCheckBoxVO (
    val size: String? = null,
    val isSelected: Boolean? = null,
    val isEnabled: Boolean? = null,
    val clickableInfo: ClickableInfo? = null
) : VO
