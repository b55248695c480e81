/*
 * Wraps a single nullable image for use inside item basic info.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ItemImageVO (
    val image: ImageVO?
) : VO
