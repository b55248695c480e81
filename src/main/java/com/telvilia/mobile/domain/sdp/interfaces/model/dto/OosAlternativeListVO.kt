/*
 * Groups a header, divider, product entity list and logging; all four are mutable and nullable,
 * with no defaults, so callers must pass each one.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.VO

data class OosAlternativeListVO(
    var header: HeaderVO?,
    var divider: DividerVO?,
    var productEntities: List<ProductVitaminEntity>?,
    var logging: LoggingVO?
) : VO
