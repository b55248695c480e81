/*
 * Pairs the optional icons shown when selected and when a new item exists.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class IconsVO(
    val whenIsSelected: ImageVO?,
    val whenHasNewItem: ImageVO?
) : VO, Serializable
