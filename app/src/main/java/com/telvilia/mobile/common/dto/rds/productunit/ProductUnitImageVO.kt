/*
 * Carries one product unit image and its display settings; only verticalThumbnailImageType cannot
 * be reassigned.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Width and height default to 0 when not supplied.
 */
data class ProductUnitImageVO(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    val verticalThumbnailImageType: String? = null,
    var background: BackgroundVO? = null
) : VO
