/*
 * Holds one nullable scheme string, null by default, used to hide a tooltip.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

data class HideToolTipByCoupangSchemeDataVO(
    val scheme: String? = null
) : VO
