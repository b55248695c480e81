/*
 * Divider data with an optional component and style, both null by default, and Serializable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class RdsDividerVO(
    val rdsComponent: RdsComponentVO? = null,
    val style: StyleVO? = null
) : VO, Serializable
