/*
 * Holds the payload for a multiple-images item: an optional dimmed text overlay and an optional
 * list of images.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessMultipleItemImagesVO(
    val dimmedText: BusinessMultipleItemImagesDimmedTextVO? = null,
    val images: List<ImageVO>? = null
): VO
