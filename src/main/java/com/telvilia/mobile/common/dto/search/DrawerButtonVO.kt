/*
 * Serializable drawer button: required text, an optional left icon, right icons and new-filter
 * tooltip entries.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class DrawerButtonVO(
    val leftIcon: ImageVO?,
    val rightIcons: IconsVO?,
    val text: String,
    val newFilters: List<DrawerToolTipVO>?
): VO, Serializable
