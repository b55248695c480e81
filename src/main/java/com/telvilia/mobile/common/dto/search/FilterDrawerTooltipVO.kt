/*
 * Wraps one nullable drawer button as a serializable value object.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class FilterDrawerTooltipVO(
        val drawerButton: DrawerButtonVO?
) : VO, Serializable
