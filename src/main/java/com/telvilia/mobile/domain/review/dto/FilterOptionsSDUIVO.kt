/*
 * Holds two optional dynamic layouts, gallerySDUI and viewerSDUI, each null unless supplied.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterOptionsSDUIVO(
    val gallerySDUI: UDynamicLayoutVO? = null,
    val viewerSDUI: UDynamicLayoutVO? = null
) : VO
