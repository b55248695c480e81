/*
 * Pairs an optional tag with an optional margin in one value object, so either part may be null.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class TagWithMarginVO(
        val tag: TagVO?,
        val margin: MarginVO?
) : VO
