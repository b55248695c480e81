/*
 * Groups two nullable flags with logging, compass and category data; every field defaults to null,
 * so callers may set any subset, and unlike its siblings it is not Serializable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CompassDataVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomGnbInfoVO(
    val isVisible: Boolean? = null,
    val isAddToCartAnimationTarget: Boolean? = null,
    val logging: LoggingVO? = null,
    val compassData: CompassDataVO? = null,
    val category: CategoryVO? = null
) : VO
